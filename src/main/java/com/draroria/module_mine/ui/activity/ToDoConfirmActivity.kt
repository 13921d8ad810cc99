package com.draroria.module_mine.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.utils.TimeUtil
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoConfirmBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.fragment.UploadFragment
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements the RadioGroup listener itself, so onCheckedChanged drives the switch between the two
 * paths.
 */
class ToDoConfirmActivity : KBaseActivity<TodoViewModel, ActivityToDoConfirmBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Lazy, so the same instance is placed in the container and later asked on submit for upload
     * state and file ids.
     */
    private val uploadFragment by lazy { UploadFragment.newInstance() }

    /**
     * Filled in initView; supplies startTime for the picker range, taskId for submit and
     * processInstanceId for loading agent staffs.
     */
    var data: DealBean.Content? = null
    /**
     * Supplies projectId and reporter for the approver dialog.
     */
    var nodeDetailsBean: NodeDetailsBean? = null

    override fun setLayoutId() = R.layout.activity_to_do_confirm

    override fun initView() {

        // Extra keys must match what the caller put; the nullable casts give null when an extra is
        // absent.
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        nodeDetailsBean = intent.getSerializableExtra("report_detail") as NodeDetailsBean?
        mBinding!!.apply {

            ImmersionBar.with(this@ToDoConfirmActivity)
                .titleBar(topBar.clTopBar)
                .statusBarDarkFont(true)
                .init()

            topBar.tvTopTitle.text = "解决情况确认"
            topBar.ibBack.setOnClickListener { finish() }

            // Gives the layout binding the same params object that the submit handler fills.
            circulationParam = viewModel.params
            rgLayout.setOnCheckedChangeListener(this@ToDoConfirmActivity)

            chooseReceiptPerson.setOnClickListener{
                // The dialog's choices are limited by the report's project and reporter.
                ApproverDialogFragment
                    .newInstance(supportFragmentManager,nodeDetailsBean!!.projectId.toString(),nodeDetailsBean!!.reporter)
                    .setOnListener(object : ApproverDialogFragment.OnListener {
                        override fun onConfirm(orgs1: LeaderBean?, orgs2: LeaderBean?) {
                            chooseReceiptPerson.text = orgs2?.name
                            // Only the second selection is shown and passed; the first argument is
                            // always a fixed LeaderBean with blank strings and type "ORG".
                            viewModel.setLeaderParams(LeaderBean("","", "ORG"), orgs2)
                        }
                    })
            }

            // Filled after getAgentStaffs is called when the unresolved option is chosen.
            viewModel.returnOrgsLiveData.observe(this@ToDoConfirmActivity, Observer {
                // Takes only the first returned org and that org's first user. An empty list or an
                // org with no users leaves the params unset.
                if (it.isNotEmpty() && it[0].users.isNotEmpty()) viewModel.setReturnOrgsParams(it[0], it[0].users[0])
            })

            // Allowed picker range: from the task start date up to 50 years later
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Both bounds start from data.startTime parsed as yyyy-MM-dd; only the end bound is
            // then moved 50 years on.
            val startDate = Calendar.getInstance()
            startDate.time=format.parse(data?.startTime)
            val endDate = Calendar.getInstance()
            endDate.time=format.parse(data?.startTime)
            endDate.add(Calendar.YEAR,50)

            efvTimeLimit.setOnClickListener {
                TimePickerBuilder(this@ToDoConfirmActivity) { date, _ ->
                    if (date.after(Date())){
                        ToastUtils.showShort("解决时间不能大于当前时间")
                        viewModel.params.completeTime = null
                        efvTimeLimit.setTextValue(viewModel.params.completeTime)
                    }else{
                        viewModel.params.completeTime = TimeUtil.getFormat(date)
                        efvTimeLimit.setTextValue(viewModel.params.completeTime)
                    }
                }
                    .setRangDate(startDate,endDate)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build().show()
            }

            // replace rather than add, so this commit leaves the lazy fragment as the container's
            // only content.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, uploadFragment).commit()

            cancel.setOnClickListener{finish()}
            etProblem.addTextChangedListener(object : TextWatcher {
                // Holds the text from before the edit, because afterTextChanged only sees the
                // result.
                private var temp: CharSequence? = null
                private var selectionStart = 0
                private var selectionEnd = 0

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    temp = s
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The counter shows the current length out of 200. When the text before this edit
                // was longer than 200, the character just before the cursor is removed and the
                // cursor is restored.
                override fun afterTextChanged(s: Editable?) {
                    val number = s?.length
                    tvProblemInputStatus.text = "$number/200"
                    selectionStart = etProblem.selectionStart
                    selectionEnd = etProblem.selectionEnd
                    if (temp!!.length > 200) {
                        s!!.delete(selectionStart - 1, selectionEnd)
                        etProblem.setText(s)
                        etProblem.setSelection(selectionEnd)
                    }
                }
            })

            submit.setOnClickListener{
                // A true result means an upload is still running, so submit is blocked until it
                // ends.
                if (uploadFragment.getToast()){
                    ToastUtils.showShort("文件正在上传中")
                    return@setOnClickListener
                }
                viewModel.params.fileIds = uploadFragment.getFileId()
           
                // Clearing assignInfo stops an approver picked earlier on the unresolved path from
                // being sent with a resolved result.
                if (rbResolve.isChecked){
                    viewModel.params.assignInfo.clear()
                    viewModel.params.actionName = "确认已解决"
                    viewModel.params.action ="OK"
                    if (TextUtils.isEmpty(viewModel.params.completeTime)){
                        ToastUtils.showShort("解决时间未填")
                        return@setOnClickListener
                    }
                }
                // Checks run in order: approver label, comment, then at least one file. The first
                // failure shows a toast and stops the submit.
                if (rbUnresolve.isChecked){
                    viewModel.params.actionName = "确认未解决"
                    // Nulled so a date picked earlier on the resolved path is not sent.
                    viewModel.params.completeTime = null
                    viewModel.params.action ="NOK"
                    if (TextUtils.isEmpty(chooseReceiptPerson.text)){
                        ToastUtils.showShort("审批人不能为空")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(viewModel.params.comment)){
                        ToastUtils.showShort("问题描述未填")
                        return@setOnClickListener
                    }
                    if (viewModel.params.fileIds.size==0){
                        ToastUtils.showShort("照片或视频为必须上传")
                        return@setOnClickListener
                    }

                }
                // If neither button is checked, both blocks above are skipped and the params are
                // sent as they stand.
                viewModel.params.apply {
                    taskId = data?.taskId
                }
                viewModel.submitCirculation(viewModel.params)
            }
            // Any emission counts as success.
            viewModel.liveData.observe(this@ToDoConfirmActivity, Observer {
                ToastUtils.showShort("处理成功")
                TodoDetailsActivity.closeSelf()
                finish()
            })
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        mBinding!!.apply {
            if (checkedId == R.id.rb_resolve) {
                description.visibility = View.GONE
                efvTimeLimit.visibility = View.VISIBLE
                llUpload.visibility = View.GONE
                llReceiptPerson.visibility=View.GONE
                // Clearing the text fires the TextWatcher, which resets the counter to 0/200.
                etProblem.setText("")
                chooseReceiptPerson.text = ""

            } else if (checkedId == R.id.rb_unresolve) {
                description.visibility = View.VISIBLE
                efvTimeLimit.visibility = View.GONE
                llReceiptPerson.visibility=View.VISIBLE
                llUpload.visibility = View.VISIBLE
                // Loads the return orgs that the returnOrgsLiveData observer turns into params.
                viewModel.getAgentStaffs(data!!.processInstanceId)
                // Clears only the shown value; params.completeTime is nulled on submit.
                efvTimeLimit.setTextValue("")
            }
        }
    }
}
