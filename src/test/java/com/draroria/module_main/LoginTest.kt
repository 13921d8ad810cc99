/*
 * Each test starts from a fresh login activity and drives it by typing into fields and tapping
 * views. It then checks the outcome through toasts, started activities, UserManager and the
 * server's SMS codes and captcha answers. Password login, the captcha shown after repeated
 * failures, the SMS flow with its countdown, the setup path for a non-activated account and the
 * agreement links are each covered once.
 */
package com.draroria.module_main

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.draroria.library_common.base.KBaseWebActivity
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.ui.activity.LoginActivity
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.ResetPwdActivity
import com.draroria.module_main.viewmodel.LoginViewModel
import com.draroria.relocation.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : AppTest() {
    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        // The privacy flag is set before launch. The intent started while the screen opens is then
        // discarded, so later nextStarted calls see only what a test's own taps start.
        UserManager.getInstance().firstPrivacy = true
        login = launch()
        nextStarted()
    }

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

    private fun tap(id: Int) = click(login.findViewById(id))

    /**
     * Passes once any activity of that class has been started, not when the login screen finishes.
     */
    private fun waitForStart(cls: Class<*>) = waitFor("${cls.simpleName} to open") { started(cls) != null }

    @Test
    fun passwordLoginNeedsAgreementAndStoresTheSession() {
        type(R.id.et_account, "zhangwei")
        type(R.id.et_pwd, "Zhang_2024")
        tap(R.id.cb_remember_account)
        // Without the agreement box checked, login is refused locally: the toast is there at once,
        // with no wait.
        tap(R.id.btn_login1)
        assertEquals("请勾选用户协议和隐私协议", toast())
        tap(R.id.cb_agreement)
        tap(R.id.btn_login1)
        waitForStart(MainActivity::class.java)
        val um = UserManager.getInstance()
        // The stored token carries the Bearer prefix. The user id and a non-empty refresh token
        // are stored from the same login.
        assertTrue(um.token.startsWith("Bearer "))
        assertEquals("1001", um.userId)
        assertTrue(um.refreshToken.isNotEmpty())
        // the remembered account fills the field on the next start
        assertEquals("zhangwei", launch<LoginActivity>().findViewById<EditText>(R.id.et_account).text.toString())
    }

    @Test
    fun wrongPasswordsMapTheirCodeThenAskForTheImageCaptcha() {
        type(R.id.et_account, "zhangwei")
        tap(R.id.cb_agreement)
        // Each of three wrong passwords maps the server's error code to the
        // wrong-account-or-password toast. Resetting the toasts makes the next wait see a fresh
        // one.
        repeat(3) {
            type(R.id.et_pwd, "Wrong_2024")
            tap(R.id.btn_login1)
            waitFor("error toast") { toast() == "帐号或密码错误" }
            ShadowToast.reset()
        }
        // The fourth attempt shows the captcha row and loads a captcha id. The server answers that
        // id, so the right password plus the answer then logs in.
        tap(R.id.btn_login1)
        val captchaRow = login.findViewById<View>(R.id.constraint_layout2)
        val viewModel = login.getViewModel() as LoginViewModel
        waitFor("captcha") { captchaRow.visibility == View.VISIBLE && viewModel.codeIdLiveData.value != null }
        type(R.id.et_pwd, "Zhang_2024")
        type(R.id.et_img_code, server.captchaAnswer(viewModel.codeIdLiveData.value))
        tap(R.id.btn_login1)
        waitForStart(MainActivity::class.java)
        assertTrue(UserManager.getInstance().loginStatus)
    }

    @Test
    fun showHidePassword() {
        // One tap switches the password field to showing plain text.
        tap(R.id.iv_img_pwd)
        assertTrue(login.findViewById<EditText>(R.id.et_pwd).transformationMethod is HideReturnsTransformationMethod)
    }

    @Test
    fun smsLoginChecksThePhoneCountsDownAndLogsIn() {
        tap(R.id.tv_check_login)
        tap(R.id.send_sms_captcha)
        assertEquals("请输入手机号码", toast())
        // An empty phone and a seven-digit phone each get their own toast before any code is sent.
        type(R.id.et_phone_num, "1380000")
        tap(R.id.send_sms_captcha)
        assertEquals("手机号不足11位", toast())
        type(R.id.et_phone_num, "13800000001")
        // a code before any was sent
        type(R.id.et_sms_captcha, "123456")
        tap(R.id.cb_agreement)
        // A code typed before any was sent is refused by the server as not sent or expired.
        tap(R.id.btn_login2)
        waitFor("no code toast") { toast() == "未发送短信或短信已过期" }
        tap(R.id.send_sms_captcha)
        val button = login.findViewById<TextView>(R.id.send_sms_captcha)
        // Sending starts the countdown, so the button stops being clickable straight away.
        assertFalse(button.isClickable)
        waitFor("sms code") { server.lastSmsCode("13800000001") != null }
        type(R.id.et_sms_captcha, server.lastSmsCode("13800000001"))
        tap(R.id.btn_login2)
        waitForStart(MainActivity::class.java)
        // After 61 virtual seconds, past the countdown, the button shows its get-code text again
        // and can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun smsLoginOfAnAccountNotActivatedOpensTheSetup() {
        tap(R.id.tv_check_login)
        type(R.id.et_phone_num, "13800000004")
        tap(R.id.send_sms_captcha)
        waitFor("sms code") { server.lastSmsCode("13800000004") != null }
        type(R.id.et_sms_captcha, server.lastSmsCode("13800000004"))
        // The box is checked directly instead of tapped, so it ends up checked whatever its
        // earlier state.
        login.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        tap(R.id.btn_login2)
        // An account that is not activated is sent to the setup screen instead of the main screen.
        waitForStart(ResetPwdActivity::class.java)
    }

    @Test
    fun agreementAndPrivacyOpenTheirPages() {
        tap(R.id.tv_agreement)
        val agreement = nextStarted()!!
        // Both links open the same web activity, with the page address passed in the URL extra.
        assertEquals(KBaseWebActivity::class.java.name, agreement.component!!.className)
        assertEquals("https://app.example/agreement.html", agreement.getStringExtra("URL"))
        tap(R.id.tv_privacy)
        assertEquals("https://app.example/privacy.html", nextStarted()!!.getStringExtra("URL"))
    }
}
