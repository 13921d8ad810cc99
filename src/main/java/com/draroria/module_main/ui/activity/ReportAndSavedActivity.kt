/*
 * Runs the screen for filing a new report or reopening a saved one, with every form value held in
 * viewModel.param and bound to the layout. Pickers, dialogs and a location screen write their
 * picks back into param and the visible rows. When flag is true, initView loads the stored report
 * for id and rebinds it. The image and video upload views share a ten-file limit. submit forwards
 * only once both views report that their uploads have finished, and an emission on ret then closes
 * the screen.
 */
package com.draroria.module_main.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.utils.DoubleUtils
import com.draroria.library_common.utils.TimeUtil
import com.draroria.library_common.utils.selectpic.SelectPicUtil
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityReportBinding
import com.draroria.module_main.dialog.ApproverDialogFragment
import com.draroria.module_main.dialog.BlockTypeDialogFragment
import com.draroria.module_main.dialog.ReceiptOrgDialogFragment
import com.draroria.module_main.model.bean.BlockTypeBean
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.param.IntentParam
import com.draroria.module_main.viewmodel.ReportViewModel
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import java.util.Calendar
import java.util.Date

class ReportAndSavedActivity :
    KBaseActivity<ReportViewModel, ActivityReportBinding>() {
    override fun setLayoutId(): Int {
        return R.layout.activity_report
    }

    /**
     * Set from the "from_saved" extra by the autowired injector; true makes initView load the
     * stored report for id instead of starting empty.
     */
    @JvmField
    var flag = false

    /**
     * Launch data passed through start(); when it is null, setDefaultParam is skipped and the view
     * model keeps its own param.
     */
    private var intentParam: IntentParam? = null

    /**
     * Id of the stored report, filled from the "id" extra; it must be non-null whenever flag is
     * true, because of the !! in initView.
     */
    @JvmField
    var id: String? = ""

    override fun initView() {
        // Read before binding.param is assigned, so setDefaultParam has seeded viewModel.param
        // before the layout first shows it.
        intentParam = intent.getParcelableExtra(KEY_DATA);
        if (intentParam != null) {
            viewModel.setDefaultParam(intentParam!!)
        }
        val binding = mBinding
        ImmersionBar.with(this)
            .titleBar(binding.header.clTopBar)
            .statusBarDarkFont(true)
            .init()
        binding.header.tvTopTitle.text = intentParam?.projectName
        binding.header.ibBack.setOnClickListener { v -> finish() }
        // The binding holds this param object, so code that replaces viewModel.param or changes it
        // behind the views has to reassign binding.param to refresh the rows.
        binding.param = viewModel.param
        // "01" submits the report, "00" saves it as a draft
        binding.btnReport.setOnClickListener {
            // isFastDoubleClick filters out a rapid second tap, so one press sends one request.
            if (!DoubleUtils.isFastDoubleClick())
                submit("01")
        }
        binding.btnSaveDraft.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick())
                submit("00")
        }

        binding.uploadViewImg.setCallBackListener {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The combined count is checked again after permission is granted, so at
                        // 10 files the picker never opens; for example, 6 images plus 4 videos
                        // make 10 and nothing happens.
                        if (binding.uploadViewImg.nums + binding.uploadViewVideo.nums < 10) {
                            // getLeftNums caps the selection, so 3 images and 2 videos allow at
                            // most 5 more; the boolean argument is false here and true in the
                            // video handler.
                            SelectPicUtil.selectPic(
                                this@ReportAndSavedActivity,
                                getLeftNums(), false, object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) {
                                        LogUtils.eTag("==image==>",result)
                                        binding.uploadViewImg.setData(result)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }

                    override fun onDenied() {
                        showToast("请开启相关权限")
                    }
                })
                .request()
        }
        binding.uploadViewVideo.setCallBackListener {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // This is the same shared-total check as for images, so videos and images
                        // together stay within 10.
                        if (binding.uploadViewImg.nums + binding.uploadViewVideo.nums < 10) {
                            SelectPicUtil.selectPic(
                                this@ReportAndSavedActivity,
                                getLeftNums(), true, object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) {
                                        binding.uploadViewVideo.setData(result)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }

                    override fun onDenied() {
                        showToast("请开启相关权限")
                    }
                })
                .request()
        }

        binding.efvTimeLimit.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The picker opens on the current date.
            val date = Date()
            val selectedDate = Calendar.getInstance()
            selectedDate.time = date
            val endDate = Calendar.getInstance()
            endDate.time = date
            endDate.add(Calendar.YEAR, 50)
            val pvTime: TimePickerView =
                TimePickerBuilder(this) { date1, v ->
                    viewModel.param.deadline = TimeUtil.getFormat(date1)
                    binding.efvTimeLimit.setTextValue(viewModel.param.deadline)
                }
                    .setType(booleanArrayOf(true,true,true,false,false,false))
                    .build()
            pvTime.show()
        }
        binding.efvMatter.setOnClickListener { BlockTypeDialogFragment.newInstance(supportFragmentManager)
                .setOnListener(object : BlockTypeDialogFragment.OnListener {
                    override fun onConfirm(data1: BlockTypeBean, data2: BlockTypeBean?) {
                        var name = data1.name
                        // With a sub-type the shown name becomes "parent-child" and blockSubCode
                        // is set; without one, blockSubCode is cleared.
                        if (data2 != null) {
                            name = "$name-${data2.name}"
                            viewModel.param.blockSubCode = data2.code
                        } else viewModel.param.blockSubCode = null
                        binding.efvMatter.setTextValue(name)
                        viewModel.param.blockCodeName = name
                        // blockCode always holds the top-level code, while blockCodeName holds the
                        // shown label; picking "A" with sub-type "B" stores "A-B".
                        viewModel.param.blockCode = data1.code
                    }
                })}
        binding.efvAcceptanceUnit.setOnClickListener {
            ReceiptOrgDialogFragment.newInstance(
                supportFragmentManager,
                viewModel.param.regionCode!!,
                viewModel.param.projectId!!,
                "发起"
            )
                .setOnListener(object : ReceiptOrgDialogFragment.OnListener {
                    override fun onConfirm(orgs1: OrgsBean?, orgs2: OrgsBean?) {
                        // A null bean prints as "null" in this template, so a missing second org
                        // shows "Name-null".
                        binding.efvAcceptanceUnit.setTextValue("${orgs1?.name}-${orgs2?.name}")
                        // kept in param too, or the next rebind of param blanks the row
                        viewModel.param.groupName = "${orgs1?.name}-${orgs2?.name}"
                        viewModel.setOrgsParam(orgs1, orgs2);
                    }
                })
        }
        binding.efvApprover.setOnClickListener {
            ApproverDialogFragment.newInstance(
                supportFragmentManager,
                viewModel.param.projectId!!,
                viewModel.param.regionCode!!.toLong()
            )
                .setOnListener(object : ApproverDialogFragment.OnListener {
                    override fun onConfirm(orgs1: LeaderBean?, orgs2: LeaderBean?) {
                        binding.efvApprover.setTextValue("${orgs1?.name}-${orgs2?.name}")
                        // The label is stored in param, as groupName is, so a later rebind keeps
                        // the row filled.
                        viewModel.param.approver = "${orgs1?.name}-${orgs2?.name}"
                        viewModel.setLeaderParam(LeaderBean("", "", "ORG"), orgs2);
                    }
                })
        }
        binding.efvPosition.setOnClickListener {
            val intent = Intent(mContext, PickLocationActivity::class.java)
            // The current lbs is passed so the picker can start from it; the result comes back
            // through onActivityResult under request code 1001.
            intent.putExtra("lbs", viewModel.param.lbs)
            startActivityForResult(intent, 1001)
        }
        // ret is posted by the view model after a submit, and any emission closes the screen, for
        // a draft or a report alike.
        viewModel.ret.observe(
            this) { finish() }

        // flag is read only here, so it has to be set before initView runs.
        if (flag) {
            viewModel.getReportDetails(id!!).observe(this) { param ->
                viewModel.param = param
                if (param.assignInfo != null && param.assignInfo.size > 0) {
                    // The "org-person" label is rebuilt from the first assignment's group and that
                    // group's first user, so the group needs at least one user.
                    viewModel.param.groupName =
                        param.assignInfo[0].group.name + "-" + param.assignInfo[0].group.users[0].name
                }
                if (param.auditorInfo != null && param.auditorInfo.size > 0) {
                    // The approver label pairs the logged-in user's organization name with the
                    // first auditor, in the same "a-b" form the approver dialog writes.
                    viewModel.param.approver =
                        UserManager.getInstance().userInfo.organizationName + "-" + param.auditorInfo[0].group.users[0].name
                }
                if (param.fileDTOList != null) {
                    // The same file list is split by the boolean flag, and each part goes to its
                    // own upload view.
                    binding.uploadViewImg.setNetData(viewModel.getFiles(param.fileDTOList, false))
                    binding.uploadViewVideo.setNetData(
                        viewModel.getFiles(param.fileDTOList, true))
                }
                // Rebinding last makes the layout show the loaded param together with its rebuilt
                // labels.
                binding.param = viewModel.param
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not examined: any RESULT_OK result that carries a "location" extra
        // is applied, and 1001 is the only request started here.
        val param = data?.getParcelableExtra<IntentParam>("location")
        if (resultCode == Activity.RESULT_OK && param != null) {
            viewModel.param.lbs = param.lbs
            viewModel.param.regionName = param.regionName
            // The region comes back with the position, and the org and approver dialogs later read
            // this regionCode.
            viewModel.param.regionCode = param.regionCode
            // Fields were changed inside the param object, so reassigning it pushes them to the
            // views.
            mBinding.param = viewModel.param
        }
    }

    /**
     * type is "01" for a report or "00" for a draft, and it is passed to viewModel.submit
     * unchanged.
     */
    fun submit(type: String) {
        val binding = mBinding
        // Both upload views must report success; otherwise only a toast is shown and nothing is
        // sent.
        if (binding.uploadViewImg.isUploadSuccess && binding.uploadViewVideo.isUploadSuccess) {
            // fileIds is cleared before refilling so repeated submits don't duplicate ids; video
            // ids come before image ids, and if fileIds is null the ?. calls add nothing.
            viewModel.param.fileIds?.clear()
            viewModel.param.fileIds?.addAll(binding.uploadViewVideo.resultIds)
            viewModel.param.fileIds?.addAll(binding.uploadViewImg.resultIds)
            viewModel.submit(type)
        } else {
            showToast("文件正在上传中")
        }
    }

    companion object {
        private const val KEY_DATA = "data_key"

        /**
         * The data is put under KEY_DATA, where initView reads it; no "from_saved" extra is added,
         * so flag stays false and the form starts as a new report.
         */
        fun start(context: Context, data: IntentParam?) {
            val starter = Intent(context, ReportAndSavedActivity::class.java)
            starter.putExtra(KEY_DATA, data)
            context.startActivity(starter)
        }
    }

    // Remaining slots out of the 10 files allowed for images and videos together
    fun getLeftNums(): Int {
        // For example, 4 images and 3 videos leave 3 slots.
        val binding = mBinding
        return 10 - (binding.uploadViewImg.nums +
                binding.uploadViewVideo.nums)
    }
}
