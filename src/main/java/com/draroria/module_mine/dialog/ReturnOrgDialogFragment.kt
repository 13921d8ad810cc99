/*
 * Two-level picker dialog. The first list holds organisations and the second holds the users of
 * the selected organisation, and confirming hands both choices to an OnListener. newInstance
 * stores three id strings in the arguments bundle, replaces any earlier instance tagged with the
 * class's simple name, and shows the new one. initView reads those arguments back, asks the view
 * model for organisations, preselects the first one when they arrive, and wires clicks so that
 * picking an organisation clears the user choice.
 */
package com.draroria.module_mine.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.bean.UserInfo
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentRecipetOrgDialogBinding
import com.draroria.module_main.dialog.adapter.ReturnOrgsAdapter
import com.draroria.module_main.dialog.adapter.ReturnOrgsUserAdapter
import com.draroria.module_main.dialog.viewmodel.DialogViewModel
import com.draroria.module_main.model.bean.ReturnOrgsBean
import kotlin.jvm.JvmStatic

class ReturnOrgDialogFragment :
    KBaseDialogFragment<DialogViewModel, FragmentRecipetOrgDialogBinding>() {

    private var procInstanceId: String? = null
    private var reportOrgId: String? = null
    private var dealCount: String? = null
    private var orgs1: ReturnOrgsBean? = null
    private var orgs2: ReturnOrgsBean.User? = null

    companion object {
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            procInstanceId: String,
            reportOrgId: String,
            dealCount: String
        ): ReturnOrgDialogFragment {
            val ft = fragmentManager.beginTransaction()
            val tag = ReturnOrgDialogFragment::class.java.simpleName
            fragmentManager.findFragmentByTag(tag)?.let {
                ft.remove(it)
            }
            val dialogFragment = ReturnOrgDialogFragment()
            val args = Bundle()
            // Values passed through arguments stay with the fragment when it is recreated, which
            // is why initView reads them from the bundle instead of from fields.
            args.putString(KEY_PROC, procInstanceId)
            args.putString(KEY_REPORT, reportOrgId)
            args.putString(KEY_DEALCOUNT, dealCount)
            dialogFragment.arguments = args
            dialogFragment.show(ft, tag)

            return dialogFragment
        }

        val KEY_PROC = "key_procInstanceId"
        val KEY_REPORT = "key_reportOrgId"
        val KEY_DEALCOUNT = "key_dealCount"
    }

    private var onListener: OnListener? = null
    fun setOnListener(l: OnListener?) { onListener = l }

    override fun setLayoutId(): Int {
        return R.layout.fragment_recipet_org_dialog
    }

    override fun initView() {
        super.initView()

        // All three arguments are required, because the view model call below force-unwraps each
        // one. A bundle missing any of them throws at that call.
        arguments?.let {
            procInstanceId = it.getString(KEY_PROC)
            reportOrgId = it.getString(KEY_REPORT)
            dealCount = it.getString(KEY_DEALCOUNT)
        }

        mBinding!!.apply {
            rv1.adapter = mAdapter1
            rv2.adapter = mAdapter2

            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                // Confirm is refused until both levels are chosen. orgs2 is null after the first
                // load and after every organisation change, so the user has to tap a user entry
                // before confirming.
                orgs1 ?: run {
                    ToastUtils.showShort("尚未选择一级分类")
                    return@setOnClickListener
                }
                orgs2 ?: run {
                    ToastUtils.showShort("尚未选择二级分类")
                    return@setOnClickListener
                }

                onListener?.onConfirm(orgs1, orgs2)
                dismiss()
            }
        }

        viewModel.let {
            // Results arrive through returnOrgsLiveData rather than as a return value, and the
            // observer below receives them while this fragment's lifecycle is active.
            it.getReturnOrgStaffs(procInstanceId!!, reportOrgId!!, dealCount!!)
            it.returnOrgsLiveData.observe(this, Observer<List<ReturnOrgsBean>?> {
                // Preselect the first organisation and show its users
                if (it != null && it.size > 0) {
                    orgs1 = it[0]
                    orgs1!!.checked = true
                    mAdapter1.setNewInstance(it.toMutableList())

                    // Only the first organisation is marked checked. orgs2 stays null, so no user
                    // starts out selected.
                    mAdapter2.setNewInstance(it[0].users)
                }
            })
        }

        mAdapter1.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as ReturnOrgsBean).let {
                orgs1 = it
                // Clearing every flag before setting the tapped one keeps exactly one organisation
                // checked, and notifyDataSetChanged then redraws the whole list.
                adapter.data.forEach { item -> (item as ReturnOrgsBean).checked = false }
                it.checked = true

                mAdapter1.notifyDataSetChanged()

                // Switching organisation replaces the user list and drops the earlier user.
                orgs2 = null
                mAdapter2.setNewInstance(orgs1!!.users)
            }
        }

        mAdapter2.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as ReturnOrgsBean.User).let {
                orgs2 = it
                // Same single-selection rule as the organisation list. Choosing a user only
                // updates orgs2 and never changes orgs1.
                adapter.data.forEach { item -> (item as ReturnOrgsBean.User).checked = false }
                it.checked = true

                mAdapter2.notifyDataSetChanged()

            }
        }
    }

    /**
     * Lazy creation makes both adapters exist the first time initView touches them. The adapter
     * set on each list and the one given the click listener are therefore the same instance.
     */
    val mAdapter1 by lazy { ReturnOrgsAdapter() }

    val mAdapter2 by lazy { ReturnOrgsUserAdapter() }

    val userInfo: UserInfo by lazy {
        UserManager.getInstance().userInfo
    }

    interface OnListener {
        fun onConfirm(orgs1: ReturnOrgsBean?, orgs2: ReturnOrgsBean.User?)
    }
}
