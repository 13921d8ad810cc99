package com.draroria.module_mine.ui.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.ReturnOrgsBean
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoReturnBinding
import com.draroria.module_mine.dialog.ReturnOrgDialogFragment
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

class ToDoReturnActivity : KBaseActivity<TodoViewModel, ActivityToDoReturnBinding>() {

    private val uploadFragment by lazy { UploadFragment.newInstance() }

    var data: DealBean.Content? = null
    var nodeDetailsBean: NodeDetailsBean? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_to_do_return;
    }

    override fun initView() {
        // The caller must supply both extras, because the click handlers below use them with `!!`.
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        nodeDetailsBean = intent.getSerializableExtra("report_detail") as NodeDetailsBean?
        mBinding!!.apply {
            ImmersionBar.with(this@ToDoReturnActivity).titleBar(topBar.clTopBar)
                .statusBarDarkFont(true).init()
            topBar.tvTopTitle.text = "任务退回"
            topBar.ibBack.setOnClickListener {
                finish()
            }
            setCirculationParam(viewModel.params)

            returnReceiptOrg.setOnClickListener {
                // The dialog gets the process instance id, the report org id and the deal count as
                // strings. On confirm, the label shows the org and user names joined by a dash,
                // for example "OrgA-UserB". A null name appears as the text "null".
                ReturnOrgDialogFragment.newInstance(
                    supportFragmentManager,
                    data!!.processInstanceId,
                    nodeDetailsBean!!.reportOrgId.toString(),
                    data!!.dealCount.toString()
                ).setOnListener(object : ReturnOrgDialogFragment.OnListener {
                    override fun onConfirm(orgs: ReturnOrgsBean?, orgs1: ReturnOrgsBean.User?) {
                        returnReceiptOrg.text = "${orgs?.name}-${orgs1?.name}"
                        viewModel.setReturnOrgsParams(orgs, orgs1)
                    }
                })

            }
            chooseReceiptOrg.setOnClickListener {
                ApproverDialogFragment.newInstance(
                    supportFragmentManager,
                    nodeDetailsBean!!.projectId.toString(),
                    nodeDetailsBean!!.reporter
                ).setOnListener(object : ApproverDialogFragment.OnListener {
                    override fun onConfirm(orgs: LeaderBean?, orgs1: LeaderBean?) {
                        chooseReceiptOrg.text = orgs1?.name
                        // Only the second selection from the dialog is used. A fixed `LeaderBean`
                        // is passed in place of the first.
                        viewModel.setLeaderParams(LeaderBean("", "", "ORG"), orgs1)
                    }
                })
            }


            // Submit reads the file ids and the upload state from this fragment, so it has to be
            // attached before the user can submit.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, uploadFragment).commit()

            cancel.setOnClickListener {
                finish()
            }
            submit.setOnClickListener {
                // The checks run in order and stop at the first failure. The two dialog labels are
                // empty until a dialog confirms, so their text is what shows whether a selection
                // was made.
                if (TextUtils.isEmpty(returnReceiptOrg.text)) {
                    ToastUtils.showShort("退回单位未填")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(chooseReceiptOrg.text)) {
                    ToastUtils.showShort("审批人未填")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(etOpinion.getText())) {
                    ToastUtils.showShort("退回理由未填")
                    return@setOnClickListener
                }

                // While `getToast()` reports true, submit is refused, so file ids are never read
                // halfway through an upload.
                if (uploadFragment.getToast()) {
                    ToastUtils.showShort("文件正在上传中")
                    return@setOnClickListener
                }

                // These fields are written into the shared params object just before sending, so
                // they overwrite any values left from an earlier tap.
                viewModel.params.fileIds = uploadFragment.getFileId()
                viewModel.params.taskId = data?.taskId
                viewModel.params.actionName = "退回"
                viewModel.params.action = "return"
                viewModel.submitCirculation(viewModel.params)
                // The observer of an earlier tap is replaced, so one emission closes this screen and
                // the details screen once.
                viewModel.liveData.removeObservers(this@ToDoReturnActivity)
                viewModel.liveData.observe(this@ToDoReturnActivity, Observer {
                    ToastUtils.showShort("处理成功")
                    TodoDetailsActivity.closeSelf()
                    finish()
                })
            }
        }

    }


}
