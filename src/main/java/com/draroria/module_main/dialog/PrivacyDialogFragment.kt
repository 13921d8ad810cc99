/*
 * Shows a privacy consent dialog with two text links, an accept button and a cancel button. The
 * links open web pages in the in-app web activity. Accepting closes the dialog and sets
 * `UserManager`'s `firstPrivacy` flag. Cancel ends the process. `newInstance` shows the dialog
 * under a fixed tag and first removes any fragment already held under that tag, so repeated calls
 * leave one dialog.
 */
package com.draroria.module_main.dialog

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.base.KBaseWebActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentPrivacyDialogBinding

class PrivacyDialogFragment : KBaseDialogFragment<KNoViewModel, FragmentPrivacyDialogBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_privacy_dialog
    }

    override fun initView() {
        mBinding!!.apply {
            tvAgreement.setOnClickListener {
                KBaseWebActivity.WebActivity(requireContext(),"https://app.example/agreement.html")
            }
            tvPrivacy.setOnClickListener {
                KBaseWebActivity.WebActivity(requireContext(),"https://app.example/privacy.html")
            }
            btnAgreement.setOnClickListener {
                // The dialog is dismissed before consent is stored, and both steps run in the same
                // click.
                dismiss()
                UserManager.getInstance().firstPrivacy = true
            }
            tvCancel.setOnClickListener {
                // Declining stops the whole process, so the app cannot be used without accepting.
                System.exit(0)
            }
        }

    }

    companion object {
       fun newInstance(fragmentManager: FragmentManager): PrivacyDialogFragment {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            var fragment = fragmentManager.findFragmentByTag("PrivacyDialogFragment")
            if (fragment != null) {
                // The remove and the `show` share one transaction, so the old dialog goes and the
                // new one appears in the same commit.
                transaction.remove(fragment)
            }
            val privacyFragment = PrivacyDialogFragment()
            privacyFragment.show(transaction, "PrivacyDialogFragment")
            return privacyFragment
        }
    }


}
