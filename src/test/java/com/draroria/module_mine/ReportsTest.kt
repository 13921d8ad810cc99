package com.draroria.module_mine

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.ui.activity.ReportDetailActivity
import com.draroria.module_mine.ui.activity.ReportListActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ReportsTest : MineSteps() {

    private fun lists(screen: ReportListActivity): List<RecyclerView> {
        val pages = screen.findViewById<ViewPager>(R.id.vp)
        waitFor("both tabs") { pages.childCount == 2 }
        return (0..1).map { pages.getChildAt(it).findViewById(R.id.rcv) }
    }

    /** A finger drags the list down from its top. */
    private fun pull(list: View) {
        val swipe = list.parent as View
        shadowOf(Looper.getMainLooper()).idle()
        val t = SystemClock.uptimeMillis()
        (0..10).forEach {
            val action = if (it == 0) MotionEvent.ACTION_DOWN else if (it == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 16, action, 100f, 10f + it * 120f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    @Test
    fun myReportsInTwoTabsOpenTheirHandlingDetailsAndFlow() {
        signIn("zhangwei", "Zhang_2024")
        val files = listOf(upload("a.png"), upload("b.png"), upload("v.mp4"), upload("d.pdf"))
        val open = report("道路被占", files = files)
        runBlocking { KMineClient.instance.discardNode(report("围挡倒塌").toString()) }
        val screen = fromMine(R.id.my_report, ReportListActivity::class.java)
        val (doing, done) = lists(screen)
        waitFor("both lists") { doing.childCount == 1 && done.childCount == 1 }
        assertEquals(listOf("道路被占"), names(doing))
        assertEquals(listOf("围挡倒塌"), names(done))

        click(row(doing, 0))
        val detail = opened(ReportDetailActivity::class.java)
        assertEquals(open.toString(), detail.intent.getStringExtra("report_id"))
        val name = detail.findViewById<FieldLayout>(R.id.fd_name)
        waitFor("details") { FieldLayout.getValue(name) == "施工阻挠-阻工" }
        assertEquals("西湖区城管局", FieldLayout.getValue(detail.findViewById(R.id.fd_receipt_org)))
        val count = { id: Int -> (detail.findViewById<Banner>(id).getChildAt(0) as ViewPager).adapter!!.count }
        assertEquals(2, count(R.id.banner))
        assertEquals(1, count(R.id.banner_video))
        val docs = detail.findViewById<RecyclerView>(R.id.rv_attachment_doc)
        assertEquals(View.VISIBLE, docs.visibility)
        assertEquals(1, docs.adapter!!.itemCount)
        val flow = detail.findViewById<RecyclerView>(R.id.rv)
        waitFor("flow") { flow.childCount == 1 }
        assertEquals("[卡控点上报]城西项目部", flow.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun loadMoreAppendsPageTwoPullRefreshesAndAnEmptyTabShowsTheEmptyView() {
        signIn("zhangwei", "Zhang_2024")
        (1..11).forEach { report("事项$it") }
        val (doing, done) = lists(fromMine(R.id.my_report, ReportListActivity::class.java))
        waitFor("page 1") { doing.adapter!!.itemCount == 10 }
        assertEquals(listOf("暂无数据"), texts(done))
        doing.scrollBy(0, 100_000)
        waitFor("page 2") { doing.adapter!!.itemCount == 11 }
        doing.scrollToPosition(0)
        pull(doing)
        waitFor("page 1 again") { doing.adapter!!.itemCount == 10 }
    }
}
