/*
 * Shared steps for the Mine tests. They sign in as one of the seed accounts and create reports,
 * uploads and workflow actions straight through the API clients, then drive screens from the Mine
 * tab. API calls run as whoever signed in last, so tests switch accounts before each role acts. A
 * screen opened by a click is only found as a started intent; opened builds the activity from that
 * intent.
 */
package com.draroria.module_mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.draroria.library_common.bean.UploadBean
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.upload.FileUploadObserver
import com.draroria.library_common.widget.UploadView
import com.draroria.module_main.api.KMainClient
import com.draroria.module_main.model.bean.User
import com.draroria.module_main.model.param.ReportParam
import com.draroria.module_main.model.param.ReportParam.AssignInfo
import com.draroria.module_main.model.param.ReportParam.AuditorInfo
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.model.bean.CirculationParam
import com.draroria.module_mine.ui.activity.TodoActivity
import com.draroria.module_mine.ui.activity.TodoDetailsActivity
import com.draroria.relocation.AppTest
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import java.io.File

abstract class MineSteps : AppTest() {

    /** Logs in as a seed user and, unless the Mine tab is to fetch it, stores the user info as that tab does. */
    fun signIn(account: String, info: Boolean = true) {
        // Token and user info are cleared so the login starts signed out, with no info of the
        // previous account left behind.
        UserManager.getInstance().token = ""
        UserManager.getInstance().userInfo = null
        // An account missing from the map fails here on the !!.
        login(account, mapOf("zhangwei" to "Zhang_2024", "liming" to "Liming_2024", "chenjing" to "Chenjing_2024")[account]!!)
        // With info false the stored info stays null, so the Mine tab must load it itself.
        if (info) UserManager.getInstance().userInfo = runBlocking { KMainClient.getInstance().getUserInfo() }
    }

    /** Saves ("00") or submits ("01") a report for 西湖区城管局/李明, 陈静 approving when audited; its id. */
    fun report(name: String, status: String = "01", audited: Boolean = false, files: List<String> = listOf()): Long {
        // Builds a one-person list whose phone is 1380000 followed by the id, e.g. 13800001002 for
        // user 1002.
        val user = { id: String, n: String -> listOf(User(id, n, "1380000$id")) }
        runBlocking {
            KMainClient.getInstance().reportSave(ReportParam(
                mutableListOf(AssignInfo(AssignInfo.Group("2001", "ORG", "西湖区城管局", user("1002", "李明")))),
                if (audited) mutableListOf(AuditorInfo(AuditorInfo.Group("2000", "ORG", "", user("1003", "陈静")))) else mutableListOf(),
                blockCode = "1", blockSubCode = "101", blockCodeName = "施工阻挠-阻工", name = name, lbs = "30.25,120.05", blockAffectRange = "半幅",
                deadline = "2030-01-01", blockReason = "村民阻挠", projectId = "101", regionCode = "330106", regionName = "西湖区",
                fileIds = files.toMutableList(), status = status))
        }
        // The new report is taken to be the one with the highest id on the server.
        return server.reports().maxOf { it["id"] as Long }
    }

    /**
     * Acts as the signed-in user on the one task of the report; single throws if the report has no
     * task or more than one. Because files is a vararg, to can only be passed by name, and leaving
     * it null sends an empty assignee list.
     */
    fun circulate(report: Long, action: String, name: String = action, vararg files: String, to: CirculationParam.AssignInfo? = null) = runBlocking {
        KMineClient.instance.submitCirculation(CirculationParam(listOfNotNull(to).toMutableList(), taskId = tasksOf(report).single()["taskId"] as String,
            action = action, actionName = name, fileIds = files.toMutableList()))
    }

    fun upload(name: String): String = runBlocking {
        // Every file holds the same 64 zero bytes, so only the name, such as a.png, v.mp4 or
        // d.pdf, tells the kinds apart. The callbacks are ignored and the id comes from the
        // returned result.
        KMainClient.getInstance().uploadFile(File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }.path, object : FileUploadObserver {
            override fun onProgress(progress: Int) {}
            override fun onComplete(uploadBean: UploadBean) {}
            override fun onFiled() {}
        })
    }.id

    fun <A : Activity> opened(cls: Class<A>): A {
        var intent: Intent? = null
        // Waits until a start intent for the class is recorded, then builds and sets up a new
        // instance from it.
        waitFor("${cls.simpleName} to open") { intent = started(cls); intent != null }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** From the app's start: the Mine tab, then one of its links. */
    fun <A : Activity> fromMine(link: Int, cls: Class<A>): A {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is the Mine tab, the second of the two.
        click(main.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.customView!!)
        click(main.findViewById(link))
        return opened(cls)
    }

    /** The row at position once bound (it has the view `marker`), or its view `id`. */
    fun openTodo(): TodoDetailsActivity {
        // Only row 0 is clicked, so callers make sure the user has a single to-do.
        click(row(fromMine(R.id.to_do, TodoActivity::class.java).findViewById(R.id.rcv), 0))
        return opened(TodoDetailsActivity::class.java)
    }

    fun buttons(details: Activity): List<TextView> {
        val bar = details.findViewById<LinearLayout>(R.id.action_bar)
        // An empty bar means the buttons are not there yet.
        waitFor("action buttons") { bar.childCount > 0 }
        return (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    }

    fun <A : Activity> action(details: Activity, label: String, cls: Class<A>): A {
        click(buttons(details).first { it.text == label })
        return opened(cls)
    }

    fun tap(activity: Activity, id: Int) = click(activity.findViewById(id))

    /** Picks a file into the screen's photo upload view and, when asked, waits until it is uploaded; the ids. */
    fun attach(activity: Activity, name: String = "photo.png", wait: Boolean = true): List<String> {
        val file = File(app.cacheDir, name)
        // Without waiting, the file is left as it is, so a file prepared elsewhere keeps its
        // content.
        if (wait) file.writeBytes(ByteArray(64))
        val view = activity.findViewById<UploadView>(R.id.upload_view_img)
        view.setData(listOf(LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }))
        if (wait) waitFor("upload") { view.isUploadSuccess }
        return view.resultIds
    }

    fun assertHandled(screen: Activity, details: Activity) {
        // The screen is waited for first; by then the toast and the details' finish must already
        // be there.
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("处理成功", toast())
        assertTrue(details.isFinishing)
    }

    fun tasksOf(report: Long) = server.tasks().filter { it["reportId"] == report }

    @Suppress("UNCHECKED_CAST")
    fun lastStep(report: Long) = (server.reports().first { it["id"] == report }["processingProgress"] as List<Map<String, Any?>>).last()

    /**
     * Walks nested maps and lists: an Int indexes a list, and any other key looks up a map. For
     * example task.at("pending", "target", 0) is task["pending"]["target"][0]. A null along the
     * way makes the next cast throw.
     */
    fun Any?.at(vararg path: Any): Any? = path.fold(this) { o, k -> if (k is Int) (o as List<*>)[k] else (o as Map<*, *>)[k] }
}
