package com.draroria.module_mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.draroria.library_common.bean.UploadBean
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.upload.FileUploadObserver
import com.draroria.library_common.widget.UploadView
import com.draroria.module_main.api.KMainClient
import com.draroria.module_main.model.bean.User
import com.draroria.module_main.model.param.ReportParam
import com.draroria.module_main.ui.activity.MainActivity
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

/** Steps the module_mine tests share: users, reports made through the app's clients, screens opened as a user does. */
abstract class MineSteps : AppTest() {

    /** Logs in as another user and stores the user info the way the Mine tab does. */
    fun signIn(account: String, password: String) {
        UserManager.getInstance().token = ""
        login(account, password)
        UserManager.getInstance().userInfo = runBlocking { KMainClient.getInstance().getUserInfo() }
    }

    /** Saves ("00") or submits ("01") a report of project 101 for 西湖区城管局/李明, with 陈静 approving when audited; returns its id. */
    fun report(name: String, status: String = "01", audited: Boolean = false, files: List<String> = listOf()): Long {
        val users = { id: String, n: String -> listOf(User(id, n, "1380000${id.takeLast(4)}")) }
        runBlocking {
            KMainClient.getInstance().reportSave(ReportParam(
                assignInfo = mutableListOf(ReportParam.AssignInfo(ReportParam.AssignInfo.Group("2001", "ORG", "西湖区城管局", users("1002", "李明")))),
                auditorInfo = if (audited) mutableListOf(ReportParam.AuditorInfo(ReportParam.AuditorInfo.Group("2000", "ORG", "", users("1003", "陈静")))) else mutableListOf(),
                blockCode = "1", blockSubCode = "101", blockCodeName = "施工阻挠-阻工", name = name, lbs = "30.25,120.05",
                blockAffectRange = "半幅", deadline = "2030-01-01", blockReason = "村民阻挠施工", projectId = "101", regionCode = "330106",
                regionName = "西湖区", fileIds = files.toMutableList(), status = status))
        }
        return server.reports().maxOf { it["id"] as Long }
    }

    /** Uploads a file through the app's client; returns its id. */
    fun upload(name: String): String {
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        return runBlocking {
            KMainClient.getInstance().uploadFile(file.path, object : FileUploadObserver {
                override fun onProgress(progress: Int) {}
                override fun onComplete(uploadBean: UploadBean) {}
                override fun onFiled() {}
            })
        }.id
    }

    /** The started activity of this class, created as the system would. */
    fun <A : Activity> opened(cls: Class<A>): A {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to open") {
            intent = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** From the app's start: the Mine tab, then one of its links. */
    fun <A : Activity> fromMine(link: Int, cls: Class<A>): A {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.customView!!)
        click(main.findViewById(link))
        return opened(cls)
    }

    fun row(list: RecyclerView, position: Int, id: Int = 0): View {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.tv_name) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        return if (id == 0) item else item.findViewById(id)
    }

    /** Mine → 我的待办 → the first to-do. */
    fun openTodo(): TodoDetailsActivity {
        click(row(fromMine(R.id.to_do, TodoActivity::class.java).findViewById(R.id.rcv), 0))
        return opened(TodoDetailsActivity::class.java)
    }

    fun buttons(details: Activity): List<TextView> {
        val bar = details.findViewById<LinearLayout>(R.id.action_bar)
        waitFor("action buttons") { bar.childCount > 0 }
        return (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    }

    /** Taps the action button with this label on the to-do's details and opens its screen. */
    fun <A : Activity> action(details: Activity, label: String, cls: Class<A>): A {
        click(buttons(details).first { it.text == label })
        return opened(cls)
    }

    fun tap(activity: Activity, id: Int) = click(activity.findViewById(id))

    /** Picks the row of the second list of the dialog shown under tag, then confirms. */
    fun choose(activity: FragmentActivity, tag: String, position: Int) {
        lateinit var view: View
        waitFor("$tag") { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.also { view = it } != null }
        click(row(view.findViewById(R.id.rv_2), position))
        click(view.findViewById(R.id.tv_ok))
        assertTrue((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.isAdded != true)
    }

    /** Picks a file into the screen's UploadFragment photo view and waits until it is uploaded. */
    fun attach(activity: Activity, name: String = "photo.png", wait: Boolean = true): UploadView {
        val file = File(app.cacheDir, name)
        if (wait) file.writeBytes(ByteArray(64) { it.toByte() })
        val view = activity.findViewById<UploadView>(R.id.upload_view_img)
        view.setData(listOf(LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }))
        if (wait) waitFor("upload") { view.isUploadSuccess && view.resultIds.none { it == "null" } }
        return view
    }

    /** "处理成功", the screen and the to-do's details closed. */
    fun assertHandled(screen: Activity, details: Activity) {
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("处理成功", toast())
        assertTrue(details.isFinishing)
    }

    fun tasksOf(report: Long) = server.tasks().filter { it["reportId"] == report }

    @Suppress("UNCHECKED_CAST")
    fun lastStep(report: Long) = (server.reports().first { it["id"] == report }["processingProgress"] as List<Map<String, Any?>>).last()

    /** Follows keys and list indexes through a stand-in map. */
    fun Any?.at(vararg path: Any): Any? = path.fold(this) { o, k -> if (k is Int) (o as List<*>)[k] else (o as Map<*, *>)[k] }
}
