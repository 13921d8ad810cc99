/*
 * Shows a two-column picker and hands the chosen pair to a listener. `initView` reads region,
 * action and project from the arguments and requests first-level orgs from `DialogViewModel`. The
 * `orgsLiveData` observer preselects the first org and requests its second-level list, which the
 * `orgStaffsLiveData` observer puts in the second column. `orgs1` and `orgs2` hold the current
 * picks and are shared by the click handlers and the confirm button, and `orgs2` is cleared
 * whenever `orgs1` changes. Confirm passes both picks to the `OnListener` set through
 * `setOnListener`.
 */
package com.draroria.module_main.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentRecipetOrgDialogBinding
import com.draroria.module_main.dialog.adapter.OrgsAdapter
import com.draroria.module_main.dialog.viewmodel.DialogViewModel
import com.draroria.module_main.model.bean.OrgsBean

class ReceiptOrgDialogFragment :
    KBaseDialogFragment<DialogViewModel, FragmentRecipetOrgDialogBinding>() {
    /**
     * Filled from the arguments in `initView`. All three must be present because they are
     * dereferenced with `!!` there.
     */
    private var projectId: String? = null
    private var regionCode: String? = null
    private var action: String? = null

    val mAdapter1 by lazy {
        OrgsAdapter()
    }
    val mAdapter2 by lazy {
        OrgsAdapter()
    }
    /**
     * `orgs1` is set by the orgs observer or a first-column click. `orgs2` is set only by a
     * second-column click.
     */
    private var orgs1:OrgsBean? = null
    private var orgs2:OrgsBean? = null
    /**
     * Lazy, so the user is read from `UserManager` once, at the first `getOrgStaffs` call, and
     * then reused.
     */
    val userInfo by lazy {
        UserManager.getInstance().userInfo
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_recipet_org_dialog
    }

    override fun initView() {
        super.initView()
        arguments?.apply {
            projectId = getString(KEY_PROJECT_ID)
            regionCode = getString(KEY_REGION_CODE)
            action = getString(KEY_ACTION)
        }
        mBinding!!.apply {
            rv1.adapter = mAdapter1
            rv2.adapter = mAdapter2

            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // Confirm needs both picks. If one is missing, a short toast is shown and the
                // dialog stays open.
                if (null == orgs1){
                    ToastUtils.showShort("尚未选择一级分类")
                    return@setOnClickListener
                }
                if (null == orgs2){
                    ToastUtils.showShort("尚未选择二级分类")
                    return@setOnClickListener
                }
                onListener?.onConfirm(orgs1,orgs2)
                dismiss()
            }
            viewModel.getReceiptOrgs(regionCode!!,action!!,projectId!!)
            viewModel.orgsLiveData.observe(this@ReceiptOrgDialogFragment) {
                // select the first org by default and load its staff list
                it?.takeIf { list -> list.isNotEmpty() }?.apply {
                    orgs1 = this[0]
                    orgs1!!.checked = true
                    // `checked` is set before the list is handed over, so the first row starts out
                    // selected.
                    mAdapter1.setNewInstance(toMutableList())
                    viewModel.getOrgStaffs(this[0].id!!,userInfo.id.toString(),projectId!!)

                }
            }
            viewModel.orgStaffsLiveData.observe(this@ReceiptOrgDialogFragment) {
                // Replaces the whole second column. `orgs2` stays null until a row is clicked.
                mAdapter2.setNewInstance(it.toMutableList())
            }
            mAdapter1.setOnItemClickListener { adapter, view, position ->
                orgs1 = adapter.data[position] as OrgsBean
                // Single selection: every row is unchecked and then the clicked one is checked.
                // For example, clicking row 2 after row 0 leaves only row 2 checked. The full
                // refresh redraws both changed rows.
                adapter.data.forEach {
                    (it as OrgsBean).checked = false
                }
                orgs1!!.checked = true
                mAdapter1.notifyDataSetChanged()
                // Picking another first-level org reloads the second column and drops the earlier
                // second-level pick.
                orgs2 = null
                // Same user and project ids as the initial load; only the org id changes.
                viewModel.getOrgStaffs(orgs1!!.id!!,userInfo.id.toString(),projectId!!)
            }
            mAdapter2.setOnItemClickListener { adapter, view, position ->
                orgs2 = adapter.data[position] as OrgsBean
                // Same single-selection steps as the first column, without touching `orgs1`.
                adapter.data.forEach {
                    (it as OrgsBean).checked = false
                }
                orgs2!!.checked = true
                mAdapter2.notifyDataSetChanged()

            }
        }
    }
   /**
    * With no listener set, confirm only dismisses the dialog.
    */
   private var onListener:OnListener? = null

    fun setOnListener(l: OnListener?) {
        onListener = l
    }
    interface OnListener{
        /**
         * From the confirm button both values arrive non-null, although the types allow null.
         */
        fun onConfirm(orgs1: OrgsBean?,orgs2: OrgsBean?)
    }
    companion object {

        /**
         * Bundle keys shared by `newInstance` and `initView`.
         */
        val KEY_PROJECT_ID = "key_project_id"
        val KEY_REGION_CODE = "key_region_code"
        val KEY_ACTION = "key_action"
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager, regionCode: String,projectId: String,action: String
        ): ReceiptOrgDialogFragment {
            val transaction = fragmentManager.beginTransaction()
            // The class simple name is used as the tag, so an earlier instance is found and
            // removed in the same transaction that shows the new one.
            val fragmentTag = ReceiptOrgDialogFragment::class.java.simpleName
            var fragment = fragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                transaction.remove(fragment)
            }
            val mFragment = ReceiptOrgDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PROJECT_ID, projectId)
            bundle.putString(KEY_REGION_CODE, regionCode)
            bundle.putString(KEY_ACTION, action)
            mFragment.arguments = bundle
            mFragment.show(transaction, fragmentTag)
            return mFragment
        }
    }

}
