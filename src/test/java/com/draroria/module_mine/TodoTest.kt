/*
 * Opens a to-do as its holder and checks the details screen: the title, reporter, document
 * attachments, flow and the action buttons the holder may use. A second test checks that
 * discarding by the approver closes the details, shelves the report and leaves it without tasks.
 */
package com.draroria.module_mine

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draroria.library_common.widget.FieldLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TodoTest : MineSteps() {

    @Test
    fun aToDoOpensItsDetailsWithTheAllowedActionsByWeightAndItsFlow() {
        signIn("zhangwei")
        report("道路被占", files = listOf(upload("a.png"), upload("d.pdf")))
        signIn("liming")
        val details = openTodo()
        assertEquals("道路被占", details.findViewById<TextView>(R.id.tv_top_title).text.toString())
        val actions = buttons(details)
        // For the assignee the buttons come in this fixed order, with the last one set apart in
        // white text.
        assertEquals(listOf("退回", "上报", "委托", "处理完成"), actions.map { it.text.toString() })
        assertEquals(Color.WHITE, actions.last().currentTextColor)
        assertNotEquals(Color.WHITE, actions.first().currentTextColor)
        assertEquals("张伟", FieldLayout.getValue(details.findViewById(R.id.fd_reporter)))
        // Of the png and the pdf, only the pdf is listed as a document.
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rv_attachment_doc).adapter!!.itemCount)
        val flow = details.findViewById<RecyclerView>(R.id.rv)
        waitFor("flow") { flow.childCount == 1 }
        assertEquals("[卡控点上报]城西项目部", flow.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun discardClosesTheDetailsAndShelvesTheReport() {
        signIn("zhangwei")
        val id = report("道路被占", audited = true)
        signIn("chenjing")
        val details = openTodo()
        // The approver is offered approve and discard, with discard last.
        assertEquals(listOf("审批", "废弃"), buttons(details).map { it.text.toString() })
        click(buttons(details).last())
        waitFor("details closed") { details.isFinishing }
        assertEquals("处理成功", toast())
        // Status "03" marks the discarded report.
        assertEquals("03", server.reports().single()["status"])
        assertTrue(tasksOf(id).isEmpty())
    }
}
