/*
 * Declares the main module's Retrofit endpoints as suspend functions, so each call must run inside
 * a coroutine and returns the converted body directly. Paths are relative to the Retrofit base
 * URL, except the feedback path, whose leading slash resolves against the host root. Most calls
 * return the KBaseResponse wrapper. Login instead returns LoginResult unwrapped, and it posts a
 * multipart form to the oauth/token path, so HttpLogInterceptor hides both its parameters and its
 * response.
 */
package com.draroria.module_main.api

import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.bean.LoginResult
import com.draroria.library_common.bean.UploadBean
import com.draroria.library_common.bean.UserInfo
import com.draroria.module_main.model.bean.BlockTypeBean
import com.draroria.module_main.model.bean.DealBean
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.bean.Project
import com.draroria.module_main.model.bean.ReturnOrgsBean
import com.draroria.module_main.model.param.FeedBackParam
import com.draroria.module_main.model.param.ReportParam
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Every query parameter here is a non-null String, so callers must convert values such as
 * dealCount to text before calling.
 */
interface KMainApi {

    /**
     * 登录
     */
    @Multipart
    @POST("uaa/oauth/token")
    suspend fun login(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): LoginResult

    /**
     * 获取用户基本信息
     */
    @GET("wb/api/projectconfig/user/userInfo")
    suspend fun getUserInfo(): KBaseResponse<UserInfo>

    /**
     * 获取项目列表
     */
    @GET("wb/api/projectconfig/project/list/by_name")
    suspend fun getProjectList(): KBaseResponse<List<Project>>


    /**
     * Both filters go into the query string, and Retrofit URL-encodes each value.
     */
    @GET("wb/api/block/list/deal")
    suspend fun getDealContents(
        @Query("status") status: String,
        @Query("queryType") queryType: String
    ): KBaseResponse<DealBean>

    /**
     * Takes the same procInstanceId lookup as getAgentStaffs below, but on the reporter path; both
     * return ReturnOrgsBean lists.
     */
    @GET("wb/api/block/reporter/by_process_id")
    suspend fun getOriginatorStaffs(
        @Query("procInstanceId")
        procInstanceId: String
    ): KBaseResponse<List<ReturnOrgsBean>>

    @GET("wb/api/block/assignee/by_process_id")
    suspend fun getAgentStaffs(
        @Query("procInstanceId")
        procInstanceId: String
    ): KBaseResponse<List<ReturnOrgsBean>>

    /**
     * Overloaded with the three-argument getOrgStaffs below. Kotlin picks the overload by argument
     * count, so passing only projectId reaches org/leader/list and returns LeaderBean items.
     */
    @GET("wb/api/block/org/leader/list")
    suspend fun getOrgStaffs(
        @Query("projectId")
        projectId: String
    ): KBaseResponse<List<LeaderBean>>

    /**
     * Sends dealCount as a String alongside the process and reporting-organisation ids.
     */
    @GET("wb/api/block/designator/org_user/list")
    suspend fun getReturnOrgStaffs(
        @Query("procInstanceId")
        procInstanceId: String,
        @Query("reportOrgId")
        reportOrgId: String,
        @Query("dealCount")
        dealCount: String
    ): KBaseResponse<List<ReturnOrgsBean>>

    /**
     * The three-argument overload selects handlers by organisation, reporter and project, and
     * returns OrgsBean items rather than LeaderBean.
     */
    @GET("wb/api/block/selector/handler")
    suspend fun getOrgStaffs(
        @Query("orgId")
        orgId: String,
        @Query("reporter")
        reporter: String,
        @Query("projectId")
        projectId: String
    ): KBaseResponse<List<OrgsBean>>

    /**
     * Returns a bare Boolean in the wrapper for the given region code and project pair.
     */
    @GET("wb/api/block/region/authority")
    suspend fun getArea(
        @Query("regionCode")
        regionCode: String,
        @Query("projectId")
        projectId: String
    ): KBaseResponse<Boolean>

    /**
     * Belongs to the same selector family as the handler overload of getOrgStaffs, but is keyed by
     * region code and an action string.
     */
    @GET("wb/api/block/selector/org")
    suspend fun getReceiptOrgs(
        @Query("regionCode")
        regionCode: String,
        @Query("action")
        action: String,
        @Query("projectId")
        projectId: String
    ): KBaseResponse<List<OrgsBean>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("base/facade/file/file?action=upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part): KBaseResponse<UploadBean>


    /**
     * 获取堵点类型
     */
    @GET("wb/api/block/selector/blockitem")
    suspend fun getBlockType(): KBaseResponse<List<BlockTypeBean>>

    /**
     * 上报信息保存
     */
    @POST("wb/api/block/save")
    suspend fun reportSave(@Body param: ReportParam): KBaseResponse<Any>

    /**
     * Deletion is issued as a GET with the id in the query string, unlike reportSave, which POSTs
     * a body.
     */
    @GET("wb/api/block/delete")
    suspend fun deleteReport(
        @Query("id")
        id: String
    ): KBaseResponse<Any>

    /**
     * 上报信息查询
     */
    @GET("wb/api/block/detail/view")
    suspend fun getReportDetails(
        @Query("id")
        id: String
    ): KBaseResponse<ReportParam>

    /**
     * 获取流转环节信息
     */
    @POST("wb/api/block/circulation")
    suspend fun submitCirculation(): KBaseResponse<Any>

    /**
     * 设置意见反馈
     */
    @POST("/wb/feedback/save")
    suspend fun setFeedBack(@Body param: FeedBackParam): KBaseResponse<Any>

}
