/*
 * Covers the My Reports screen: a ViewPager with pages for reports in progress and finished,
 * paging and pull-to-refresh on the list, and the detail screen's fields, media and flow. Reports
 * and flow steps are made through the API as the right accounts before the list opens, so each tab
 * has known content. A last test binds a detail with no assignee.
 */
package com.draroria.module_mine

import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.databinding.FragmentControlBinding
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.activity.ReportDetailActivity
import com.draroria.module_mine.ui.activity.ReportListActivity
import com.google.gson.Gson
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReportsTest : MineSteps() {

    private fun lists(screen: ReportListActivity): List<RecyclerView> {
        val pages = screen.findViewById<ViewPager>(R.id.vp)
        // The pages' views exist only once the pager has laid them out; index 0 is in progress and
        // 1 finished.
        waitFor("both tabs") { pages.childCount == 2 }
        return (0..1).map { pages.getChildAt(it).findViewById(R.id.rcv) }
    }

    /** A finger drags the list down from its top and lets go. */
    private fun pull(list: View) {
        val swipe = list.parent as SwipeRefreshLayout
        // Idling first runs pending work on the main looper, so the layout is ready for the touch
        // stream.
        shadowOf(Looper.getMainLooper()).idle()
        (0..10).forEach { swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (it == 0) 0 else if (it == 10) 1 else 2, 100f, 10f + it * 120f, 0)) }
        assertTrue(swipe.isRefreshing)
        // Robolectric draws no frames, so the spinner's animation never ends: end it as the last frame would.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke((0..1).map { swipe.getChildAt(it) }.first { it !== list })
    }

    /** Taps a tab title; only the current tab loads its list. */
    private fun tab(screen: ReportListActivity, title: String) {
        // Depth-first search for a TextView with exactly this text; the !! fails if the title is
        // missing.
        fun find(v: View): View? = if (v is TextView && v.text == title) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        click(find(screen.findViewById(R.id.magic_indicator))!!)
    }

    /**
     * Only rows laid out as children are read, taking the first text of each.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    @Test
    fun myReportsInTwoTabsOpenTheirDetailsAndFlow() {
        signIn("zhangwei")
        // Two png files, one mp4 and one pdf, meant for the image banner, the video banner and the
        // document list.
        val open = report("道路被占", files = listOf(upload("a.png"), upload("b.png"), upload("v.mp4"), upload("d.pdf")))
        val done = report("围挡倒塌")
        signIn("liming")
        // The assignee resolves the second report with a file, then the reporter confirms it,
        // which moves it to the finished tab.
        circulate(done, "resolve", "处理完成", upload("c.png"))
        signIn("zhangwei")
        circulate(done, "OK", "确认已解决")
        val screen = fromMine(R.id.my_report, ReportListActivity::class.java)
        val (doing, finished) = lists(screen)
        waitFor("reports in progress") { doing.childCount == 1 }
        assertEquals(listOf("道路被占"), names(doing))

        click(row(doing, 0))
        var detail = opened(ReportDetailActivity::class.java)
        // The details screen takes the id as a string extra.
        assertEquals(open.toString(), detail.intent.getStringExtra("report_id"))
        val name = detail.findViewById<FieldLayout>(R.id.fd_name)
        // The name field shows the matter name, so this wait ends once the details have loaded.
        waitFor("details") { FieldLayout.getValue(name) == "施工阻挠-阻工" }
        assertEquals("西湖区城管局", FieldLayout.getValue(detail.findViewById(R.id.fd_receipt_org)))
        val count = { id: Int -> (detail.findViewById<Banner>(id).getChildAt(0) as ViewPager).adapter!!.count }
        assertEquals(2, count(R.id.banner))
        assertEquals(1, count(R.id.banner_video))
        val docs = detail.findViewById<RecyclerView>(R.id.rv_attachment_doc)
        assertEquals(View.VISIBLE, docs.visibility)
        assertEquals(1, docs.adapter!!.itemCount)

        tab(screen, "已完成")
        waitFor("finished reports") { finished.childCount == 1 }
        assertEquals(listOf("围挡倒塌"), names(finished))
        click(row(finished, 0))
        detail = opened(ReportDetailActivity::class.java)
        val flow = detail.findViewById<RecyclerView>(R.id.rv)
        val title = { i: Int -> row(flow, i, R.id.tv_title, R.id.tv_title).let { (it as TextView).text.toString() } }
        // One flow step each for the report, the handling and the confirmation, titled with the
        // unit that acted.
        assertEquals(listOf("[卡控点上报]城西项目部", "[处置]西湖区城管局", "[确认]城西项目部"), (0..2).map(title))
        // The handling step shows the single file uploaded with it.
        assertEquals(1, row(flow, 1, R.id.rv_attachment_media, R.id.tv_title).let { (it as RecyclerView).adapter!!.itemCount })
        assertEquals("确认已解决", FieldLayout.getValue(row(flow, 2, R.id.fd_process_action, R.id.tv_title) as FieldLayout))
    }

    @Test
    fun loadMoreAppendsPageTwoPullRefreshesAndAnEmptyTabShowsTheEmptyView() {
        signIn("zhangwei")
        (1..11).forEach { report("事项$it") }
        val screen = fromMine(R.id.my_report, ReportListActivity::class.java)
        val (doing, done) = lists(screen)
        waitFor("page 1") { doing.adapter!!.itemCount == 10 }
        // Ten rows fill page one; scrolling far past the end loads page two with the eleventh.
        doing.scrollBy(0, 100_000)
        waitFor("page 2") { doing.adapter!!.itemCount == 11 }
        doing.scrollToPosition(0)
        pull(doing)
        // A refresh loads page one alone, so the count drops back to ten and the spinner stops.
        waitFor("page 1 again") { doing.adapter!!.itemCount == 10 && !(doing.parent as SwipeRefreshLayout).isRefreshing }
        tab(screen, "已完成")
        waitFor("empty view") { texts(done) == listOf("暂无数据") }
    }

    @Test
    fun detailsWithoutAnAssigneeLeaveTheReceivingUnitEmpty() {
        val binding = FragmentControlBinding.inflate(LayoutInflater.from(app))
        // An empty assignee list must bind to an empty receiving unit rather than fail.
        binding.setDetail(Gson().fromJson("""{"assignInfo": [], "processingProgress": []}""", NodeDetailsBean::class.java))
        binding.executePendingBindings()
        assertEquals("", FieldLayout.getValue(binding.fdReceiptOrg))
    }
}
