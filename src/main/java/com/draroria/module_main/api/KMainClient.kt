/*
 * Exposes the main module's network calls as suspend functions over a Retrofit service built from
 * KMainApi. Each method forwards its arguments unchanged to the matching service method inside
 * NetCall, which it inherits from KBaseModel. Callers get the shared client through getInstance(),
 * and the service itself is created lazily on its first use.
 */
package com.draroria.module_main.api

import com.draroria.library_common.base.KBaseModel
import com.draroria.library_common.bean.UploadBean
import com.draroria.library_common.bean.UserInfo
import com.draroria.library_common.net.RetrofitClient
import com.draroria.library_common.upload.FileUploadObserver
import com.draroria.library_common.upload.FileUploadRequestBody
import com.draroria.module_main.model.bean.BlockTypeBean
import com.draroria.module_main.model.bean.DealBean
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.bean.Project
import com.draroria.module_main.model.bean.ReturnOrgsBean
import com.draroria.module_main.model.param.FeedBackParam
import com.draroria.module_main.model.param.ReportParam
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class KMainClient : KBaseModel() {
    /**
     * The service is created from RetrofitClient.instance the first time any call runs, not when
     * the client is constructed.
     */
    private val mService by lazy {
        RetrofitClient.instance.create(
            KMainApi::class.java
        )
    }

    companion object {
        private var impl: KMainClient? = null
        /**
         * The outer check skips the lock once a client exists. The check inside synchronized stops
         * two threads that pass the outer check together from each creating and storing a client.
         */
        fun getInstance(): KMainClient =
            impl ?: synchronized(this) {
                impl ?: KMainClient().also {
                    impl = it
                }
            }
    }

    // 上传文件
    suspend fun uploadFile(
        path: String,
        observer: FileUploadObserver
    ): UploadBean =
        NetCall {
            // The file is not checked for existence here; a bad path only fails when the body is
            // read during the request.
            val file = File(path)
            // If getMimeType's result cannot be parsed, toMediaTypeOrNull yields null and the body
            // is sent with no content type.
            val requestBody = file.asRequestBody(getMimeType(file).toMediaTypeOrNull())
            // Wrapping the body with the observer lets upload progress reach the caller while the
            // bytes are written.
            val uploadRequestBody = FileUploadRequestBody(requestBody, observer)
            // The multipart field is always named "file", and the server sees the local file name
            // as the filename.
            val part = MultipartBody.Part.createFormData("file", file.name, uploadRequestBody)
            mService.uploadFile(part)
        }

    // 获取用户信息
    suspend fun getUserInfo(): UserInfo = NetCall { mService.getUserInfo() }

    // 获取项目列表
    suspend fun getProjectList(): List<Project> = NetCall { mService.getProjectList() }

    // 上报保存
    suspend fun reportSave(param: ReportParam): Any? =
        NetCall { mService.reportSave(param) }

    // 路段类型
    suspend fun getBlockType(): List<BlockTypeBean> =
        NetCall { mService.getBlockType() }

    // 获取接收单位
    suspend fun getReceiptOrgs(
        regionCode: String,
        action: String,
        projectId: String
    ): List<OrgsBean> = NetCall {
        mService.getReceiptOrgs(regionCode, action, projectId)
    }

    // 获取上报单位
    suspend fun getArea(regionCode: String, projectId: String): Boolean =
        NetCall { mService.getArea(regionCode, projectId) }

    // 获取组织人员
    suspend fun getOrgStaffs(
        orgId: String,
        reporter: String,
        projectId: String
    ): List<OrgsBean> = NetCall {
        // This three-argument overload returns OrgsBean items; the one-argument
        // getOrgStaffs(projectId) returns LeaderBean items, so the argument count picks the result
        // type.
        mService.getOrgStaffs(orgId, reporter, projectId)
    }

    // 获取退回组织人员
    suspend fun getReturnOrgStaffs(
        procInstanceId: String,
        reportOrgId: String,
        dealCount: String
    ): List<ReturnOrgsBean> = NetCall {
        mService.getReturnOrgStaffs(procInstanceId, reportOrgId, dealCount)
    }

    // 获取代事部门人员
    suspend fun getAgentStaffs(procInstanceId: String): List<ReturnOrgsBean> =
        NetCall { mService.getAgentStaffs(procInstanceId) }

    // 获取原办理人人员
    suspend fun getOriginatorStaffs(procInstanceId: String): List<ReturnOrgsBean> =
        NetCall { mService.getOriginatorStaffs(procInstanceId) }

    // 获取领导信箱
    suspend fun getOrgStaffs(projectId: String): List<LeaderBean> =
        NetCall { mService.getOrgStaffs(projectId) }

    // 上报详情
    suspend fun getReportDetails(id: String): ReportParam =
        NetCall { mService.getReportDetails(id) }

    // 待办事项
    suspend fun dealContents(status: String, queryType: String): DealBean =
        NetCall { mService.getDealContents(status, queryType) }

    // 提交反馈信息
    suspend fun submitFeedBack(param: FeedBackParam): Any? =
        NetCall { mService.setFeedBack(param) }
}
