/*
 * Offers three fixed choices that each pass a number (7, 15 or 30) to the registered Callback and
 * then close the dialog, plus a cancel option that closes without reporting anything.
 */
package com.draroria.module_main.dialog

import androidx.fragment.app.FragmentManager
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.base.KNoViewModel
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentDaysDialogBinding

class DaysDialogFragment : KBaseDialogFragment<KNoViewModel, FragmentDaysDialogBinding>() {
    /**
     * This is set through setCallBack after newInstance; while it is null, the choices only close
     * the dialog.
     */
    private var mCallBack: Callback? = null

    override fun setLayoutId(): Int {
        return R.layout.fragment_days_dialog
    }

    override fun initView() {
        mBinding!!.apply {
            tvCommonly.setOnClickListener {
                // The numbers are passed as-is: 7 for tvCommonly, 15 for tvEmergent and 30 for
                // tvUrgent.
                getmCallBack()?.setType(7)
                dismiss()
            }
            tvEmergent.setOnClickListener {
                getmCallBack()?.setType(15)
                dismiss()
            }
            tvUrgent.setOnClickListener {
                getmCallBack()?.setType(30)
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    fun getmCallBack(): Callback? {
        return mCallBack
    }

    fun setCallBack(mCallBack: Callback) {
        this.mCallBack = mCallBack
    }

    interface Callback {
        fun setType(type: Int)
    }

    companion object {
        fun newInstance(fragmentManager: FragmentManager): DaysDialogFragment {
            // The tag is fixed, and an earlier instance under it is removed in the transaction
            // that show() commits, so repeated calls replace it.
            fragmentManager.beginTransaction().also { ft ->
                val tag = "daysDialogFragment"
                fragmentManager.findFragmentByTag(tag)?.let { ft.remove(it) }
                val newFragment = DaysDialogFragment()
                newFragment.show(ft, tag)
                return newFragment
            }
        }
    }

}
