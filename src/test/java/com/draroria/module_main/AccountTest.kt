/*
 * Each test drives a real activity or view model, then reads the outcome from toasts, UserManager,
 * started intents or the records kept by server. Where the work is asynchronous, a test waits on a
 * condition before asserting; purely local checks are asserted at once. Looper time is advanced
 * virtually where a schedule is involved.
 */
package com.draroria.module_main

import android.os.Looper
import android.widget.EditText
import com.draroria.library_common.base.KBaseModel
import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.net.ERROR
import com.draroria.library_common.net.ExceptionHandle
import com.draroria.module_main.ui.activity.ForgetPwdActivity
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.ResetPwdActivity
import com.draroria.module_main.utils.Validator
import com.draroria.module_main.viewmodel.HomeViewModel
import com.draroria.module_main.viewmodel.LoginViewModel
import com.draroria.relocation.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.time.Duration

/** Forgot password, first-login setup, token refresh, the update check and error mapping. */
class AccountTest : AppTest() {

    @Test
    fun forgotPasswordChecksInOrderThenTheNewPasswordLogsIn() {
        val forget = launch<ForgetPwdActivity>()
        fun type(id: Int, text: String) = forget.findViewById<EditText>(id).setText(text)
        fun submitSays(message: String) {
            click(forget.findViewById(R.id.tv_top_right))
            assertEquals(message, toast())
        }
        // With every field blank, the first failing check is the phone length. Each later submit
        // proves the earlier fields pass and exposes the next check in order: phone, SMS code, new
        // password, its format, confirmation, then equality.
        submitSays("手机号不足11位")
        type(R.id.et_phone_num, "13800000001")
        submitSays("验证码不能为空")
        click(forget.findViewById(R.id.send_sms_captcha))
        // The code exists only once the send request has reached the server, so the test waits for
        // it before typing it.
        waitFor("sms code") { server.lastSmsCode("13800000001") != null }
        type(R.id.et_sms_captcha, server.lastSmsCode("13800000001"))
        submitSays("新密码不能为空")
        type(R.id.et_new_pwd, "short")
        submitSays("新密码格式不正确，需要是：8-14位的英文字母、数字和下划线的组合，请重新输入")
        type(R.id.et_new_pwd, "New_pass_24")
        submitSays("确认密码不能为空")
        type(R.id.et_conform_pwd, "Other_24")
        submitSays("新密码与确认密码不一致")
        type(R.id.et_new_pwd, "New_pass_24")
        type(R.id.et_conform_pwd, "New_pass_24")
        // All local checks now pass. A wrong six-digit code therefore reaches the server and must
        // be refused there.
        type(R.id.et_sms_captcha, "000000")
        click(forget.findViewById(R.id.tv_top_right))
        waitFor("wrong code") { toast() == "短信验证码不正确，请重新获取验证码" }
        // No success toast may have shown at any point before the correct code is submitted.
        assertFalse(shadowOf(app).shownToasts.any { texts(it.view!!).contains("新密码设置成功") })
        type(R.id.et_sms_captcha, server.lastSmsCode("13800000001"))
        click(forget.findViewById(R.id.tv_top_right))
        // A finished activity marks the reset as done. Signing in with the new password proves it
        // took effect.
        waitFor("reset") { forget.isFinishing }
        login("zhangwei", "New_pass_24")
    }

    @Test
    fun passwordRule() {
        // These cases pin the bounds. Lengths 8 and 14 pass and 7 and 15 fail. Letters alone are
        // enough, a hyphen is refused, and null gives false rather than throwing.
        assertTrue(Validator.isPassword("Abc_1234"))
        assertTrue(Validator.isPassword("A".repeat(14)))
        assertFalse(Validator.isPassword("Abc_123"))
        assertFalse(Validator.isPassword("A".repeat(15)))
        assertFalse(Validator.isPassword("Abc-1234"))
        assertFalse(Validator.isPassword(null))
    }

    /** An account not yet activated signs in by SMS, then names itself. */
    private fun smsLoginNotActivated(): LoginViewModel {
        // The SMS login runs on a bare view model, with no activity. Its result lands in
        // onSmsLoginLiveData, which the wait checks.
        val viewModel = LoginViewModel()
        viewModel.sendSmsByLogin("13800000004")
        waitFor("sms code") { server.lastSmsCode("13800000004") != null }
        viewModel.smsLogin("13800000004", server.lastSmsCode("13800000004"))
        waitFor("sms login") { viewModel.onSmsLoginLiveData.value != null }
        return viewModel
    }

