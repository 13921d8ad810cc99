package com.draroria.module_mine.ui.activity

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoApprovalBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

class ToDoApprovalActivity : KBaseActivity<TodoViewModel, ActivityToDoApprovalBinding>() {

    /**
     * Null when the extra is absent, in which case a null taskId is submitted.
     */
    var data: DealBean.Content? = null

    private val uploadFragment by lazy {
        UploadFragment.newInstance()
    }

    override fun setLayoutId() = R.layout.activity_to_do_approval

    override fun initView() {

        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?

        mBinding!!.apply {


            ImmersionBar.with(this@ToDoApprovalActivity).titleBar(topBar.clTopBar).statusBarDarkFont(true).init()

            topBar.tvTopTitle.text = "任务审批"
            topBar.ibBack.setOnClickListener {
                finish()
            }

            // Hands the params object to the layout binding, where the comment checked on submit
            // is expected to be entered.
            circulationParam = getViewModel().params
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, uploadFragment).commit()

            cancel.setOnClickListener { finish() }

            submit.setOnClickListener {

                // If neither radio button is checked, action and actionName keep whatever values
                // params already held.
                if (rbAgree.isChecked) {
                    getViewModel().params.actionName = "审批"
                    getViewModel().params.action = "OK"
                } else if (rbDisagree.isChecked) {
                    getViewModel().params.actionName = "审批"
                    getViewModel().params.action = "NOK"
                    if (TextUtils.isEmpty(getViewModel().params.comment)) {
                        ToastUtils.showShort("审批意见未填")
                        return@setOnClickListener
                    }
                }


                getViewModel().params.taskId = data?.taskId

                // A true result from getToast means uploads are still running, so file ids are not
                // read until they finish.
                if (uploadFragment.getToast()) {
                    ToastUtils.showShort("文件正在上传中")
                    return@setOnClickListener
                }

                getViewModel().params.fileIds = uploadFragment.getFileId()

                getViewModel().submitCirculation(getViewModel().params)

            }

            getViewModel().liveData.observe(this@ToDoApprovalActivity) {
                ToastUtils.showShort("处理成功")
                TodoDetailsActivity.closeSelf()
                finish()
            }
        }


    }
}
