package com.draroria.module_mine

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.draroria.module_main.widget.EditFormView
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.model.bean.CirculationParam
import com.draroria.module_mine.ui.activity.ToDoApprovalActivity
import com.draroria.module_mine.ui.activity.ToDoConfirmActivity
import com.draroria.module_mine.ui.activity.ToDoDelegateActivity
import com.draroria.module_mine.ui.activity.ToDoFinishActivity
import com.draroria.module_mine.ui.activity.ToDoReportActivity
import com.draroria.module_mine.ui.activity.ToDoReturnActivity
import com.draroria.module_mine.ui.activity.TodoDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Each action screen opened from a to-do's details: its first check, then the action as a user fills it. */
class TodoActionsTest : MineSteps() {
    private var report = 0L

    /** 张伟 reports to 李明 (with 陈静 approving when audited); then `user` opens the to-do. */
    private fun todoOf(account: String, password: String, audited: Boolean = false): TodoDetailsActivity {
        signIn("zhangwei", "Zhang_2024")
        report = report("道路被占", audited = audited)
        signIn(account, password)
        return openTodo()
    }

    /** 李明 finishes his task (as the app sends it), so 张伟 gets the confirmation to-do. */
    private fun confirmTodo(): TodoDetailsActivity {
        signIn("zhangwei", "Zhang_2024")
        report = report("道路被占")
        signIn("liming", "Liming_2024")
        runBlocking { KMineClient.instance.submitCirculation(CirculationParam(taskId = tasksOf(report).single()["taskId"] as String, action = "resolve")) }
        signIn("zhangwei", "Zhang_2024")
        return openTodo()
    }

    private fun type(screen: android.app.Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** The task left the user: one approval task for 陈静 waits with the action and its target; the flow has the step. */
    private fun assertAwaitsApproval(action: String, target: Long, comment: String, files: List<String>) {
        val task = tasksOf(report).single()
        assertEquals(1003L, task["userId"])
        assertEquals(action, task.at("pending", "action"))
        assertEquals(target.toString(), task.at("pending", "target", 0, "group", "users", 0, "id").toString())
        val step = lastStep(report)
        assertEquals(comment, step["comment"])
        assertEquals(files.map { it.toLong() }, step["fileIds"])
    }

    @Test
    fun delegate() {
        val details = todoOf("liming", "Liming_2024")
        val screen = action(details, "委托", ToDoDelegateActivity::class.java)
        tap(screen, R.id.submit)
        assertEquals("处理意见未填", toast())
        type(screen, R.id.et_opinion, "请王芳处理")
        tap(screen, R.id.choose_receipt_org)
        choose(screen, "ReceiptOrgDialogFragment", 0)
        tap(screen, R.id.choose_receipt_person)
        choose(screen, "ApproverDialogFragment", 0)
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertAwaitsApproval("delegate", 3001, "请王芳处理", files)
        assertEquals("委托", lastStep(report)["actionName"])
    }

    @Test
    fun returnToTheReporter() {
        val details = todoOf("liming", "Liming_2024")
        val screen = action(details, "退回", ToDoReturnActivity::class.java)
        tap(screen, R.id.submit)
        assertEquals("退回单位未填", toast())
        tap(screen, R.id.return_receipt_org)
        choose(screen, "ReturnOrgDialogFragment", 0)
        tap(screen, R.id.choose_receipt_org)
        choose(screen, "ApproverDialogFragment", 0)
        type(screen, R.id.et_opinion, "不属于本单位")
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertAwaitsApproval("return", 1001, "不属于本单位", files)
    }

    @Test
    fun confirmResolvedOnAPickedDay() {
        val details = confirmTodo()
        val screen = action(details, "去确认", ToDoConfirmActivity::class.java)
        tap(screen, R.id.rb_resolve)
        tap(screen, R.id.submit)
        assertEquals("解决时间未填", toast())
        tap(screen, R.id.efv_time_limit)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(LocalDate.now().toString(), java.sql.Date(picker.datePicker.minDate).toString())
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(LocalDate.now().toString(), screen.findViewById<EditFormView>(R.id.efv_time_limit).textValue.take(10))
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertEquals("02", server.reports().single()["status"])
        assertEquals(listOf("确认已解决", files.map { it.toLong() }), lastStep(report).let { listOf(it["actionName"], it["fileIds"]) })
    }

    @Test
    fun confirmUnresolvedReopensThroughTheApprover() {
        val details = confirmTodo()
        val screen = action(details, "去确认", ToDoConfirmActivity::class.java)
        tap(screen, R.id.rb_unresolve)
        tap(screen, R.id.submit)
        assertEquals("审批人不能为空", toast())
        tap(screen, R.id.choose_receipt_person)
        choose(screen, "ApproverDialogFragment", 0)
        type(screen, R.id.et_problem, "仍有村民阻挠")
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertAwaitsApproval("reopen", 1002, "仍有村民阻挠", files)
    }

    @Test
    fun finishOnTheSpot() {
        val details = todoOf("liming", "Liming_2024")
        val screen = action(details, "处理完成", ToDoFinishActivity::class.java)
        tap(screen, R.id.submit)
        assertEquals("办理方式未填", toast())
        tap(screen, R.id.choose_finish_way)
        click(screen.supportFragmentManager.findFragmentByTag("daysDialogFragment")!!.requireView().findViewById(R.id.tv_commonly))
        tap(screen, R.id.choose_receipt_person)
        choose(screen, "ApproverDialogFragment", 0)
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertAwaitsApproval("resolve", 1001, "", files)
        assertEquals("处理完成-现场办结", lastStep(report)["actionName"])
    }

    @Test
    fun approveSendsTheReportOn() {
        val details = todoOf("chenjing", "Chenjing_2024", audited = true)
        val screen = action(details, "审批", ToDoApprovalActivity::class.java)
        tap(screen, R.id.rb_disagree)
        tap(screen, R.id.submit)
        assertEquals("审批意见未填", toast())
        tap(screen, R.id.rb_agree)
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertEquals(listOf(1002L), tasksOf(report).map { it["userId"] })
        assertEquals(listOf("审批", files.map { it.toLong() }), lastStep(report).let { listOf(it["actionName"], it["fileIds"]) })
    }

    @Test
    fun reportToTheCityCommand() {
        val details = todoOf("liming", "Liming_2024")
        val screen = action(details, "上报", ToDoReportActivity::class.java)
        tap(screen, R.id.submit)
        assertEquals("处理意见未填", toast())
        type(screen, R.id.et_opinion, "需指挥部协调")
        tap(screen, R.id.choose_receipt_org)
        choose(screen, "ReceiptOrgDialogFragment", 1)
        tap(screen, R.id.choose_receipt_person)
        choose(screen, "ApproverDialogFragment", 0)
        val files = attach(screen).resultIds
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        assertAwaitsApproval("report", 3003, "需指挥部协调", files)
    }

    @Test
    fun aFileNotUploadedStopsTheSubmit() {
        val details = todoOf("chenjing", "Chenjing_2024", audited = true)
        val screen = action(details, "审批", ToDoApprovalActivity::class.java)
        val upload = attach(screen, "missing.png", wait = false)
        waitFor("upload to fail") { !upload.isUploadSuccess }
        tap(screen, R.id.submit)
        assertEquals("文件正在上传中", toast())
        assertFalse(screen.isFinishing)
        assertEquals(1003L, tasksOf(report).single()["userId"])
    }
}
