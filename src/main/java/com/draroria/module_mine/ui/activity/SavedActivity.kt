/*
 * Shows a paged list of saved drafts that the user can reopen, delete or refresh. The view model's
 * dealLiveData feeds every response into setAdapter. The shared page counter decides whether a
 * response replaces the list or is appended to it. Pull-to-refresh and onResume both reset the
 * counter to 1, and load-more increments it. Deleting a row sends deleteSaved for its id and drops
 * the row locally without waiting for a reload. Tapping a row opens the report route with that id
 * and a from_saved flag.
 */
package com.draroria.module_mine.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivitySavedBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.ui.adapter.SavedAdapter
import com.draroria.module_mine.viewmodel.MineViewModel
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.gyf.immersionbar.ImmersionBar

class SavedActivity : KBaseActivity<MineViewModel, ActivitySavedBinding>() {

    private val mAdapter by lazy { SavedAdapter() }

    /**
     * Page counter shared by the refresh listeners, onResume and setAdapter. A value of 1 means
     * the next response replaces the list, and anything higher means it is appended.
     */
    private var page = 1

    override fun setLayoutId() = R.layout.activity_saved

    override fun initView() {
        mBinding!!.topBar.apply {
            ImmersionBar.with(this@SavedActivity).titleBar(clTopBar).statusBarDarkFont(true).init()
            tvTopTitle.text = "我的暂存"
            ibBack.setOnClickListener {
                finish()
            }
        }

        mBinding!!.rcv.adapter = mAdapter
        mBinding!!.refresh
            .setOnRefreshListener {
                page = 1
                getViewModel().getDealContents("00", "1", page)
            }
            .setOnLoadMoreListener {
                page++
                getViewModel().getDealContents("00", "1", page)
            }
        getViewModel().dealLiveData.observe(this) {
            // The empty view is only registered when a response has no content.
            if (it.content.isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_view)
            }
            setAdapter(it)
            // This listener is registered again on every emission of dealLiveData.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_delete -> {
                        val element = adapter.data[position] as DealBean.Content
                        // The delete request is only sent when the form id is non-null, but the
                        // row is removed locally either way.
                        element.form.id?.let {
                            getViewModel().deleteSaved(it)
                        }
                        // The swipe menu with id es is located through the activity's view tree
                        // and reset before its row is removed.
                        findViewById<EasySwipeMenuLayout>(R.id.es)?.resetStatus()
                        adapter.removeAt(position)
                    }
                    R.id.content -> {
                        val element = adapter.data[position] as DealBean.Content
                        ARouter.getInstance().build("/main/report")
                                .withString("id", element.form.id)
                                .withBoolean("from_saved", true)
                                .navigation()

                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Example: after two load-mores, page is 3, so the content is appended and load-more is
     * finished. After a refresh, page is 1, so the list is replaced.
     */
    private fun setAdapter(it: DealBean) {
        if (page == 1) {
            mAdapter.setNewInstance(it.content)
            mBinding!!.refresh.finishRefresh()
        } else {
            mAdapter.addData(it.content)
            mBinding!!.refresh.finishLoadMore()
        }
    }

    /**
     * Reloads page 1 every time the screen returns to the foreground, such as after leaving the
     * report screen.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getViewModel().getDealContents("00", "1", page)
        mAdapter.notifyDataSetChanged()
    }
}