    @Test
    fun firstLoginSetupRefusesATakenNameThenResetsTheAccount() {
        smsLoginNotActivated()
        val reset = launch<ResetPwdActivity>()
        fun type(id: Int, text: String) = reset.findViewById<EditText>(id).setText(text)
        // A login name already held by another account must be refused with the exists toast
        // before setup can succeed.
        type(R.id.et_account, "zhangwei")
        type(R.id.et_new_pwd, "Zhao_xin_24")
        type(R.id.et_conform_pwd, "Zhao_xin_24")
        click(reset.findViewById(R.id.tv_top_right))
        waitFor("taken toast") { toast() == "当前登录名已经存在" }
        type(R.id.et_account, "zhaoxin_new")
        type(R.id.et_new_pwd, "Zhao_xin_24")
        type(R.id.et_conform_pwd, "Zhao_xin_24")
        click(reset.findViewById(R.id.tv_top_right))
        waitFor("reset") { reset.isFinishing }
        // Completing setup signs the session out, so only the new name and password can log in
        // afterwards.
        assertFalse(UserManager.getInstance().loginStatus)
        login("zhaoxin_new", "Zhao_xin_24")
    }

    @Test
    fun firstLoginSetupCancelClearsTheSession() {
        smsLoginNotActivated()
        // Cancel leaves the user id as an empty string. The stale-token logout below leaves it
        // null, so the two paths clear the session differently.
        click(launch<ResetPwdActivity>().findViewById(R.id.tv_top_left))
        assertFalse(UserManager.getInstance().loginStatus)
        assertEquals("", UserManager.getInstance().userId)
    }

    @Test
    fun mainRefreshesTheTokenEveryTwoMinutes() {
        login()
        launch<MainActivity>()
        val first = UserManager.getInstance().refreshToken
        // Advancing the main looper two virtual minutes fires the scheduled refresh. The wait
        // needs the login status set again, and a changed refresh token proves a refresh happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor("refreshed token") { UserManager.getInstance().loginStatus }
        val second = UserManager.getInstance().refreshToken
        assertNotEquals(first, second)
        // A second two-minute step must change the token again, so the refresh repeats rather than
        // running once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor("second refresh") { UserManager.getInstance().loginStatus && UserManager.getInstance().refreshToken != second }
    }

    @Test
    fun mainDownloadsANewerVersionAndHandsItToTheInstaller() {
        // No login comes first: opening the main screen alone is enough to start the update check.
        launch<MainActivity>()
        var install: android.content.Intent? = null
        waitFor("installer") {
            // Drains every intent started so far and takes the first one with the APK MIME type.
            // It keeps an earlier find when a later pass finds none.
            install = generateSequence { nextStarted() }.firstOrNull { it.type == "application/vnd.android.package-archive" } ?: install
            install != null
        }
        assertTrue(install!!.data.toString().endsWith("1.1.0.apk"))
    }

    @Test
    fun staleTokenLogsOut() {
        login()
        // The server refuses this token, so fetching user info must end the session and null the
        // user id.
        UserManager.getInstance().setToken("stale")
        HomeViewModel().getUserInfo()
        waitFor("logout") { !UserManager.getInstance().loginStatus }
        assertEquals(null, UserManager.getInstance().userId)
    }

    @Test
    fun errorsMapToTheirMessagesAndReachTheCrashLog() {
        // Connection and timeout exceptions map to their fixed ERROR messages. Login code 4000
        // maps to its own message, while text that is not a known code, such as the
        // account-abnormal message, is returned as the message itself.
        assertEquals(ERROR.NETWORD_ERROR.value, ExceptionHandle.handleException(ConnectException()).errMsg)
        assertEquals(ERROR.TIMEOUT_ERROR.value, ExceptionHandle.handleException(SocketTimeoutException()).errMsg)
        assertEquals(ERROR.LOGIN_ERROR_4000.value, ExceptionHandle.handleLoginError("4000", Exception()).errMsg)
        assertEquals("账户异常", ExceptionHandle.handleLoginError("账户异常", Exception()).errMsg)
        // Handling these exceptions must also leave at least one entry under this log tag.
        assertTrue(ShadowLog.getLogsForTag("UmengException").isNotEmpty())
    }

    @Test
    fun cachedCallAsksTheServerWithoutALocalValueAndUnknownFilesGetAType() {
        val model = object : KBaseModel() {}
        var saved: String? = null
        // The local read returns null, so the remote lambda runs. Its data is returned and also
        // passed to the save lambda, so both values equal remote.
        val data = runBlocking { model.NetCacheCall({ KBaseResponse("remote", success = true, apiMessage = "", error = "", error_description = "") }, { null }, { saved = it }) }
        assertEquals(listOf("remote", "remote"), listOf(data, saved))
        // A file extension with no known MIME type falls back to text/plain.
        assertEquals("text/plain", model.getMimeType(File("notes.unknownext")))
    }
}
