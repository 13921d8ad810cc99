package com.draroria.module_mine.ui.activity

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.dialog.ReceiptOrgDialogFragment
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoDelegateBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

class ToDoDelegateActivity :
    KBaseActivity<TodoViewModel, ActivityToDoDelegateBinding>() {

    var data: DealBean.Content? = null
    var nodeDetailsBean: NodeDetailsBean? = null


    override fun setLayoutId(): Int = R.layout.activity_to_do_delegate

    override fun initView() {
        // Both casts are nullable, so a missing extra gives null here. The later nodeDetailsBean!!
        // uses in the click handlers then throw only when a dialog is opened.
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        nodeDetailsBean = intent.getSerializableExtra("report_detail") as NodeDetailsBean?
        mBinding!!.run {
            ImmersionBar.with(this@ToDoDelegateActivity).titleBar(topBar.clTopBar)
                .statusBarDarkFont(true).init()
            topBar.tvTopTitle.text = "委托"
            topBar.ibBack.setOnClickListener {
                finish()
            }

            // Binds the layout to the same params object that the submit check reads the comment
            // from.
            circulationParam = viewModel.params

            //选择受理单位
            chooseReceiptOrg.setOnClickListener {
                ReceiptOrgDialogFragment.newInstance(
                    supportFragmentManager,
                    nodeDetailsBean!!.regionCode,
                    nodeDetailsBean!!.projectId.toString(),
                    "委托"
                ).setOnListener(object : ReceiptOrgDialogFragment.OnListener {
                    override fun onConfirm(orgs1: OrgsBean?, orgs2: OrgsBean?) {
                        // The label becomes "first-second", for example "A-B". The submit check
                        // tests this text, not the view model, to decide whether an org was
                        // chosen.
                        chooseReceiptOrg.text = "${orgs1?.name}-${orgs2?.name}"
                        viewModel.setOrgsParams(orgs1, orgs2)
                    }
                })
            }
            //选择审批人
            chooseReceiptPerson.setOnClickListener {
                ApproverDialogFragment.newInstance(
                    supportFragmentManager,
                    nodeDetailsBean!!.projectId.toString(),
                    nodeDetailsBean!!.reporter
                ).setOnListener(object : ApproverDialogFragment.OnListener{
                    override fun onConfirm(orgs1: LeaderBean?, orgs2: LeaderBean?) {
                        // Only the second leader is shown and sent. The first slot always gets a
                        // fixed LeaderBean built from two empty strings and "ORG".
                        chooseReceiptPerson.text = orgs2?.name
                        viewModel.setLeaderParams(
                            LeaderBean("", "", "ORG"),
                            orgs2
                        )
                    }
                })
            }

            //上传的文件fragmnt
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, uploadFragment)
                .commit()

            //取消
            cancel.setOnClickListener { finish() }
            //提交流转单
            submit.setOnClickListener {
                // Checks run in order, and only the first failing one shows its toast. With an
                // empty comment and no org, only the comment toast appears.
                when {
                    TextUtils.isEmpty(viewModel.params.comment) -> {
                        ToastUtils.showShort("处理意见未填")
                    }
                    TextUtils.isEmpty(chooseReceiptOrg.text) -> {
                        ToastUtils.showShort("受理单位未填")
                    }
                    TextUtils.isEmpty(chooseReceiptPerson.text) -> {
                        ToastUtils.showShort("审批人未填")
                    }
                    // A true result from getToast blocks submission, so file ids are never read
                    // while an upload is still running.
                    uploadFragment.getToast() -> {
                        ToastUtils.showShort("文件正在上传中")
                    }
                    else -> {
                        // These fields are written only after every check passes. taskId stays
                        // null if the "from_to_do" extra was missing.
                        viewModel.params.fileIds = uploadFragment.getFileId()
                        viewModel.params.taskId = data?.taskId
                        viewModel.params.actionName = "委托"
                        viewModel.params.action = "delegate"
                        viewModel.submitCirculation(viewModel.params)
                    }
                }
            }
        }

        //提交成功后关闭界面
        viewModel.liveData.observe(this) {
            ToastUtils.showShort("处理成功")
            // Closes the details screen as well, so the user goes back past it instead of
            // returning to a stale task.
            TodoDetailsActivity.closeSelf()
            finish()
        }


    }

    //上传文件界面
    private val uploadFragment by lazy {
        // Lazy creation gives one instance, which is shared by the fragment transaction and by the
        // submit handler's getToast and getFileId calls.
        UploadFragment.newInstance()
    }
}
