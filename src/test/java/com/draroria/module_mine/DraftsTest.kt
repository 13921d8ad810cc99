/*
 * Saves two drafts through the API, then opens the Saved list from the Mine tab. One draft is
 * deleted there. Reopening the other restores its fields and files into the report screen, which
 * then submits it.
 */
package com.draroria.module_mine

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.draroria.library_common.widget.UploadView
import com.draroria.module_main.ui.activity.ReportAndSavedActivity
import com.draroria.module_main.widget.EditFormView
import com.draroria.module_mine.ui.activity.SavedActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class DraftsTest : MineSteps() {

    @Test
    fun draftsAreDeletedOrReopenedWithTheirFilesAndSubmitted() {
        signIn("zhangwei")
        val image = upload("a.png")
        val video = upload("v.mp4")
        // Status "00" saves a draft; this one has an approver and both files, so all of them can
        // be checked after reopening.
        val kept = report("道路被占", "00", audited = true, files = listOf(image, video))
        val dropped = report("围挡倒塌", "00")
        val list = fromMine(R.id.saved, SavedActivity::class.java).findViewById<RecyclerView>(R.id.rcv)
        waitFor("two drafts") { list.adapter!!.itemCount == 2 }
        // The draft saved last comes first.
        assertEquals(listOf("围挡倒塌", "道路被占"), (0..1).map { texts(row(list, it)).first() })

        // Row 0 is the later draft, so that is the one deleted.
        click(row(list, 0, R.id.tv_delete))
        waitFor("draft deleted") { server.reports().none { it["id"] == dropped } }
        assertEquals(1, list.adapter!!.itemCount)

        click(row(list, 0, R.id.content))
        val screen = opened(ReportAndSavedActivity::class.java)
        assertEquals(kept.toString(), screen.id)
        waitFor("draft loaded") { screen.findViewById<EditText>(R.id.et_name).text.toString() == "道路被占" }
        val field = { id: Int -> screen.findViewById<EditFormView>(id).textValue }
        assertEquals("施工阻挠-阻工", field(R.id.efv_matter))
        assertEquals("2030-01-01", field(R.id.efv_time_limit))
        assertEquals("西湖区城管局-李明", field(R.id.efv_acceptance_unit))
        assertEquals("城西项目部-陈静", field(R.id.efv_approver))
        // The ids come back split by kind: the png goes to the image view and the mp4 to the video
        // view.
        assertEquals(listOf(image), screen.findViewById<UploadView>(R.id.upload_view_img).resultIds)
        assertEquals(listOf(video), screen.findViewById<UploadView>(R.id.upload_view_video).resultIds)

        tap(screen, R.id.btn_report)
        waitFor("draft submitted") { screen.isFinishing }
        val sent = server.reports().single()
        assertEquals("01", sent["status"])
        // Submitting sends the ids as Longs, the video before the image, though the draft listed
        // the image first.
        assertEquals(listOf(video.toLong(), image.toLong()), sent["fileIds"])
        // With an approver, the new task goes to user 1003 first.
        assertEquals(1003L, tasksOf(kept).single()["userId"])
    }
}
