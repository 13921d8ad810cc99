package com.draroria.module_mine.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityTodoBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.ui.adapter.TodoAdatper
import com.draroria.module_mine.viewmodel.MineViewModel
import com.gyf.immersionbar.ImmersionBar

class TodoActivity : KBaseActivity<MineViewModel, ActivityTodoBinding>() {

    private val mAdapter by lazy { TodoAdatper() }

    private var page = 1

    override fun setLayoutId(): Int {
        return R.layout.activity_todo
    }

    override fun initView() {
        mBinding!!.apply {
            topBar.apply {
                ImmersionBar.with(this@TodoActivity).titleBar(clTopBar).statusBarDarkFont(true)
                    .init()
                tvTopTitle.text = "我的待办"
                ibBack.setOnClickListener {
                    finish()
                }
            }
            rcv.adapter = mAdapter
            refresh.setOnRefreshListener {
                page = 1
                viewModel.getDealContents("01", "1", page)
            }.setOnLoadMoreListener {
                // Once the empty view is shown there is nothing to page past, so load-more just
                // stops its spinner.
                if (!mAdapter.hasEmptyView()) {
                    page++
                    viewModel.getDealContents("01", "1", page)
                } else {
                    it.finishLoadMore()
                }
            }
        }
        viewModel.dealLiveData.observe(this, Observer {
            // An empty response sets the empty view, and nothing here removes it again. After
            // that, load-more only stops its spinner.
            if (it.content.isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_view)
            }
            this.setAdapter(it)
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val content = mAdapter.data.get(position)
            val intent = Intent(mContext, TodoDetailsActivity::class.java)
            intent.putExtra("from_to_do", content)
            startActivity(intent)
        }
    }

    private fun setAdapter(it: DealBean) {
        // `page` decides how the data is used. For page 1 the list is replaced and the refresh
        // spinner stops. For page 3, say, the items are appended and the load-more spinner stops.
        if (page == 1) {
            mAdapter.setNewInstance(it.content)
            mBinding!!.refresh.finishRefresh()
        } else {
            mAdapter.addData(it.content)
            mBinding!!.refresh.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // `onResume` also runs when the screen is first shown, so the first load happens here and
        // not in `initView`. Returning from the details screen reloads from page 1.
        page = 1
        viewModel.getDealContents("01", "1", page)
    }
}
