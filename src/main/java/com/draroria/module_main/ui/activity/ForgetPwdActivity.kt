/*
 * Password-reset screen: the user enters a phone number, SMS code, new password and its
 * confirmation, and the activity checks them locally before handing them to LoginViewModel.
 * initView styles the title bar, wires the click listeners and, through getSmsCode, creates the
 * countdown helper that later taps and onDestroy rely on. onClick dispatches by view id: cancel
 * closes the screen, confirm runs submit, the eye icons toggle password visibility with two
 * boolean flags, and the SMS button checks the number, starts the countdown and asks for a code.
 * submit stops at the first failed check with a toast; otherwise it sends the request and closes
 * the screen when the result arrives.
 */
package com.draroria.module_main.ui.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityForgetPasswordBinding
import com.draroria.module_main.utils.CountDownTimerUtils
import com.draroria.module_main.utils.Validator
import com.draroria.module_main.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * des：　描述 忘记密码
 */
class ForgetPwdActivity : KBaseActivity<LoginViewModel, ActivityForgetPasswordBinding>(), View.OnClickListener{
    /**
     * True while the new password shows as plain text; starts hidden and flips on each tap of its
     * eye icon.
     */
    private var pwd_status: Boolean = false
    /**
     * Same visibility flag, for the confirmation field.
     */
    private var conform_status: Boolean = false
    /**
     * Set in getSmsCode during initView; onClick and onDestroy use it with !!, so both depend on
     * initView having run first.
     */
    var mCountDownTimerUtils: CountDownTimerUtils? = null
    /**
     * These four fields are filled by submit from the trimmed inputs and read only there.
     */
    private var phoneNum: String? = null
    private var smsCode: String? = null
    private var newPwd: String? = null
    private var conformPwd: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView() {

        val binding = mBinding
        ImmersionBar.with(this)
            .titleBar(binding.topBar)
            .statusBarDarkFont(true)
            .init()

        binding.tvTopTitle.text="忘记密码"
        binding.tvTopLeft.text="取消"
        binding.tvTopRight.text="确定"
        binding.tvTopLeft.setOnClickListener (this)
        binding.tvTopRight.setOnClickListener (this)
        binding.ivNewPwd.setOnClickListener(this)
        binding.ivConformPwd.setOnClickListener(this)
        getSmsCode()
    }

    /**
     * Each id has its own if rather than else-if; the ids differ, so each tap runs at most one
     * branch.
     */
    override fun onClick(v: View?) {
        v?.apply {
            if (R.id.tv_top_left == v.id) {//取消
                finish()
            }

            if (R.id.tv_top_right==v.id) {//确定
                submit()
            }

            if (R.id.iv_new_pwd==v.id) {//显示/隐藏新密码
                if (!pwd_status) {
                    mBinding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivNewPwd.setImageResource(R.mipmap.icon_viewoff)
                    // Puts the cursor back at the end of the text after the transformation is
                    // swapped.
                    mBinding.etNewPwd.setSelection(mBinding.etNewPwd.getText().length)
                    pwd_status = true
                } else {
                    mBinding.etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    mBinding.ivNewPwd.setImageResource(R.mipmap.icon_viewon)
                    mBinding.etNewPwd.setSelection(mBinding.etNewPwd.getText().length)
                    pwd_status = false
                }
            }

            if (R.id.iv_conform_pwd==v.id) {
                if (!conform_status) {
                    mBinding.etConformPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    mBinding.ivConformPwd.setImageResource(R.mipmap.icon_viewoff)
                    mBinding.etConformPwd.setSelection(mBinding.etConformPwd.getText().length)
                    conform_status = true
                } else {
                    mBinding.etConformPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    mBinding.ivConformPwd.setImageResource(R.mipmap.icon_viewon)
                    mBinding.etConformPwd.setSelection(mBinding.etConformPwd.getText().length)
                    conform_status = false
                }
            }

            // Only emptiness and a minimum of 11 characters are checked, and the text is not
            // trimmed, so a 12-character entry passes while "1380013800" (10 characters) is
            // rejected.
            if (R.id.send_sms_captcha==v.id) {//获取验证码
                val number = mBinding.etPhoneNum.getText().toString()
                if (TextUtils.isEmpty(number)) {
                    showToast("请输入手机号码")
                    return;
                }

                if (number.length < 11) {
                    showToast("手机号不足11位")
                    return
                }

                KeyboardUtils.hideSoftInput(this@ForgetPwdActivity)
                    // The countdown starts once the local checks pass, whatever the send request
                    // later returns.
                    mCountDownTimerUtils!!.start()
                viewModel.sendSmsForget(number)
            }
        }
    }

    private fun getSmsCode() {
        val binding = mBinding
        // Binds the helper to the SMS button with 60000 and 1000 as its millisecond arguments.
        mCountDownTimerUtils = CountDownTimerUtils(binding.sendSmsCaptcha, 60000, 1000)
        binding.sendSmsCaptcha.setOnClickListener(this)
    }

    private fun submit() {
         phoneNum = mBinding.etPhoneNum.text.toString().trim()
         smsCode = mBinding.etSmsCaptcha.text.toString().trim()
         newPwd= mBinding.etNewPwd.text.toString().trim()
         conformPwd = mBinding.etConformPwd.text.toString().trim()

        // Because || short-circuits, the !! is reached only when the text is not empty.
        if (TextUtils.isEmpty(phoneNum) || phoneNum!!.length < 11) {
            showToast("手机号不足11位")
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast("验证码不能为空")
            return
        }


        if (TextUtils.isEmpty(newPwd)) {
            showToast("新密码不能为空")
            return
        }

        // The password format rule lives in Validator; the toast text only describes it to the
        // user.
        if (!Validator.isPassword(newPwd)) {
            showToast("新密码格式不正确，需要是：8-14位的英文字母、数字和下划线的组合，请重新输入")
            return
        }

        if (TextUtils.isEmpty(conformPwd)) {
            showToast("确认密码不能为空")
            return
        }

        // On a mismatch both password fields are cleared and focus returns to the new password,
        // while the phone number and code stay filled in.
        if (newPwd != conformPwd) {
            showToast("新密码与确认密码不一致")
            mBinding.etNewPwd.setText("")
            mBinding.etConformPwd.setText("")
            mBinding.etNewPwd.setFocusable(true)
            mBinding.etNewPwd.setFocusableInTouchMode(true)
            mBinding.etNewPwd.requestFocus()
            return
        }

        KeyboardUtils.hideSoftInput(this@ForgetPwdActivity)
        // Only three keys are sent; the confirmation is compared locally and never leaves the
        // screen.
        val map = LinkedHashMap<String, String>()
        map.put("cellPhone",phoneNum!!)
        map.put("smsCode",smsCode!!)
        map.put("newPassword",newPwd!!)
        viewModel.resetPassword(map)
            .observe(this, Observer {
                finish()
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtils!!.cancel()
    }


}
