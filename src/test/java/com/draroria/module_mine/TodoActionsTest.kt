/*
 * Walks each to-do action screen. The reporter's report becomes a to-do of the chosen account, who
 * opens it and picks the action button. Submit is refused while a required field is empty; then
 * the fields are filled, a file is attached and the action is submitted. Results are read from the
 * test server: most actions leave the report's one task with user 1003, holding a pending action
 * and target, and add a flow step with name, comment and file ids. Confirming resolved, approving
 * and a stalled upload are checked by report status and task owner.
 */
package com.draroria.module_mine

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draroria.module_main.widget.EditFormView
import com.draroria.module_mine.model.bean.CirculationParam.AssignInfo
import com.draroria.module_mine.ui.activity.ToDoApprovalActivity
import com.draroria.module_mine.ui.activity.ToDoConfirmActivity
import com.draroria.module_mine.ui.activity.ToDoDelegateActivity
import com.draroria.module_mine.ui.activity.ToDoFinishActivity
import com.draroria.module_mine.ui.activity.ToDoReportActivity
import com.draroria.module_mine.ui.activity.ToDoReturnActivity
import com.draroria.module_mine.viewmodel.TodoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.time.LocalDate

class TodoActionsTest : MineSteps() {
    private var report = 0L

    /** 张伟 reports to 李明 (陈静 approving when audited); `account` opens the to-do. */
    private fun todoOf(account: String, audited: Boolean = false): Activity {
        // report assigns user 1002 and, when audited, asks user 1003 to approve, so account must
        // be the one holding the task.
        signIn("zhangwei")
        report = report("道路被占", audited = audited)
        signIn(account)
        return openTodo()
    }

