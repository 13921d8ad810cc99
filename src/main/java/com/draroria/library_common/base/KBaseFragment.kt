/*
 * Base Fragment that builds its view and ViewModel from its own generic type arguments, read by
 * reflection. onCreateView inflates the layout through data binding when DB is a concrete binding
 * class, and otherwise inflates it plainly. onViewCreated then creates the ViewModel, registers it
 * as a lifecycle observer, subscribes to its defUI events and finally calls initView. The loading
 * dialog, toasts and Message events are all driven by those defUI LiveData streams. mBinding is
 * null before onCreateView, after onDestroyView, and when plain inflation is used.
 */
package com.draroria.library_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.R
import com.draroria.library_common.event.Message
import java.lang.reflect.ParameterizedType

abstract class KBaseFragment<VM : KBaseViewModel, DB : ViewDataBinding> : Fragment() {

    protected lateinit var viewModel: VM

    protected var mBinding: DB? = null

    //获取布局id xml
    abstract fun setLayoutId(): Int

    abstract fun initView()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // genericSuperclass reads only the immediate superclass, so the subclass must extend
        // KBaseFragment directly with concrete type arguments; index 1 is DB.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // For example, KBaseFragment<X, FooBinding> takes the binding path, while KBaseFragment<X,
        // ViewDataBinding> inflates plainly and leaves mBinding null.
        return if (type != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
                        type as Class<*>
                )) {
            // attachToRoot is false because the fragment manager attaches the returned root
            // itself.
            mBinding = DataBindingUtil.inflate(
                    inflater, setLayoutId(), container, false
            )
            mBinding?.root
        } else {
            inflater.inflate(setLayoutId(), container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit, so it must be created before addObserver and the defUI
        // subscriptions touch it.
        createViewModel()
        lifecycle.addObserver(viewModel)
        registorDefUIChange()
        initView()
    }

    private fun registorDefUIChange() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner, { showLoading() })

        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, { dismissLoading() })

        viewModel.defUI.toastEvent.observe(viewLifecycleOwner, {
            ToastUtils.showShort(it)
        })

        viewModel.defUI.msgEvent.observe(viewLifecycleOwner, {
            handleEvent(it)
        })
    }

    /**
     * The default does nothing; subclasses override this to react to msgEvent messages.
     */
    open fun handleEvent(msg:Message){

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the binding holds the destroyed view hierarchy
        mBinding = null
    }

    /**
     * 显示加载对话框
     */
    private fun showLoading() {
        // The dialog is built once and reused; if the fragment has no context, none is built and
        // the show call below does nothing.
        if (dialog == null) {
            context?.let {
                dialog = MaterialDialog(it).cancelable(false)
                        .customView(R.layout.custom_progress_dialog_view)
                        .lifecycleOwner(this)
                        .maxWidth(R.dimen.max_width)
            }

        }
        dialog?.show()
    }

    /**
     * 关闭加载对话框
     */
    private fun dismissLoading() {
        // Does nothing if the dialog was never created or is not showing.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        // If the superclass is not parameterized, viewModel is never assigned.
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // When the first type argument is not a plain class, such as a type variable, the base
            // KBaseViewModel is created instead.
            val modelClass = if (tp is Class<*>) {
                tp
            } else {
                KBaseViewModel::class.java
            }
            // Scoped to this fragment's viewModelStore, so the same instance is returned while
            // that store lives.
            viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get(modelClass as Class<VM>)
        }
    }

    /**
     * Stays null until the first showLoading call that finds a context.
     */
    private var dialog: MaterialDialog? = null

}
