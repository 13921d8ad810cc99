/*
 * Lists the reports for one status in a paged list with pull-to-refresh and load-more, and opens
 * ReportDetailActivity for a tapped row. The status comes from the newInstance argument, and every
 * request calls getReports with the fixed second argument "1" and the current page. The shared
 * page field decides how a reportLiveData result is applied: page 1 replaces the list and ends the
 * refresh, while a higher page appends and ends load-more. onResume resets to page 1 and reloads
 * each time the fragment resumes.
 */
package com.draroria.module_mine.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.draroria.library_common.base.KBaseFragment
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentReportListBinding
import com.draroria.module_mine.model.bean.ReportBean
import com.draroria.module_mine.ui.activity.ReportDetailActivity
import com.draroria.module_mine.ui.adapter.ReportAdapter
import com.draroria.module_mine.viewmodel.MineViewModel

class ReportResultFragment : KBaseFragment<MineViewModel, FragmentReportListBinding>() {
    companion object {
        private const val ID = "id"
        @JvmStatic
        fun newInstance(status: String): ReportResultFragment {
            return ReportResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, status)
                }
            }
        }
    }

    /**
     * Status passed to every getReports call. It is set in initView, so calls made before that
     * would throw on status!!.
     */
    private var status: String? = null
    private val mAdapter: ReportAdapter by lazy { ReportAdapter() }
    /**
     * Page of the most recent request; setAdapter reads it when the result arrives.
     */
    private var page = 1
    override fun setLayoutId(): Int {
        return R.layout.fragment_report_list
    }

    override fun initView() {
        arguments?.let { status = it.getString("id") }
        mBinding!!.rcv.adapter = mAdapter

        mBinding!!.refresh
            .setOnRefreshListener {
                // Resetting page before the request makes setAdapter replace the list rather than
                // append to it.
                page = 1
                viewModel.getReports(status!!, "1", page)
            }
            .setOnLoadMoreListener{
                // Once the empty view is shown, load-more only stops the spinner and requests no
                // further page.
                if(mAdapter.hasEmptyView()){
                    it.finishLoadMore()
                } else {
                    // For example, once page 1 has loaded, this requests page 2 and its rows are
                    // appended.
                    page++
                    viewModel.getReports(status!!, "1", page)
                }
            }

        viewModel
            .reportLiveData
            .observe(this@ReportResultFragment) { it ->
                if (it.list.isEmpty()) {
                    // An empty result sets the empty view, which also makes the load-more listener
                    // above stop without requesting more.
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
                setAdapter(it)
            }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id=mAdapter.data[position].id
            val name=mAdapter.data[position].name
            // The tapped report's name and id go to the detail screen under the keys "title" and
            // "report_id".
            val intent = Intent(context, ReportDetailActivity::class.java)
            intent.putExtra("title",name)
            intent.putExtra("report_id",id)
            startActivity(intent)
        }

    }

    /**
     * page 1 replaces the adapter data and closes the refresh spinner. Any other page appends and
     * closes the load-more spinner.
     */
    private fun setAdapter(report: ReportBean){
        if (page == 1) {
            mAdapter.setNewInstance(report.list)
            mBinding!!.refresh.finishRefresh()
        } else {
            mAdapter.addData(report.list)
            mBinding!!.refresh.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting again from page 1 means every return to the screen replaces the list with fresh
        // first-page data.
        page = 1
        viewModel.getReports(status!!, "1", page)
    }

}
