/*
 * Runs the login and account-recovery flows: each public method checks its input, calls
 * LoginClient inside launchGo, and reports the outcome through LiveData or a toast on defUI. Every
 * login method and refreshToken saves the returned access token, refresh token and user id in the
 * UserManager singleton before anything is published. The captcha flow is in two steps: getImgCode
 * publishes the image bytes and a code id, and the caller passes that id and the typed code back
 * to the four-argument accountLogin.
 */
package com.draroria.module_main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.draroria.library_common.base.KBaseViewModel
import com.draroria.library_common.bean.ApkInfoBean
import com.draroria.library_common.bean.LoginResult
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.net.ResponseThrowable
import com.draroria.module_main.api.LoginClient
import okhttp3.ResponseBody
import retrofit2.Response

class LoginViewModel : KBaseViewModel() {

    /**
     * Created from LoginClient.getInstance on first use, not when the view model is built.
     */
    val mService: LoginClient by lazy { LoginClient.getInstance() }
    /**
     * Set to true only by smsLogin, and only when the account is activated.
     */
    val loginLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Receives results from both accountLogin overloads; onSmsLoginLiveData receives SMS results
     * for accounts that are not activated.
     */
    val loginLiveDatas: MutableLiveData<LoginResult> = MutableLiveData<LoginResult>()
    val onSmsLoginLiveData: MutableLiveData<LoginResult> = MutableLiveData<LoginResult>()

    val byteArrayLiveData: MutableLiveData<ByteArray> = MutableLiveData<ByteArray>()
    val codeIdLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val mErrorMsg: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so either missing field
     * only shows a toast and sends no request.
     */
    fun accountLogin(userName: String, password: String) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            launchGo({
                var loginResult = mService.login(userName, password)
                var userManager = UserManager.getInstance()
                userManager.setToken(loginResult.access_token)
                userManager.setRefreshToken(loginResult.refresh_token)
                userManager.setUserId(loginResult.userId)
                // The typed user name is saved as the local account, so observers of
                // loginLiveDatas can already read the saved credentials from UserManager.
                userManager.setLocalAccount(userName)
                loginLiveDatas.value = loginResult
            },true ,{ error: ResponseThrowable ->
                mErrorMsg.value = ""
                // Request failures arrive as a ResponseThrowable, and its message is posted as a
                // toast.
                defUI.toastEvent.postValue(error.errMsg.toString())
            })
        } else {
            defUI.toastEvent.value = "请输入完整账号或者密码"
        }
    }

    /**
     * Only image_code is checked here; codeId is expected to come from codeIdLiveData after
     * getImgCode. Unlike the two-argument overload, no error callback is passed.
     */
    fun accountLogin(userName: String, password: String, codeId: String, image_code: String) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            if (!TextUtils.isEmpty(image_code)) {
                launchGo({
                    var loginResult = mService.login(userName, password, codeId, image_code)
                    var userManager = UserManager.getInstance()
                    userManager.setToken(loginResult.access_token)
                    userManager.setRefreshToken(loginResult.refresh_token)
                    userManager.setUserId(loginResult.userId)
                    userManager.setLocalAccount(userName)
                    loginLiveDatas.value = loginResult
                },true)
            }else{
                defUI.toastEvent.value = "请输入图形验证码"
            }
        } else {
            defUI.toastEvent.value = "请输入完整账号或者密码"
        }
    }

    fun smsLogin(userName: String, smsCode: String) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(smsCode)) {
            launchGo({
                var loginResult = mService.smsLogin(userName, smsCode)
                var userManager = UserManager.getInstance()
                userManager.setToken(loginResult.access_token)
                userManager.setRefreshToken(loginResult.refresh_token)
                userManager.setUserId(loginResult.userId)
                userManager.setLocalAccount(userName)
                // The activation flag decides which LiveData fires, so observers must watch both.
                if (loginResult.activated) {
                    loginLiveData.value = true
                } else {
                    onSmsLoginLiveData.value = loginResult
                }
            } ,true)
        } else {
            defUI.toastEvent.value = "请输入完整账号或者验证码"
        }
    }

    /**
     * Replaces the token, refresh token and user id but leaves the local account as it is.
     */
    fun refreshToken(refresh_token: String) {
        launchGo ({
            var loginResult = mService.refleshToken(refresh_token)
            var userManager = UserManager.getInstance()
            userManager.setToken(loginResult.access_token)
            userManager.setRefreshToken(loginResult.refresh_token)
            userManager.setUserId(loginResult.userId)
        })
    }

    fun getImgCode(){
        launchGo({
            var response: Response<ResponseBody> = mService.imgCode()
            // If the response has no Set-Cookie header, the safe calls below leave codeIdLiveData
            // null.
            var header =  response.headers().get("Set-Cookie")

            byteArrayLiveData.value = response.body()?.bytes()

            // the code id is the cookie value from offset 7 up to the first ';'
            codeIdLiveData.value = header?.substring(7,header?.indexOf(";")!!)

        })

    }

    /**
     * The response is discarded, so callers get no signal of success.
     */
    fun sendSmsByLogin(phone:String){
        launchGo({
            mService.sendSms(phone)
        })
    }

    fun sendSmsForget(phone:String){
        launchGo({
            mService.sendSmsForges(phone)
        })
    }


    /**
     * Each call creates a new LiveData, so callers must observe the instance returned here; it is
     * set only on success, after the toast.
     */
    fun resetPassword(argMap: Map<String, String>):MutableLiveData<String>{
        val result =  MutableLiveData<String>()
        launchGo ({
            val resetPassword = mService.resetPassword(argMap)
            defUI.toastEvent.value = "新密码设置成功"
            result.value = resetPassword
        })
        return result
    }

    /**
     * The returned LiveData carries the response's repeat flag.
     */
    fun checkLoginName(account:String):MutableLiveData<Boolean>{
        val result = MutableLiveData<Boolean>()
        launchGo({
            var check= mService.checkLoginName(account)
            result.value = check.repeat
        })
        return result
    }

    /**
     * Like resetPassword, this returns a fresh LiveData that is set only if the request succeeds.
     */
    fun resetAccount(argMap: Map<String, String>):MutableLiveData<Boolean>{
        val result =  MutableLiveData<Boolean>()
        launchGo ({
            result.value = mService.resetAccount(argMap)
            defUI.toastEvent.value = "重置成功"
        })
        return result
    }

    fun getUpdateApkInfo():MutableLiveData<ApkInfoBean>{
        val result =  MutableLiveData<ApkInfoBean>()
        launchGo ({
            result.value = mService.getUpdateApkInfo()
        })
        return result
    }

}
