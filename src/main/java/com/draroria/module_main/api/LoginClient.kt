/*
 * Wraps the remote account endpoints: password and captcha token requests, SMS login, token
 * refresh, SMS codes, password and account reset, and update info. Each method converts its form
 * fields with toRequestBody and passes the service call to the inherited NetLoginCall or NetCall
 * wrapper, except imgCode, which returns the service result directly. The service proxy is built
 * on first use, and the companion keeps one shared client.
 */
package com.draroria.module_main.api

import com.draroria.library_common.base.KBaseModel
import com.draroria.library_common.bean.ApkInfoBean
import com.draroria.library_common.bean.LoginResult
import com.draroria.library_common.constant.Constants
import com.draroria.library_common.net.RetrofitClient
import com.draroria.module_main.model.bean.ResetBean
import okhttp3.RequestBody

class LoginClient : KBaseModel() {
    /**
     * Built on the first request from the shared RetrofitClient instance, so constructing the
     * client makes no network setup.
     */
    private val mService by lazy { RetrofitClient.instance.create(LoginApi::class.java) }

    //获取token
    suspend fun login(
            username: String,
            password: String
    ): LoginResult = NetLoginCall {

        // A LinkedHashMap keeps the fields in insertion order; the four fixed fields below are
        // identical in both password overloads.
        val map = LinkedHashMap<String, RequestBody>()
        map["password"] = toRequestBody(password)
        map["username"] = toRequestBody(username)
        map["grant_type"] = toRequestBody("password")
        map["entry_type"] = toRequestBody("internal")
        map["version"] = toRequestBody("new")
        map["app"] = toRequestBody("201")
        mService.getToken(map)
    }

    //获取 token ，需需要验证码登录
    suspend fun login(
            username: String,
            password: String,
            codeId: String,
            image_code: String
    ): LoginResult = NetLoginCall {

        val map = LinkedHashMap<String, RequestBody>()
        map["password"] = toRequestBody(password)
        map["username"] = toRequestBody(username)
        // The captcha overload differs from the plain one only by these two fields, so any change
        // to the fixed fields must be made in both.
        map["imageCode"] = toRequestBody(image_code)
        map["codeId"] = toRequestBody(codeId)
        map["grant_type"] = toRequestBody("password")
        map["entry_type"] = toRequestBody("internal")
        map["version"] = toRequestBody("new")
        map["app"] = toRequestBody("201")
        mService.getToken(map)
    }

    //验证码登录
    suspend fun smsLogin(
            cellPhone: String,
            smsCode: String
    ): LoginResult = NetCall {
        val map = LinkedHashMap<String, RequestBody>()
        map["cell_phone"] = toRequestBody(cellPhone)
        map["sms_code"] = toRequestBody(smsCode)
        // The grant type "sms_code" tells the token endpoint to check cell_phone and sms_code
        // instead of username and password.
        map["grant_type"] = toRequestBody("sms_code")
        map["entry_type"] = toRequestBody("internal")
        map["version"] = toRequestBody("new")
        map["app"] = toRequestBody("201")
        mService.getSmsToken(map)
    }

    //刷新token
    suspend fun refleshToken(reflesh_token: String): LoginResult = NetCall {
        val map = LinkedHashMap<String, RequestBody>()
        // Only the refresh token, grant type and version are sent here, with no entry_type or app
        // field, unlike the login requests.
        map["refresh_token"] = toRequestBody(reflesh_token)
        map["grant_type"] = toRequestBody("refresh_token")
        map["version"] = toRequestBody("new")
        mService.refreshToken(map)
    }

    //获取图形验证码
    suspend fun imgCode() =
            mService.getImgCode()

    //获取短信验证码
    suspend fun sendSms(phone: String): String =
            NetCall { mService.sendSmsByLogin(phone) }

    //忘记密码-获取短信验证码
    suspend fun sendSmsForges(phone: String): String =
            NetCall { mService.sendSmsForget(phone) }

    //忘记密码-重置密码
    suspend fun resetPassword(argMap: Map<String, String>): String =
            NetCall { mService.resetPassword(argMap) }

    //忘记密码-账号验证
    suspend fun checkLoginName(account: String): ResetBean =
            NetCall { mService.checkAccount(account) }

    //忘记密码-账号重置
    suspend fun resetAccount(argMap: Map<String, String>): Boolean =
            NetCall { mService.resetAccount(argMap) }

    //获取安装包更新信息
    suspend fun getUpdateApkInfo(): ApkInfoBean =
            NetCall {
                // Uses the same app value "201" as the login forms, with the environment taken
                // from Constants at call time.
                mService.getUpdateApkInfo("201", Constants.getEnvByReflect(), "android")
            }


    companion object {
        private var impl: LoginClient? = null

        fun getInstance(): LoginClient {
            // The outer check avoids locking once a client exists, and the inner check stops two
            // threads that both saw null from each creating one.
            return impl ?: synchronized(this) {
                impl ?: LoginClient().also { impl = it }
            }
        }
    }
}
