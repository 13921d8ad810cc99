/*
 * Subclasses supply setLayoutId and initView, and onCreate calls them in that order. ARouter
 * injection runs before both, and the binding and view model are ready before initView runs. The
 * dialog field is shared by the show and dismiss observers.
 */
package com.draroria.library_common.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.R
import java.lang.reflect.ParameterizedType

/**
 * Base activity: binds the layout, builds VM from the first type argument, fills ARouter
 * parameters and routes the view model's default UI events to a loading dialog and toasts.
 */
abstract class KBaseActivity<VM : KBaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var viewModel: VM

    protected lateinit var mBinding: DB

    protected lateinit var mContext: Context

    private var dialog: MaterialDialog? = null

    //获取布局id xml
    abstract fun setLayoutId(): Int

    abstract fun initView()

    /**
     * The property viewModel already compiles to a getViewModel() getter, so this function takes a
     * different JVM name, and Java code calls obtainViewModel().
     */
    @JvmName("obtainViewModel")
    fun getViewModel(): VM = viewModel

    @JvmName("obtainMContext")
    fun getMContext(): Context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that routed extras are in their fields before initView reads
        // them.
        ARouter.getInstance().inject(this)
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, setLayoutId())
        // This requires the concrete activity to extend KBaseActivity directly with real type
        // arguments; otherwise genericSuperclass is not a ParameterizedType and the cast throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, ViewModelFactory()).get(type.actualTypeArguments[0] as Class<VM>)
        lifecycle.addObserver(viewModel)
        viewModel.defUI.showDialog.observe(this) { showLoading() }
        viewModel.defUI.dismissDialog.observe(this) { dialog?.dismiss() }
        viewModel.defUI.toastEvent.observe(this) { showToast(it) }
        initView()
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    private fun showLoading() {
        // The dialog is built once and reused, and it is not cancelable, so it stays up until
        // dismissDialog fires.
        if (dialog == null) {
            dialog = MaterialDialog(this).cancelable(false)
                .customView(R.layout.custom_progress_dialog_view)
                .lifecycleOwner(this)
                .maxWidth(R.dimen.max_width)
        }
        dialog?.show()
    }
}
