/*
 * Declares the login module's Retrofit suspend endpoints: version lookup, image and SMS codes,
 * account checks, password resets, and three token calls. All three token calls post multipart
 * forms to the oauth/token path. Because they share that path, HttpLogInterceptor hides the form
 * fields and responses of every token call.
 */
package com.draroria.module_main.api

import com.draroria.library_common.bean.ApkInfoBean
import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.bean.LoginResult
import com.draroria.module_main.model.bean.ResetBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Query

interface LoginApi {


    /**
     * All three filters are sent as query parameters, and the result comes back wrapped in
     * KBaseResponse.
     */
    @GET("base/facade/app/package/select")
    suspend fun getUpdateApkInfo(
        @Query("app") app: String,
        @Query("env") env: String,
        @Query("os") os: String
    ): KBaseResponse<ApkInfoBean>

    /**
     * Returns the raw Retrofit Response, so the caller gets the status, headers and undecoded
     * bytes instead of a converted body.
     */
    @GET("uaa/user/code-image")
    suspend fun getImgCode(): Response<ResponseBody>

    @GET("uaa/user/login-repeat")
    suspend fun checkAccount(@Query("loginName") params: String): KBaseResponse<ResetBean>

    /**
     * The map is written as the request body by the Retrofit converter, one entry per field.
     */
    @POST("uaa/user/account/reset-password")
    suspend fun resetAccount(@Body argMap: Map<String, String>): KBaseResponse<Boolean>

    @GET("uaa/user/sms-code")
    suspend fun sendSmsByLogin(@Query("cellPhone") params: String): KBaseResponse<String>

    @GET("uaa/user/published/retrieve-psd/sms-code")
    suspend fun sendSmsForget(@Query("cellPhone") params: String): KBaseResponse<String>

    @PUT("uaa/user/published/retrieve-psd/finish")
    suspend fun resetPassword(@Body argMap: Map<String, String>): KBaseResponse<String>

    /**
     * The leading slash resolves against the host root and skips any path in the base URL;
     * getToken below uses the relative form.
     */
    @Multipart
    @POST("/uaa/oauth/token")
    suspend fun getSmsToken(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): KBaseResponse<LoginResult>

    @Multipart
    @POST("uaa/oauth/token")
    suspend fun getToken(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): KBaseResponse<LoginResult>

    @Multipart
    @POST("/uaa/oauth/token")
    suspend fun refreshToken(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): KBaseResponse<LoginResult>

}
