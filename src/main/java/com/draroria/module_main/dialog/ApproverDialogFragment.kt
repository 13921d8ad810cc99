/*
 * Shows a two-list dialog for choosing an approver. The upper list starts with one preset entry
 * built from the signed-in user's organization name. Tapping an upper entry asks DialogViewModel
 * for matching staff, which arrive through personLiveData and fill the lower list. Each list keeps
 * a single selection by clearing every entry's checked flag before marking the tapped one, and the
 * tapped entries are held in orgs1 and orgs2. Confirming passes both to the OnListener set through
 * setOnListener and closes the dialog. newInstance returns an instance that is already shown.
 */
package com.draroria.module_main.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.bean.UserInfo
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentRecipetOrgDialogBinding
import com.draroria.module_main.dialog.adapter.LeaderAdapter
import com.draroria.module_main.dialog.viewmodel.DialogViewModel
import com.draroria.module_main.model.bean.LeaderBean

/**
 * @Description: 二级分类弹窗
 */
class ApproverDialogFragment :
    KBaseDialogFragment<DialogViewModel, FragmentRecipetOrgDialogBinding>() {

    /**
     * These are the Bundle keys under which newInstance stores the arguments that initView reads
     * back, so the values survive the fragment being recreated.
     */
    companion object {
        val KEY_PROJECT_ID = "key_project_id"
        val KEY_REPORTER_ID = "key_reporter_id"

        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            projectId: String,
            reporterId: Long,
        ): ApproverDialogFragment {
            // Any fragment already added under this class-name tag is removed in the same
            // transaction that show() commits, so repeated calls replace the dialog instead of
            // stacking it.
            fragmentManager.beginTransaction().also { ft ->
                ApproverDialogFragment::class.java.simpleName.also { tag ->
                    fragmentManager.findFragmentByTag(tag)?.let { ft.remove(it) }
                    val newFragment = ApproverDialogFragment()
                    val bundle = Bundle()
                    bundle.putString(KEY_PROJECT_ID, projectId)
                    bundle.putLong(KEY_REPORTER_ID, reporterId)
                    newFragment.arguments = bundle
                    newFragment.show(ft, tag)
                    return newFragment
                }
            }
        }
    }

    /**
     * This stays null until setOnListener is called; confirming without a listener only closes the
     * dialog.
     */
    private var onListener: OnListener? = null

    fun setOnListener(l: OnListener?) {
        onListener = l
    }

    private var projectId: String? = null

    private var reporterId: Long? = null

    private var orgslist1: MutableList<LeaderBean> = arrayListOf()

    private var orgs1: LeaderBean? = null
    private var orgs2: LeaderBean? = null

    val mAdapter1: LeaderAdapter by lazy { LeaderAdapter() }
    val mAdapter2: LeaderAdapter by lazy { LeaderAdapter() }

    /**
     * This is resolved lazily on the first upper-list tap, and its id is sent with every staff
     * request made from that tap.
     */
    val userInfo: UserInfo by lazy {
        UserManager.getInstance().userInfo
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_recipet_org_dialog
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            projectId = it.getString(KEY_PROJECT_ID)
            // Bundle.getLong yields 0 when the key is absent.
            reporterId = it.getLong(KEY_REPORTER_ID)
        }

        mBinding!!.apply {
            rv1.adapter = mAdapter1
            rv2.adapter = mAdapter2
            tvTitle.text = "审批人"
            // orgs1 starts as the only upper entry, so the first-level check in the confirm
            // handler passes without a tap, and confirming depends on a lower entry having been
            // chosen.
            orgs1 = LeaderBean("", UserManager.getInstance().userInfo.organizationName, "", true)
            orgslist1.add(orgs1!!)
            mAdapter1.setNewInstance(orgslist1)
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                if (orgs1 == null) {
                    ToastUtils.showShort("尚未选择一级分类")
                    return@setOnClickListener
                }
                if (orgs2 == null) {
                    ToastUtils.showShort("尚未选择二级分类")
                    return@setOnClickListener
                }

                onListener?.onConfirm(orgs1, orgs2)
                dismiss()
            }
        }

        viewModel.apply {
            // This is the first staff request, keyed by projectId alone. Whatever personLiveData
            // holds or later posts replaces the lower list with a mutable copy.
            getOrgStaffs(projectId.toString())
            personLiveData.observe(this@ApproverDialogFragment) { list ->
                mAdapter2.setNewInstance(list.toMutableList())
            }
        }

        mAdapter1.setOnItemClickListener { adapter, view, position ->
            val leader = adapter.data[position] as LeaderBean
            orgs1 = leader
            for (x in adapter.data) (x as LeaderBean).checked = false
            leader.checked = true
            mAdapter1.notifyDataSetChanged()
            // The tapped entry's userId and the projectId argument must be non-null, or the !!
            // operators throw. The reply reaches the lower list through the personLiveData
            // observer registered above.
            viewModel.getOrgStaffs(
                leader.userId!!,
                userInfo.id.toString(),
                projectId!!
            )
        }

        // The lower list uses the same single-selection pattern as the upper list; the entry held
        // in orgs2 becomes the second argument of onConfirm.
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            val leader = adapter.data[position] as LeaderBean
            orgs2 = leader
            for (x in adapter.data) (x as LeaderBean).checked = false
            leader.checked = true
            mAdapter2.notifyDataSetChanged()
        }

    }


    interface OnListener {
        fun onConfirm(orgs1: LeaderBean?, orgs2: LeaderBean?)
    }

}
