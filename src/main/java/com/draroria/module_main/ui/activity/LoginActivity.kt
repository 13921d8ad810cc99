/*
 * Runs a login screen with two forms, a password form (login1) and an SMS-code form (login2), and
 * a toggle that swaps them while status records which one is showing. Clicks go through onClick to
 * LoginViewModel calls. LiveData observers registered in initLoginWithPassword and
 * initLoginWithCaptcha handle the replies by showing an image captcha, showing error toasts or
 * opening MainActivity. UserManager keeps the remembered account, the remember-checkbox state and
 * the first-login and privacy flags between launches. onResume and onDestroy use um and
 * mCountDownTimerUtils, which are lateinit and assigned only by the helpers that initView calls.
 */
package com.draroria.module_main.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KBaseWebActivity
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.utils.DisplayUtil
import com.draroria.library_common.utils.ImageDisplayUtils
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityNewLoginBinding
import com.draroria.module_main.dialog.PrivacyDialogFragment
import com.draroria.module_main.utils.CountDownTimerUtils
import com.draroria.module_main.utils.KeyBoardHelper
import com.draroria.module_main.viewmodel.LoginViewModel
import java.io.IOException

class LoginActivity : KBaseActivity<LoginViewModel, ActivityNewLoginBinding>(),
    View.OnClickListener {
    private lateinit var um: UserManager
    /**
     * True while the password is shown as plain text; iv_img_pwd flips it together with the
     * field's transformation method and icon.
     */
    private var pwd_status = false
    /**
     * Id of the current image captcha from codeIdLiveData; it stays empty until the first image is
     * fetched and is sent with the typed image code.
     */
    private var codeId = ""
    private lateinit var mCountDownTimerUtils: CountDownTimerUtils
    /**
     * False while the password form is visible and true while the SMS form is visible; only
     * tv_check_login and onResume change it.
     */
    private var status = false

    /**
     * Set from the password-login response; while true, the image-code row is shown and btn_login1
     * sends codeId and the typed image code.
     */
    private var imgCode = false
    override fun setLayoutId() = R.layout.activity_new_login

    override fun initView() {
        initLoginWithPassword()
        initLoginWithCaptcha()
        popKeyBoard()

        mBinding.tvAgreement.setOnClickListener {
            KBaseWebActivity.WebActivity(this, "https://app.example/agreement.html")
        }
        mBinding.tvPrivacy.setOnClickListener {
            KBaseWebActivity.WebActivity(this, "https://app.example/privacy.html")
        }
        // The privacy dialog opens on every launch until UserManager's firstPrivacy flag is set.
        if (!UserManager.getInstance().firstPrivacy) {
            PrivacyDialogFragment.newInstance(supportFragmentManager)
        }

        mBinding.login1.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                defaultSetAgreement(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.login2.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                defaultSetAgreement(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Ticks the agreement box only when the typed text equals the stored local account, so a
     * returning user is pre-agreed; for example, with localAccount "abc", typing "abc" checks it
     * and "abcd" unchecks it again.
     */
    private fun defaultSetAgreement(string: String) {
        mBinding.cbAgreement.isChecked = string == um.localAccount
    }

    override fun onResume() {
        super.onResume()
        // A ticked remember box refills the account from UserManager; an unticked one wipes both
        // fields and the stored account, so nothing survives a pause.
        if (mBinding.login1.cbRememberAccount.isChecked) {
            mBinding.login1.etAccount.setText(um.account)
            um.checkStatus = true
        } else {
            mBinding.login1.etAccount.setText("")
            mBinding.login1.etPwd.setText("")
            um.account = ""
            um.checkStatus = false
        }

        // firstLogin forces the screen back to the password form with the SMS timer stopped;
        // onPause clears the flag, so this reset happens only on the first resume after the flag
        // is set.
        if (um.firstLogin) {
            mBinding.login2.sendSmsCaptcha.text = "获取验证码"
            mBinding.login2.sendSmsCaptcha.setTextColor(resources.getColor(R.color.theme_color))
            mBinding.login2.sendSmsCaptcha.isClickable = true
            mCountDownTimerUtils.cancel()
            status = false
            mBinding.tvCheckLogin.text = "验证码登录"
            mBinding.login1.llPswLogin.visibility = View.VISIBLE
            mBinding.login2.llPhoneLogin.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        um.firstLogin = false
    }

    private fun initLoginWithPassword() {
        um = UserManager.getInstance()
        with(mBinding) {
            tvCheckLogin.setOnClickListener(this@LoginActivity)
            login1.forgetPassword.setOnClickListener(this@LoginActivity)
            // Keeps UserManager's remembered account in step with the checkbox: ticking stores the
            // trimmed account text and unticking erases it.
            login1.cbRememberAccount.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The predicate trims every character up to and including the space, so
                    // control characters are stripped along with blanks.
                    um.account = login1.etAccount.text.toString().trim { it <= ' ' }
                    um.checkStatus = true
                } else {
                    um.account = ""
                    um.checkStatus = false
                }
            }
            login1.ivImgCode.setOnClickListener(this@LoginActivity)
            // The account text must be set before the checkbox state, because setting isChecked
            // can fire the listener above, which reads etAccount; in the other order an empty
            // field would overwrite the remembered account.
            login1.etAccount.setText(um.account)
            login1.cbRememberAccount.isChecked = um.checkStatus
            login1.ivImgPwd.setOnClickListener(this@LoginActivity)
            login1.btnLogin1.setOnClickListener(this@LoginActivity)
        }

        // A true result marks the user as logged in, opens MainActivity with CLEAR_TOP and closes
        // this screen.
        viewModel.loginLiveData.observe(this, {
            if (it) {
                UserManager.getInstance().loginFlag = true
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        })
        // When the reply asks for an image code, the captcha row appears and an image is fetched
        // instead of navigating; otherwise the login counts as successful. Any error description
        // is shown in both cases.
        viewModel.loginLiveDatas.observe(this, {
            imgCode = it.imgCode
            if (imgCode) {
                mBinding.login1.constraintLayout2.visibility = View.VISIBLE
                mBinding.login1.view.visibility = View.VISIBLE
                viewModel.getImgCode()
            } else {
                UserManager.getInstance().loginFlag = true
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            if (!TextUtils.isEmpty(it.error_description)) {
                ToastUtils.showShort(it.error_description)
            }
        })
        viewModel.codeIdLiveData.observe(this, {
            codeId = it
        })
        // After a new captcha image is shown, the image-code field is cleared so that an answer
        // typed for the old image is not sent with the new codeId.
        viewModel.byteArrayLiveData.observe(this, {
            try {
                ImageDisplayUtils.displayWithByte(mContext, mBinding.login1.ivImgCode, it!!)
                mBinding.login1.etImgCode.setText("")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Gap in pixels between the bottom of the login layout and the bottom of the screen; it stays
     * 0 until the posted measurement in popKeyBoard runs.
     */
    private var loginViewtoBottom = 0

    private fun initLoginWithCaptcha() {
        getSmsCode()  //获取验证码
        mBinding.login2.btnLogin2.setOnClickListener(this)
        // Only the not-activated case is handled here: it opens ResetPwdActivity and leaves this
        // screen on the stack.
        viewModel.onSmsLoginLiveData.observe(this, {
            if (!it.activated) {
                startActivity(Intent(mContext, ResetPwdActivity::class.java))
            }
        })
    }

    private fun getSmsCode() {
        mCountDownTimerUtils = CountDownTimerUtils(mBinding.login2.sendSmsCaptcha, 60000, 1000)
        mBinding.login2.sendSmsCaptcha.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        with(mBinding) {
            when (v?.id) {
                // Switching forms clears both forms' inputs and hides the captcha row first, so no
                // half-typed credentials carry over to the other mode.
                R.id.tv_check_login -> {
                    login1.etPwd.setText("")
                    login1.etImgCode.setText("")
                    login1.constraintLayout2.visibility = View.GONE
                    login1.view.visibility = View.GONE
                    login2.etPhoneNum.setText("")
                    login2.etSmsCaptcha.setText("")
                    if (!status) {
                        tvCheckLogin.text = "账号登录"
                        // The phone field was just cleared, so this compares an empty string with
                        // the stored local account.
                        defaultSetAgreement(login2.etPhoneNum.text.toString())
                        login1.llPswLogin.visibility = View.GONE
                        login2.llPhoneLogin.visibility = View.VISIBLE
                        status = true
                    } else {
                        tvCheckLogin.text = "验证码登录"
                        defaultSetAgreement(login1.etAccount.text.toString())
                        login1.llPswLogin.visibility = View.VISIBLE
                        login2.llPhoneLogin.visibility = View.GONE
                        // Returning to the password form restores the captcha row and fetches a
                        // new image if the server had asked for one, then stops any running SMS
                        // countdown and resets its button.
                        if (imgCode) {
                            mBinding.login1.constraintLayout2.visibility = View.VISIBLE
                            mBinding.login1.view.visibility = View.VISIBLE
                            viewModel.getImgCode()
                        }
                        status = false
                        if (mCountDownTimerUtils != null) {
                            login2.sendSmsCaptcha.text = "获取验证码"
                            login2.sendSmsCaptcha.setTextColor(resources.getColor(R.color.theme_color))
                            login2.sendSmsCaptcha.isClickable = true
                            mCountDownTimerUtils.cancel()
                        }
                    }
                }
                R.id.forget_password -> {
                    startActivity(Intent(mContext, ForgetPwdActivity::class.java))
                }
                R.id.iv_img_code -> {
                    viewModel.getImgCode()
                }
                R.id.iv_img_pwd -> {
                    if (!pwd_status) {
                        login1.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        pwd_status = true
                        login1.ivImgPwd.setImageResource(R.mipmap.icon_viewoff)
                        // Puts the cursor back at the end of the password after the transformation
                        // method changes.
                        login1.etPwd.setSelection(login1.etPwd.text.length)
                    } else {
                        login1.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                        login1.ivImgPwd.setImageResource(R.mipmap.icon_viewon)
                        pwd_status = false
                        login1.etPwd.setSelection(login1.etPwd.text.length)
                    }
                }
                R.id.btn_login1 -> {
                    //密码登陆
                    if (!cbAgreement.isChecked) {
                        showToast("请勾选用户协议和隐私协议")
                        return
                    }
                    KeyboardUtils.hideSoftInput(this@LoginActivity)
                    // With a captcha pending, the trimmed account, password and image code are
                    // sent together with codeId; otherwise only account and password go out.
                    if (imgCode) {
                        val account = login1.etAccount.text.toString().trim { it <= ' ' }
                        val password: String = login1.etPwd.text.toString().trim { it <= ' ' }
                        val imageCode: String = login1.etImgCode.text.toString().trim { it <= ' ' }
                        viewModel.accountLogin(account, password, codeId, imageCode)
                    } else {
                        viewModel.accountLogin(login1.etAccount.text.toString(), login1.etPwd.text.toString())
                    }
                    // The remember choice is saved again at submit time, so the stored account
                    // matches what was actually sent.
                    if (login1.cbRememberAccount.isChecked) {
                        um.account = login1.etAccount.text.toString().trim { it <= ' ' }
                        um.checkStatus = true
                    } else {
                        um.account = ""
                        um.checkStatus = false
                    }
                }
                R.id.send_sms_captcha -> {
                    //短信验证
                    val phone = login2.etPhoneNum.text.toString()
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号码")
                        return
                    }
                    // Entries shorter than 11 characters are rejected, so a ten-character entry
                    // produces a toast and no request; longer entries pass.
                    if (phone.length < 11) {
                        showToast("手机号不足11位")
                        return
                    }
                    KeyboardUtils.hideSoftInput(this@LoginActivity)
                    // The countdown on the send button starts before the request is made and is
                    // not tied to whether sending succeeds.
                    mCountDownTimerUtils.start()
                    viewModel.sendSmsByLogin(phone)
                }
                R.id.btn_login2 -> {
                    //短信登陆
                    if (!cbAgreement.isChecked) {
                        showToast("请勾选用户协议和隐私协议")
                        return
                    }
                    KeyboardUtils.hideSoftInput(this@LoginActivity)
                    val phoneNum: String = login2.etPhoneNum.text.toString().trim { it <= ' ' }
                    val code: String = login2.etSmsCaptcha.text.toString().trim { it <= ' ' }
                    viewModel.smsLogin(phoneNum, code)
                }
            }
        }
    }

    private fun popKeyBoard() {
        // post defers the measurement until after layout, when getLocationOnScreen and height are
        // real; for example, a 2000 px screen, a top at 1200 and a height of 500 give y = 800 and
        // a gap of 300.
        mBinding.layoutLogin.post(Runnable {
            val location = IntArray(2)
            mBinding.layoutLogin.getLocationOnScreen(location)
            //获取控件在屏幕y轴上的高度
            val y = DisplayUtil.getScreenHeight(mContext) - location[1]
            //控件距离底部的高度
            loginViewtoBottom = y - mBinding.layoutLogin.height
        })
        KeyBoardHelper(this).setOnKeyBoardStatusChangeListener(object :
            KeyBoardHelper.OnKeyBoardStatusChangeListener {
            override fun OnKeyBoardPop(keyBoardheight: Int) {
                // The form is raised by only the part of the keyboard that overlaps it; with a 700
                // px keyboard and a 300 px gap, it slides up 400 px over 360 ms.
                val dis = keyBoardheight - loginViewtoBottom
                animatorUp = ObjectAnimator.ofFloat(mBinding.layoutLogin, "translationY", 0f, -dis.toFloat())
                animatorUp!!.duration = 360
                animatorUp!!.interpolator = AccelerateDecelerateInterpolator()
                animatorUp!!.start()
            }

            override fun OnKeyBoardClose(oldKeyBoardheight: Int) {
                // The close animator is built once and reused for every later close, each time
                // starting from the form's current offset.
                if (animatorDown == null) {
                    animatorDown = ObjectAnimator.ofFloat(mBinding.layoutLogin, "translationY", 0f)
                    animatorDown!!.duration = 360
                    animatorDown!!.interpolator = AccelerateDecelerateInterpolator()
                }
                animatorDown!!.setFloatValues(mBinding.layoutLogin.translationY, 0f)
                animatorDown!!.start()
            }
        })
    }

    /**
     * A new up-animator is created on every keyboard pop, while animatorDown is built once and
     * reused.
     */
    private var animatorUp: ObjectAnimator? = null
    private var animatorDown: ObjectAnimator? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep updating the send button after the activity is
        // destroyed.
        mCountDownTimerUtils.cancel()
    }
}
