/*
 * Dialog offering two fixed choices. Tapping one reports its label string to a registered Callback
 * and then closes the dialog, while cancel closes it without reporting anything. newInstance
 * removes any fragment already attached under the same tag and shows a new one in that same
 * transaction, so repeated calls do not stack copies under that tag.
 */
package com.draroria.module_mine.dialog

import androidx.fragment.app.FragmentManager
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.base.KNoViewModel
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentFinishwayDialogBinding

class FinishWayDialogFragment : KBaseDialogFragment<KNoViewModel, FragmentFinishwayDialogBinding>() {

    companion object {
        /**
         * The callback has to be set on the returned instance. A tap that happens before
         * setCallBack reports nothing, because the call goes through a safe call on a null
         * callback.
         */
        fun newInstance(fragmentManager: FragmentManager): FinishWayDialogFragment {
            val ft = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag("daysDialogFragment")?.let {
                ft.remove(it)
            }
            val dialogFragment = FinishWayDialogFragment()
            dialogFragment.show(ft, "daysDialogFragment")

            return dialogFragment
        }
    }

    private var mCallBack: Callback? = null

    fun getmCallBack(): Callback? {
        return mCallBack
    }

    fun setCallBack(mCallBack: Callback) {
        this.mCallBack = mCallBack
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_finishway_dialog
    }

    /**
     * Each choice passes its own fixed label and dismisses even when no callback is registered.
     */
    override fun initView() {
        mBinding!!.apply {
            tvCommonly.setOnClickListener {
                getmCallBack()?.setType("现场办结")
                dismiss()
            }

            tvEmergent.setOnClickListener {
                getmCallBack()?.setType("协调处理")
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    interface Callback {
        fun setType(type: String)
    }

}
