/*
 * Hosts the main screen: two tab pages, home and mine, in a pager whose tab clicks switch pages
 * only for a logged-in user and otherwise open LoginActivity. On start, initView registers the
 * push alias and requests location permissions. It offers a dialog that opens app settings when
 * notifications are off, builds the tabs, watches the view model's update info and schedules a
 * token refresh. The refresh runnable reposts itself on the shared handler every two minutes until
 * no refresh token is left, and onDestroy removes it. Back must be pressed twice within two
 * seconds to leave.
 */
package com.draroria.module_main.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.draroria.library_common.base.BaseFragmentAdapter
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.bean.ApkInfoBean
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.push.PushHelper
import com.draroria.library_common.utils.StringUtils
import com.draroria.library_common.utils.UpdateUtil
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityMainBinding
import com.draroria.module_main.ui.fragment.HomeFragment
import com.draroria.module_main.ui.fragment.MineFragment
import com.draroria.module_main.viewmodel.LoginViewModel
import com.google.android.material.tabs.TabLayout
import com.umeng.message.PushAgent

import java.lang.ref.WeakReference

class MainActivity : KBaseActivity<LoginViewModel, ActivityMainBinding>() {

    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds; 0 until the
     * first press.
     */
    private var mPreTime: Long = 0


    private val fragments = ArrayList<Fragment>()
    private var mHomeFragment //首页Fragment
            : HomeFragment? = null
    private var mMineFragment //我的Fragment
            : MineFragment? = null

    private var mFragmentManager: FragmentManager? = null

    /**
     * 获取layout
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        //友盟推送开启应用统计
        PushAgent.getInstance(this).onAppStart();
        // Binds the push alias to the current user id with alias type "201"; the callback only
        // logs whether it worked.
        PushAgent.getInstance(this).setAlias(UserManager.getInstance().getUserId(), "201") { bResult, msg -> Log.i(PushHelper.TAG, "setAlias " + bResult + " msg:" + msg) }
        //定位权限
        PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION).request()
        //显示通知
        if (!NotificationUtils.areNotificationsEnabled()) {
            val dialog: AlertDialog = AlertDialog.Builder(this).create()
            // The dialog is shown before its content view is replaced, because an AlertDialog
            // installs its own layout when first shown and would cover a view set earlier.
            dialog.show()
            val view = View.inflate(this, R.layout.dialog_notify, null)
            dialog.setContentView(view)
            view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                dialog.cancel()
                // Confirm closes the dialog and opens the system app details page, where
                // notifications can be turned on.
                PermissionUtils.launchAppDetailsSettings()
            }
            view.findViewById<TextView>(R.id.tv_off).setOnClickListener {
                dialog.cancel()
            }
        }
        mFragmentManager = supportFragmentManager
        initTab()

        //更新
        viewModel.getUpdateApkInfo().observe(this, Observer { t -> if (t?.id != null) startUpdate(t) })
        // The token refresh starts here and then reposts itself.
        handler.postDelayed(runnable, 2 * 60 * 1000.toLong())

    }

    private fun initTab() {
        val tabs: MutableList<Int> = ArrayList()
        val imgs = intArrayOf(R.drawable.tab_home, R.drawable.tab_mine)
        tabs.add(R.string.ic_tab_home_txt)
        tabs.add(R.string.ic_tab_mine_txt)
        if (mHomeFragment == null) mHomeFragment = HomeFragment()
        fragments.add(mHomeFragment!!)
        if (mMineFragment == null) mMineFragment = MineFragment()
        fragments.add(mMineFragment!!)
        mBinding!!.vp.setCanScroll(false)
        // The limit equals the page count (2), so neither fragment is torn down while the other
        // page is visible.
        mBinding!!.vp.offscreenPageLimit = fragments.size
        mBinding!!.vp.adapter = BaseFragmentAdapter(mFragmentManager, fragments)
        mBinding!!.tab.setupWithViewPager(mBinding!!.vp)
        for (i in 0 until tabs.size) {
            val tab: TabLayout.Tab = mBinding!!.tab.getTabAt(i)!!
            tab.setCustomView(R.layout.item_main_tab)
            val view: View = tab.customView!!
            view.findViewById<TextView>(R.id.tv_tab_name).setText(tabs[i])
            view.findViewById<ImageView>(R.id.iv_tab_icon).setImageResource(imgs[i])
            // The view id holds the tab index i, which the click listener reads back as the page
            // to show.
            view.id = i
            view.setOnClickListener {
                // Taps while logged out open LoginActivity and leave the current page unchanged.
                if (!UserManager.getInstance().getLoginStatus()) { //未登录
                    startActivity(Intent(this, LoginActivity::class.java))
                } else mBinding!!.vp.currentItem = it.id
            }
        }

    }

    override fun onBackPressed() {
        // Example: a press at 10,000 ms stores mPreTime; a second at 11,500 ms gives 1,500, which
        // is not over 2000, so the activity exits; one at 12,500 ms gives 2,500 and shows the hint
        // again.
        if (System.currentTimeMillis() - mPreTime > 2000) {
            showToast("再按一次退出")
            mPreTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    private var refresh_token = ""
    private var handler: MyHandler = MyHandler(this)
    /**
     * Clears the stored access token, then asks the view model to refresh it with the saved
     * refresh token and reposts itself 120,000 ms (2 × 60 × 1000) later. If the refresh token is
     * empty it returns before reposting, so the cycle ends.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            UserManager.getInstance().setToken("")
            refresh_token = UserManager.getInstance().getRefreshToken()
            if (TextUtils.isEmpty(refresh_token)) return
            viewModel.refreshToken(refresh_token)
            handler.postDelayed(this, 2 * 60 * 1000.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending runnable stops a token refresh from running after the activity is
        // destroyed.
        handler.removeCallbacks(runnable)
    }

    //新版本迭代
    private fun startUpdate(data: ApkInfoBean) {

        // The update starts only when StringUtils.isUpdate accepts the server's version string.
        if (StringUtils.isUpdate(data.version)) {
            // 更新app
            UpdateUtil.updateApp(this, data)
        }
    }

    private class MyHandler(activity: MainActivity) : Handler() {
        var weakReference: WeakReference<MainActivity> = WeakReference(activity)
    }


}
