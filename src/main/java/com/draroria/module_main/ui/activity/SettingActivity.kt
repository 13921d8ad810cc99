/*
 * Shows the settings screen: a top bar whose back button closes it, a feedback row that opens
 * FeedBackActivity, and a logout action handed to UserManager.
 */
package com.draroria.module_main.ui.activity

import android.content.Intent
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivitySettingBinding
import com.gyf.immersionbar.ImmersionBar

class SettingActivity : KBaseActivity<KNoViewModel, ActivitySettingBinding>() {
    override fun setLayoutId(): Int = R.layout.activity_setting

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(mBinding!!.topBar.clTopBar)
                .statusBarDarkFont(true)
                .init()
        mBinding!!.topBar.tvTopTitle.text = "设置"
        mBinding!!.topBar.ibBack.setOnClickListener { finish() }

        mBinding!!.clFeedBack.setOnClickListener {
            //问题反馈
            startActivity(Intent(mContext, FeedBackActivity::class.java))
        }

        mBinding!!.tvLogout.setOnClickListener {
            // This listener neither finishes the screen nor navigates; any follow-up is up to
            // logout().
            UserManager.getInstance().logout()
        }
    }
}
