/*
 * Lets a user set an account name and password, checking the input locally before asking
 * LoginViewModel whether the name is free and then submitting it. initView sets up the top bar and
 * routes four clickable views to onClick, which cancels, submits or toggles password visibility.
 * submit runs its checks in a fixed order and stops at the first failure with a toast. Only when
 * every check passes does it chain the name check into resetAccount. Cancelling and a successful
 * reset both clear the tokens held in UserManager, set firstLogin to true and close the screen.
 */
package com.draroria.module_main.ui.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityResetPasswordBinding
import com.draroria.module_main.utils.Validator
import com.draroria.module_main.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar

class ResetPwdActivity : KBaseActivity<LoginViewModel, ActivityResetPasswordBinding>(), View.OnClickListener {
    /**
     * Trimmed values captured by the latest submit call; the observers read account and newPwd
     * when they fire, so a later submit overwrites what they send.
     */
    private var account: String? = null
    private var newPwd: String? = null
    private var conformPwd: String? = null
    /**
     * True while the matching field uses HideReturnsTransformationMethod (text visible), false
     * while it uses PasswordTransformationMethod.
     */
    private var pwd_status = false
    private var conform_status = false


    override fun setLayoutId(): Int = R.layout.activity_reset_password

    /**
     * Assigned in initView; onClick and submit read it, so initView must run before any click is
     * handled.
     */
    private lateinit var um: UserManager
    override fun initView() {
        um = UserManager.getInstance()
        ImmersionBar.with(this)
                .titleBar(mBinding!!.topBar)
                .statusBarDarkFont(true)
                .init()
        mBinding!!.tvTopTitle.text = "设置账号密码"
        mBinding!!.tvTopLeft.text = "取消"
        mBinding!!.tvTopRight.text = "确定"

        mBinding!!.tvTopLeft.setOnClickListener(this)
        mBinding!!.tvTopRight.setOnClickListener(this)
        mBinding!!.ivNewPwd.setOnClickListener(this)
        mBinding!!.ivConformPwd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (R.id.tv_top_left == v.id) {
                // Cancel wipes the stored token, refresh token and user id and marks firstLogin
                // true before closing.
                um.token = ""
                um.refreshToken = ""
                um.userId = ""
                um.firstLogin = true
                finish()
            }
            if (R.id.tv_top_right == v.id) {//确认

                submit()

            }

            if (R.id.iv_new_pwd == v.id) {//密码可见或者不可见
                // Each tap flips the state: from false it shows the text with the off icon and
                // stores true, and from true it masks the text again and stores false.
                pwd_status = if (!pwd_status) {
                    mBinding!!.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding!!.ivNewPwd.setImageResource(R.mipmap.icon_viewoff)
                    // Keeps the caret after the last character once the display mode changes.
                    mBinding!!.etNewPwd.setSelection(mBinding!!.etNewPwd.text.length)
                    true
                } else {
                    mBinding!!.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding!!.ivNewPwd.setImageResource(R.mipmap.icon_viewon)
                    mBinding!!.etNewPwd.setSelection(mBinding!!.etNewPwd.text.length)
                    false
                }
            }
            // Same toggle as above for the confirmation field, tracked separately by
            // conform_status.
            if (R.id.iv_conform_pwd == v.id) {
                conform_status = if (!conform_status) {
                    mBinding!!.etConformPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding!!.ivConformPwd.setImageResource(R.mipmap.icon_viewoff)
                    mBinding!!.etConformPwd.setSelection(mBinding!!.etConformPwd.text.length)
                    true
                } else {
                    mBinding!!.etConformPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding!!.ivConformPwd.setImageResource(R.mipmap.icon_viewon)
                    mBinding!!.etConformPwd.setSelection(mBinding!!.etConformPwd.text.length)
                    false
                }
            }
        }
    }

    private fun submit() {
        // Inputs are trimmed, so leading or trailing spaces never count toward lengths or the
        // match check.
        account = mBinding!!.etAccount.text.toString().trim()
        newPwd = mBinding!!.etNewPwd.text.toString().trim()
        conformPwd = mBinding!!.etConformPwd.text.toString().trim()
        // Checks run top to bottom and the first failure shows its message and returns, so an
        // empty account hides any password error.
        when {
            TextUtils.isEmpty(account) -> {
                showToast("账号不能为空")
                return
            }
            // Only a lower bound is enforced here: "abcd" (4 characters) is rejected and "abcde"
            // (5) passes.
            account!!.length < 5 -> {
                showToast("账号长度不正确，需要是：5-20位字符，请重新输入")
                return
            }
            TextUtils.isEmpty(newPwd) -> {
                showToast("新密码不能为空")
                return
            }
            Validator.isPassword(newPwd).not() -> {
                showToast("新密码格式不正确，需要是：8-14位的英文字母、数字和下划线的组合，请重新输入")
                return
            }
            TextUtils.isEmpty(conformPwd) -> {
                showToast("确认密码不能为空")
                return
            }
            // A mismatch clears both password fields and moves focus back to the new-password
            // field for re-entry.
            newPwd != conformPwd -> {
                showToast("新密码与确认密码不一致")
                mBinding!!.etNewPwd.setText("")
                mBinding!!.etConformPwd.setText("")
                mBinding!!.etNewPwd.isFocusable = true
                mBinding!!.etNewPwd.isFocusableInTouchMode = true
                mBinding!!.etNewPwd.requestFocus()
                return
            }
            else -> {
                KeyboardUtils.hideSoftInput(this)
                // A false result goes on to the reset request, and a true result shows a toast
                // saying the login name already exists.
                viewModel.checkLoginName(account!!).observe(this, {
                    if (it.not()) {
                        val params = mutableMapOf<String, String>()
                        params["loginName"] = account!!
                        params["newPassword"] = newPwd!!

                        // On success the tokens are cleared and firstLogin is set to true before
                        // finishing, with userId left as it is; a false result leaves the screen
                        // open with no message.
                        viewModel.resetAccount(params).observe(this, {
                            if (it) {
                                um.token = ""
                                um.refreshToken = ""
                                um.firstLogin = true
                                finish()
                            }
                        })

                    } else {
                        ToastUtils.showShort("当前登录名已经存在")
                    }
                })


            }
        }
    }


}
