package com.draroria.relocation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.viewmodel.LoginViewModel
import com.draroria.stub.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * The app under Robolectric against the backend stand-in on the address BuildConfig.API_ENV names.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(Regex(":(\\d+)/").find(BuildConfig.API_ENV)!!.groupValues[1].toInt())
        // start() returns the server an earlier test left running, so its state is cleared here.
        server.reset()
        // utilcode and ARouter keep the first Application they saw (one a process on a device);
        // Robolectric makes one a test
        Utils.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        // 4096 is PackageManager.GET_PERMISSIONS; without it requestedPermissions stays null and
        // !! throws.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
    }

    /** Runs the main looper until cond holds; requests answer on other threads. */
    fun waitFor(what: String = "condition", cond: () -> Boolean) {
        // cond is checked before the deadline is, so one that already holds passes even when late.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Logs in the way the login screen does. */
    fun login(account: String = "zhangwei", password: String = "Zhang_2024") {
        LoginViewModel().accountLogin(account, password)
        waitFor("login") { UserManager.getInstance().loginStatus }
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** A file whose bytes do not come until release(file): an upload of it stays in progress. */
    fun stalledFile(): File = File(app.cacheDir, "slow.png").also { ProcessBuilder("mkfifo", it.path).start().waitFor() }

    /**
     * Opening a FIFO for writing blocks until a reader opens it, hence the daemon thread. Closing
     * at once gives the reader end of file, so the upload carries no bytes.
     */
    fun release(file: File) = Thread { FileOutputStream(file).close() }.apply { isDaemon = true }.start()

    /**
     * Each call takes the intent off Robolectric's queue and gives null once the queue is empty.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The next started intent for cls, passing over others (such as the update's installer). */
    fun started(cls: Class<*>): Intent? = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // A toast without a custom view keeps its text directly.
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()?.toString()
        return texts(view).firstOrNull()
    }

    /** The texts in view, only those on screen when shownOnly. */
    fun texts(view: View, shownOnly: Boolean = false): List<String> = when {
        // A view outside the window or fully clipped has no visible rect, so its texts are left
        // out.
        shownOnly && (!view.isShown || !view.getGlobalVisibleRect(Rect())) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    fun row(list: RecyclerView, position: Int, id: Int = 0, marker: Int = R.id.tv_name): View {
        list.scrollToPosition(position)
        // Rows off screen have no view holder. The row counts as ready once marker is found in it.
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(marker) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        return if (id == 0) item else item.findViewById(id)
    }

    /** Opens the dialog shown under tag, picks a row of its second list and, if it stays open, confirms. */
    fun choose(activity: FragmentActivity, opener: Int, tag: String, position: Int = 0) {
        click(activity.findViewById(opener))
        // Looked up anew each time, because once the dialog is dismissed findFragmentByTag gives
        // null.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(tag)?.view }
        waitFor(tag) { dialog() != null }
        click(row(dialog()!!.findViewById(R.id.rv_2), position))
        dialog()?.let { click(it.findViewById(R.id.tv_ok)) }
    }

    /** Opens the dialog shown under tag, picks a person of the first unit, then the second unit: confirming asks for its person. */
    fun assertSwitchingUnitDropsThePerson(activity: FragmentActivity, opener: Int, tag: String) {
        click(activity.findViewById(opener))
        val dialog = { activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView() }
        // Waits until both units are listed, so row 1 of rv_1 exists.
        waitFor(tag) { dialog().findViewById<RecyclerView>(R.id.rv_1).adapter!!.itemCount == 2 }
        click(row(dialog().findViewById(R.id.rv_2), 0))
        click(row(dialog().findViewById(R.id.rv_1), 1))
        click(dialog().findViewById(R.id.tv_ok))
        assertEquals("尚未选择二级分类", toast())
    }

    fun click(view: View) {
        view.performClick()
        // performClick runs the listener at once, and idle then runs the work it posts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
