package com.draroria.module_mine.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.dialog.ReceiptOrgDialogFragment
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoReportBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

class ToDoReportActivity:KBaseActivity<TodoViewModel,ActivityToDoReportBinding>() {

    override fun setLayoutId(): Int = R.layout.activity_to_do_report
    /**
     * The same lazy instance is placed in the container and later queried for upload state and
     * file ids, so both uses see one fragment.
     */
    private val uploadFragment by lazy { UploadFragment.newInstance() }
    var data: DealBean.Content? = null
    var nodeDetailsBean: NodeDetailsBean? = null

    override fun initView() {
        // A missing extra gives null here. Both picker listeners dereference nodeDetailsBean with
        // !!, so they need the report_detail extra.
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        nodeDetailsBean =intent.getSerializableExtra("report_detail") as NodeDetailsBean?

        mBinding!!.run {
            ImmersionBar.with(this@ToDoReportActivity)
                .titleBar(topBar.clTopBar)
                .statusBarDarkFont(true)
                .init()

            topBar.tvTopTitle.text = "上报"
            topBar.ibBack.setOnClickListener { finish() }

            // Hands viewModel.params to the layout binding. The submit check reads params.comment,
            // not the EditText.
            circulationParam = viewModel.params
            chooseReceiptOrg.setOnClickListener {
                ReceiptOrgDialogFragment.newInstance(
                    supportFragmentManager,nodeDetailsBean!!.regionCode,nodeDetailsBean!!.projectId.toString(),"上报"
                ).setOnListener(object : ReceiptOrgDialogFragment.OnListener{
                    override fun onConfirm(orgs1: OrgsBean?, orgs2: OrgsBean?) {
                        chooseReceiptOrg.text = "${orgs1?.name}-${orgs2?.name}"
                        // Both organizations go straight into params; the button text is only used
                        // by the submit check to confirm a choice was made.
                        viewModel.setOrgsParams(orgs1,orgs2)
                    }
                })
            }
            chooseReceiptPerson.setOnClickListener {
                ApproverDialogFragment.newInstance(supportFragmentManager,nodeDetailsBean!!.projectId.toString(),nodeDetailsBean!!.reporter)
                    .setOnListener(object : ApproverDialogFragment.OnListener {
                        override fun onConfirm(LeaderOrg: LeaderBean?, Leader: LeaderBean?) {
                            chooseReceiptPerson.text = Leader?.name
                            // The org slot always gets a new LeaderBean of type ORG, not the
                            // LeaderOrg passed by the dialog; only Leader comes from the
                            // selection.
                            viewModel.setLeaderParams(
                                LeaderBean(
                                    "",
                                    "",
                                    "ORG"
                                ), Leader
                            )
                        }

                    })
            }

            supportFragmentManager.beginTransaction().replace(R.id.fragment_container,uploadFragment).commit()

            cancel.setOnClickListener { finish() }

//        处理意见字数统计与 250 字限制
            etOpinion.addTextChangedListener(object : TextWatcher {
                private var temp: CharSequence? = null
                private var selectionStart = 0
                private var selectionEnd = 0
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    temp = s
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val integer = s?.length
                    // The counter shows the current length, e.g. "12/250", on every edit.
                    tvOpinionInputStatus.text = "${integer}/250"
                    selectionStart = etOpinion.selectionStart
                    selectionEnd = etOpinion.selectionEnd

                    // Over the limit, the character just before the cursor is removed. Example:
                    // typing a 251st character at the end gives cursor 251, so delete(250, 251)
                    // drops it. setText then fires this watcher again at 250 characters, so it
                    // does not loop.
                    if (temp!!.length > 250) {
                        s!!.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        etOpinion.setText(s)
                        etOpinion.setSelection(tempSelection)  //恢复光标位置
                    }
                }
            })


            submit.setOnClickListener {
                when{
                    // The checks run in order and stop at the first failure, so only one message
                    // is shown per tap.
                    TextUtils.isEmpty(viewModel.params.comment) -> { ToastUtils.showShort("处理意见未填"); return@setOnClickListener }
                    TextUtils.isEmpty(chooseReceiptOrg.text) -> { ToastUtils.showShort("受理单位未填"); return@setOnClickListener }
                    TextUtils.isEmpty(chooseReceiptPerson.text) -> { ToastUtils.showShort("审批人未填"); return@setOnClickListener }
                    // A true result blocks submission while files are still uploading.
                    uploadFragment.getToast() -> { ToastUtils.showShort("文件正在上传中"); return@setOnClickListener }
                    else -> {
                        viewModel.params.fileIds = uploadFragment.getFileId()
                        viewModel.params.taskId = data?.taskId
                        viewModel.params.actionName = "上报"

                        viewModel.params.action = "report"

                        viewModel.submitCirculation(viewModel.params)
                    }
                }
            }
        }
        // Any emission counts as success; this block does not inspect the value.
        viewModel.liveData.observe(this){
            ToastUtils.showShort("处理成功")
            TodoDetailsActivity.closeSelf()
            finish()
        }
    }

}
