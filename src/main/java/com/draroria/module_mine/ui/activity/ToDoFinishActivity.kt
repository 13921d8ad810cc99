package com.draroria.module_mine.ui.activity

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoFinishBinding
import com.draroria.module_mine.dialog.FinishWayDialogFragment
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 待办详情办理界面
 * from_to_do: data
 * report_detail: node
 */
class ToDoFinishActivity : KBaseActivity<TodoViewModel, ActivityToDoFinishBinding>() {

    private val uploadFragment by lazy { UploadFragment.newInstance() }

    var data: DealBean.Content? = null
    var nodeDetailsBean: NodeDetailsBean? = null

    override fun setLayoutId(): Int = R.layout.activity_to_do_finish

    override fun initView() {
        // The launcher must supply "from_to_do", because getOriginatorStaffs below dereferences
        // data with !!.
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        nodeDetailsBean = intent.getSerializableExtra("report_detail") as NodeDetailsBean?
        mBinding!!.apply {
            ImmersionBar.with(this@ToDoFinishActivity)
                .titleBar(topBar.clTopBar)
                .statusBarDarkFont(true)
                .init()
            topBar.tvTopTitle.text = "处理完成"
            topBar.ibBack.setOnClickListener { finish() }
            // Gives the layout the same params object that the handlers below change.
            circulationParam = viewModel.params
            chooseFinishWay.setOnClickListener {
                FinishWayDialogFragment.newInstance(supportFragmentManager).setCallBack(object :
                    FinishWayDialogFragment.Callback {
                    override fun setType(type: String) {
                        chooseFinishWay.text = type
                        // A chosen type "X" gives actionName "处理完成-X".
                        viewModel.params.actionName = "处理完成-$type"
                    }

                })
            }
            chooseReceiptPerson.setOnClickListener {
                // Needs the "report_detail" extra, since projectId and reporter are read with !!.
                ApproverDialogFragment.newInstance(
                    supportFragmentManager,
                    nodeDetailsBean!!.projectId.toString(),
                    nodeDetailsBean!!.reporter
                ).setOnListener(object : ApproverDialogFragment.OnListener {
                    override fun onConfirm(orgs1: LeaderBean?, orgs2: LeaderBean?) {
                        chooseReceiptPerson.text = orgs2?.name
                        // Only the second selection is used, paired with a fixed ORG LeaderBean
                        // whose other fields are empty.
                        viewModel.setLeaderParams(LeaderBean("", "", "ORG"), orgs2)
                    }
                })
            }
            // The staff list is fetched at once, so the return target is usually set before the
            // user can submit.
            viewModel.getOriginatorStaffs(data!!.processInstanceId)
            viewModel.returnOrgsLiveData.observe(this@ToDoFinishActivity)
            {
                // Takes the first org and its first user as the return target, so both lists must
                // be non-empty.
                viewModel.setReturnOrgsParams(it[0], it[0].users[0])
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, uploadFragment)
                .commit()

            cancel.setOnClickListener {
                finish()
            }
            submit.setOnClickListener {
                if (TextUtils.isEmpty(chooseFinishWay.text)) {
                    ToastUtils.showShort("办理方式未填")
                    return@setOnClickListener
                }
                // An approver confirmed with a null name leaves this text empty, so submitting is
                // blocked here as well.
                if (TextUtils.isEmpty(chooseReceiptPerson.text)) {
                    ToastUtils.showShort("审批人未填")
                    return@setOnClickListener
                }
                // Blocks submitting while uploadFragment.getToast() is true, so the file ids read below
                // are not taken from an upload that is still running.
                if (uploadFragment.getToast()) {
                    ToastUtils.showShort("文件正在上传中")
                    return@setOnClickListener
                }
                // Task id, file ids and action are only written here, after all three checks pass.
                viewModel.params.fileIds = uploadFragment.getFileId()
                viewModel.params.taskId = data?.taskId
                viewModel.params.action = "resolve"
                viewModel.submitCirculation(viewModel.params)
            }
            viewModel.liveData.observe(this@ToDoFinishActivity) {
                ToastUtils.showShort("处理成功")
                // Also closes the details screen, so the user goes back past it rather than onto
                // it.
                TodoDetailsActivity.closeSelf()
                finish()
            }
        }
    }
}
