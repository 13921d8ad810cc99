/*
 * Shows the signed-in user's profile, links to the report, to-do and saved lists and to settings,
 * and a badge with the to-do count. Profile data comes from UserManager when it is cached;
 * otherwise it is fetched through the view model and shown when userLiveData emits. The badge
 * request is sent on every onResume, and the observer registered in initView applies the result.
 */
package com.draroria.module_main.ui.fragment

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.draroria.library_common.base.KBaseFragment
import com.draroria.library_common.manager.RouterManager
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.utils.ImageDisplayUtils
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentMineBinding
import com.draroria.module_main.ui.activity.SettingActivity
import com.draroria.module_main.viewmodel.HomeViewModel
import com.gyf.immersionbar.ImmersionBar

class MineFragment : KBaseFragment<HomeViewModel, FragmentMineBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        mBinding!!.let {
            // The header view is used as the title bar so that content sits below the status bar,
            // which gets dark icons.
            ImmersionBar.with(this).titleBar(R.id.cl_header).statusBarDarkFont(true).init()
            val userInfo = UserManager.getInstance().userInfo
            // Cached user info is shown directly; a fetch is made only when it is null.
            userInfo?.run {
                it.tvNickname.text = userInfo.name
                it.tvDesc.text = userInfo.organizationName
                ImageDisplayUtils.display(context!!, it.ivAvatar, userInfo.imgUrl)
            } ?: run {
                viewModel.getUserInfo()
                // This observer is registered only in the fetch branch, so a cached user never
                // receives later updates from userLiveData.
                viewModel.userLiveData.observe(this, Observer { info ->
                    it.tvNickname.text = info?.name
                    it.tvDesc.text = info?.organizationName
                    ImageDisplayUtils.display(context!!, it.ivAvatar, info?.imgUrl)
                })
            }

            it.myReport.setOnClickListener {
                RouterManager.getInstance().navigation("/mine/report_list")
            }
            it.toDo.setOnClickListener {
                RouterManager.getInstance().navigation("/mine/todo_list")
            }
            it.saved.setOnClickListener {
                RouterManager.getInstance().navigation("/mine/saved_list")
            }
            it.tvSetting.setOnClickListener {
                startActivity(Intent(context, SettingActivity::class.java))
            }


        }
        viewModel.let {
            // The badge shows the number of items in content, so three items show "3", and it is
            // hidden when content is empty.
            it.dealLiveData.observe(this, Observer {
                if (it.content.isNotEmpty()) {
                    mBinding!!.tvToDoCount.visibility = View.VISIBLE
                    mBinding!!.tvToDoCount.text = it.content.size.toString()
                } else {
                    mBinding!!.tvToDoCount.visibility = View.GONE
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from a list screen refreshes the to-do badge.
        viewModel.getDealContents("01", "1")
    }
}
