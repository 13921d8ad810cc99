/*
 * onCreateView inflates the binding and returns its root. onViewCreated then builds VM in this
 * fragment's own store, forwards its toasts and calls initView, so initView sees both the binding
 * and the model.
 */
package com.draroria.library_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * Base dialog: inflates its layout with data binding and builds VM from the first type argument,
 * like KBaseFragment.
 */
abstract class KBaseDialogFragment<VM : KBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    protected lateinit var viewModel: VM

    /**
     * Nullable, and null until onCreateView runs.
     */
    protected var mBinding: DB? = null

    abstract fun setLayoutId(): Int

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get(type.actualTypeArguments[0] as Class<VM>)
        // Observed with viewLifecycleOwner so that the observer is removed when the view is
        // destroyed.
        viewModel.defUI.toastEvent.observe(viewLifecycleOwner) { ToastUtils.showShort(it) }
        initView()
    }
}