    private fun confirmTodo(): Activity {
        signIn("zhangwei")
        report = report("道路被占")
        signIn("liming")
        // The assignee resolves through the API, which hands the reporter a confirm to-do.
        circulate(report, "resolve")
        signIn("zhangwei")
        return openTodo()
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun refused(screen: Activity, message: String) {
        tap(screen, R.id.submit)
        assertEquals(message, toast())
    }

    /** Adds a file and submits: "处理成功", the screen and the details close; the file ids. */
    private fun send(screen: Activity, details: Activity): List<Long> {
        // attach waits for the upload, so the ids are known before submitting; they come back as
        // strings and are compared to the server's Longs.
        val files = attach(screen)
        tap(screen, R.id.submit)
        assertHandled(screen, details)
        return files.map { it.toLong() }
    }

    /** The task left the user: 陈静 approves the action for the chosen user; the flow has the step. */
    private fun assertAwaitsApproval(action: String, target: Long, step: List<Any?>) {
        // single also checks that the action left exactly one task on the report.
        val task = tasksOf(report).single()
        // The target is the first user of the first group chosen in the action's dialogs.
        assertEquals(listOf(1003L, action, target), listOf(task["userId"], task.at("pending", "action"),
            task.at("pending", "target", 0, "group", "users", 0, "id")))
        assertEquals(step, lastStep(report).let { listOf(it["actionName"], it["comment"], it["fileIds"]) })
    }

    @Test
    fun delegate() {
        val details = todoOf("liming")
        val screen = action(details, "委托", ToDoDelegateActivity::class.java)
        // Nothing is filled in yet, so the first check, the opinion, refuses.
        refused(screen, "处理意见未填")
        type(screen, R.id.et_opinion, "请王芳处理")
        choose(screen, R.id.choose_receipt_org, "ReceiptOrgDialogFragment")
        choose(screen, R.id.choose_receipt_person, "ApproverDialogFragment")
        val files = send(screen, details)
        assertAwaitsApproval("delegate", 3001, listOf("委托", "请王芳处理", files))
    }

    @Test
    fun returnToTheReporter() {
        val details = todoOf("liming")
        val screen = action(details, "退回", ToDoReturnActivity::class.java)
        // Return checks the unit before the opinion.
        refused(screen, "退回单位未填")
        choose(screen, R.id.return_receipt_org, "ReturnOrgDialogFragment")
        choose(screen, R.id.choose_receipt_org, "ApproverDialogFragment")
        type(screen, R.id.et_opinion, "不属于本单位")
        val files = send(screen, details)
        assertAwaitsApproval("return", 1001, listOf("退回", "不属于本单位", files))
    }

    @Test
    fun returnDialogDropsThePersonOfTheEarlierUnit() {
        signIn("zhangwei")
        report = report("道路被占")
        // 李明 hands it to 陈静, who hands it back: both earlier units can have it returned
        for ((account, org, user) in listOf(Triple("liming", "2003", "1003"), Triple("chenjing", "2001", "1002"))) {
            signIn(account)
            circulate(report, "delegate", to = AssignInfo(AssignInfo.GroupBO(org, users = listOf(AssignInfo.GroupBO.User(user)))))
        }
        signIn("liming")
        assertSwitchingUnitDropsThePerson(action(openTodo(), "退回", ToDoReturnActivity::class.java), R.id.return_receipt_org, "ReturnOrgDialogFragment")
    }

    @Test
    fun confirmResolvedOnAPickedDay() {
        val details = confirmTodo()
        val screen = action(details, "去确认", ToDoConfirmActivity::class.java)
        tap(screen, R.id.rb_resolve)
        // Picking resolved makes the resolve time required.
        refused(screen, "解决时间未填")
        tap(screen, R.id.efv_time_limit)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker allows no day before today: its minimum date, as yyyy-MM-dd, is today's date.
        assertEquals(LocalDate.now().toString(), java.sql.Date(picker.datePicker.minDate).toString())
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // The field starts with the picked day; only its first ten characters, the date, are
        // compared.
        assertEquals(LocalDate.now().toString(), screen.findViewById<EditFormView>(R.id.efv_time_limit).textValue.take(10))
        val files = send(screen, details)
        // Confirming resolved sets the report status to "02".
        assertEquals("02", server.reports().single()["status"])
        assertEquals(listOf("确认已解决", files), lastStep(report).let { listOf(it["actionName"], it["fileIds"]) })
    }

    @Test
    fun confirmUnresolvedReopensThroughTheApprover() {
        val details = confirmTodo()
        val screen = action(details, "去确认", ToDoConfirmActivity::class.java)
        tap(screen, R.id.rb_resolve)
        tap(screen, R.id.rb_unresolve)
        // Switching back to unresolved shows the upload section.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_upload).visibility)
        refused(screen, "审批人不能为空")
        choose(screen, R.id.choose_receipt_person, "ApproverDialogFragment")
        type(screen, R.id.et_problem, "仍有村民阻挠")
        // CirculationParam is Serializable, its unit and approver included
        ObjectOutputStream(ByteArrayOutputStream()).writeObject((screen.getViewModel() as TodoViewModel).params)
        val files = send(screen, details)
        // An unresolved confirm awaits approval to reopen, aimed at user 1002, the assignee.
        assertAwaitsApproval("reopen", 1002, listOf("确认未解决", "仍有村民阻挠", files))
    }

    @Test
    fun finishOnTheSpot() {
        val details = todoOf("liming")
        val screen = action(details, "处理完成", ToDoFinishActivity::class.java)
        refused(screen, "办理方式未填")
        tap(screen, R.id.choose_finish_way)
        // The finish way is picked from a dialog tagged daysDialogFragment; the step name then
        // joins the action and the way, with an empty comment.
        click(screen.supportFragmentManager.findFragmentByTag("daysDialogFragment")!!.requireView().findViewById(R.id.tv_commonly))
        choose(screen, R.id.choose_receipt_person, "ApproverDialogFragment")
        val files = send(screen, details)
        assertAwaitsApproval("resolve", 1001, listOf("处理完成-现场办结", "", files))
    }

    @Test
    fun approveSendsTheReportOn() {
        val details = todoOf("chenjing", audited = true)
        val screen = action(details, "审批", ToDoApprovalActivity::class.java)
        // Disagreeing makes the opinion required; agreeing needs none, so the submit after
        // rb_agree goes through.
        tap(screen, R.id.rb_disagree)
        refused(screen, "审批意见未填")
        tap(screen, R.id.rb_agree)
        val files = send(screen, details)
        // Approval hands the report on to its assignee: the only task now belongs to 1002.
        assertEquals(listOf(1002L), tasksOf(report).map { it["userId"] })
        assertEquals(listOf("审批", files), lastStep(report).let { listOf(it["actionName"], it["fileIds"]) })
    }

    @Test
    fun reportToTheCityCommand() {
        val details = todoOf("liming")
        val screen = action(details, "上报", ToDoReportActivity::class.java)
        refused(screen, "处理意见未填")
        val opinion = screen.findViewById<EditText>(R.id.et_opinion)
        // Fills the 250-character limit, then inserts one more at the end; the counter stays at
        // 250/250, so the extra character is not kept.
        opinion.setText("需".repeat(250))
        opinion.setSelection(250)
        opinion.text.insert(250, "多")
        assertEquals("250/250", screen.findViewById<TextView>(R.id.tv_opinion_input_status).text.toString())
        type(screen, R.id.et_opinion, "需指挥部协调")
        choose(screen, R.id.choose_receipt_org, "ReceiptOrgDialogFragment", 1)
        choose(screen, R.id.choose_receipt_person, "ApproverDialogFragment")
        val files = send(screen, details)
        assertAwaitsApproval("report", 3003, listOf("上报", "需指挥部协调", files))
    }

    @Test
    fun aFileStillUploadingStopsTheSubmit() {
        val screen = action(todoOf("chenjing", audited = true), "审批", ToDoApprovalActivity::class.java)
        // stalledFile gives a file whose upload does not end before release is called.
        val pipe = stalledFile()
        // With wait false, attach returns at once, leaving the file unwritten and its upload
        // running.
        attach(screen, pipe.name, wait = false)
        refused(screen, "文件正在上传中")
        assertFalse(screen.isFinishing)
        // The refused submit sends nothing: the task still belongs to 1003.
        assertEquals(1003L, tasksOf(report).single()["userId"])
        // Releases the stalled file so its upload can end.
        release(pipe)
    }
}
