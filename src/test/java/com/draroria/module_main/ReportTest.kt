/*
 * A GPS fix fed into the shadowed location service drives both the home position check and the
 * location picker. The home check compares the fix with the chosen project's area and its
 * receiving units, then either shows a toast or starts the report screen. Place and project reach
 * that screen as an IntentParam. The form tests fill each control in the order the form reports it
 * missing, upload files through UploadView, and check the status and fields that server then
 * holds.
 */
package com.draroria.module_main

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.widget.UploadView
import com.draroria.module_main.model.param.IntentParam
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.PickLocationActivity
import com.draroria.module_main.ui.activity.ReportAndSavedActivity
import com.draroria.module_main.viewmodel.HomeViewModel
import com.draroria.module_main.viewmodel.ReportViewModel
import com.draroria.relocation.AppTest
import com.example.map_library.LocationManger
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import org.jaaksi.pickerview.dialog.DefaultPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.ExecutorService

/** Home (project, location, area check, receiving orgs) and the report screen. */
class ReportTest : AppTest() {

    /**
     * Enables GPS on the shadowed service and feeds it this fix. The fix becomes the last known
     * location and is also delivered to any registered listener.
     */
    private fun locateAt(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(location)
    }

    private fun home(): MainActivity {
        login()
        val main = launch<MainActivity>()
        // Two items in the list mean the projects have loaded. The first one is then current, as
        // the title shows.
        waitFor("projects") { main.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount == 2 }
        return main
    }

    /**
     * The report screen gets its IntentParam under data_key. Null means that screen has not been
     * started.
     */
    private fun startedReport(): IntentParam? = started(ReportAndSavedActivity::class.java)?.getParcelableExtra("data_key")

    @Test
    fun homeLocatesChecksTheAreaAndOpensTheReport() {
        val main = home()
        assertEquals("城西道路改造工程", main.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("101", UserManager.getInstance().projectId)
        // Point (30.25, 120.05) lies in region 330106 of project 101. The position tap therefore
        // opens the report with the coordinates joined as lat,lng.
        locateAt(30.25, 120.05)
        click(main.findViewById(R.id.iv_position))
        var param: IntentParam? = null
        waitFor("report screen") { param = startedReport(); param != null }
        assertEquals(IntentParam("101", "城西道路改造工程", "30.25,120.05", "330106", "西湖区"), param)
    }

    @Test
    fun choosingAnotherProjectThenLocatingOutsideItsAreaOrWhereNoUnitReceives() {
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        // Tapping row 1 makes the second project current, both in the title and in UserManager.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("城东管网更新工程", main.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("102", UserManager.getInstance().projectId)
        // The same point that opened the report under project 101 is out of range under 102.
        locateAt(30.25, 120.05)
        click(main.findViewById(R.id.iv_position))
        waitFor("out of range toast") { toast() == "超出上报范围" }
        // 萧山区 is inside project 102 but no unit receives its reports
        locateAt(30.15, 120.25)
        click(main.findViewById(R.id.iv_position))
        waitFor("no units toast") { toast() == "未配置受理单位" }
    }

    @Test
    fun pickLocationReturnsThePlaceWithItsRegion() {
        locateAt(30.25, 120.15)
        // Fetching once before the picker opens publishes the simulated fix on the shared live
        // data.
        LocationManger.getInstance().getLocation(app)
        val pick = Robolectric.buildActivity(PickLocationActivity::class.java,
            Intent(app, PickLocationActivity::class.java).putExtra("lbs", "30.25,120.15")).setup().get()
        // Given start coordinates in the lbs extra, the picker finishes by itself. It returns
        // RESULT_OK and the place under location, with region code and name added.
        waitFor("picked") { pick.isFinishing }
        val place = shadowOf(pick).resultIntent.getParcelableExtra<IntentParam>("location")!!
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals(listOf("30.25,120.15", "330102", "上城区"), listOf(place.lbs, place.regionCode, place.regionName))
    }

    private fun openReport(): ReportAndSavedActivity {
        login()
        // the Mine page stores the user, whose organisation the unit and approver dialogs read
        HomeViewModel().getUserInfo()
        waitFor("user info") { UserManager.getInstance().userInfo != null }
        return launch(Intent(app, ReportAndSavedActivity::class.java)
            .putExtra("data_key", IntentParam("101", "城西道路改造工程", "30.25,120.05", "330106", "西湖区")))
    }

    /** Fills the report through its controls; before each one, submitting names it as missing. */
    private fun fill(report: ReportAndSavedActivity, submitSays: (String) -> Unit) {
        // The expected message before each control is filled is the one submitting reports while
        // that control is still empty. The order of the steps must therefore follow the order of
        // the form's checks.
        submitSays("\u4e8b\u9879\u7c7b\u578b\u672a\u586b")
        click(report.findViewById(R.id.efv_matter))
        val picker = { ShadowDialog.getShownDialogs().filterIsInstance<DefaultPickerDialog>().lastOrNull() }
        waitFor("matter types") { picker()?.isShowing == true }
        // Confirming without turning any column keeps the default choice. The submitted report
        // later shows it as the matter type name.
        click(picker()!!.btnConfirm)
        submitSays("\u4e8b\u9879\u540d\u79f0\u672a\u586b")
        report.findViewById<EditText>(R.id.et_name).setText("道路阻工")
        report.findViewById<EditText>(R.id.et_affect_range).setText("全线")
        submitSays("\u529e\u7406\u65f6\u9650\u672a\u586b")
        click(report.findViewById(R.id.efv_time_limit))
        // Accepting the date dialog's positive button keeps its preset date as the time limit.
        click(ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        submitSays("\u95ee\u9898\u63cf\u8ff0\u672a\u586b")
        report.findViewById<EditText>(R.id.et_block_reason).setText("施工队被阻")
        submitSays("\u53d7\u7406\u5355\u4f4d\u672a\u586b")
        choose(report, R.id.efv_acceptance_unit, "ReceiptOrgDialogFragment")
        submitSays("\u5ba1\u6838\u4eba\u672a\u586b")
        choose(report, R.id.efv_approver, "ApproverDialogFragment")
    }

    @Test
    fun pickingAgainDropsTheEarlierSubTypeAndPerson() {
        val report = openReport()
        val picker = { ShadowDialog.getShownDialogs().filterIsInstance<DefaultPickerDialog>().last() }
        // Collects every NumberPicker under a view, depth first, so the first result is the
        // picker's leftmost column.
        fun columns(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { columns(g.getChildAt(it)) } }.orEmpty()
        fun pickMatter(first: Int) {
            click(report.findViewById(R.id.efv_matter))
            // The wait also requires that no fragment tagged BlockTypeDialogFragment is present
            // before the picker is used.
            waitFor("matter types") { picker().isShowing && report.supportFragmentManager.findFragmentByTag("BlockTypeDialogFragment") == null }
            val column = columns(picker().window!!.decorView).first()
            column.value = first
            // Setting value does not notify the listener, so it is called by hand, as a user's
            // scroll would, to update the dependent columns.
            shadowOf(column).onValueChangeListener.onValueChange(column, 0, first)
            click(picker().btnConfirm)
        }
        pickMatter(0)
        pickMatter(2)
        val param = (report.getViewModel() as ReportViewModel).param
        // Picking index 2 after index 0 leaves block code 3 with a null sub code. The sub type
        // from the first pick is therefore dropped, not carried over.
        assertEquals(listOf("3", null, "征迁遗留"), listOf(param.blockCode, param.blockSubCode, param.blockCodeName))
        assertSwitchingUnitDropsThePerson(report, R.id.efv_acceptance_unit, "ReceiptOrgDialogFragment")
    }

    @Test
    fun clearingOneOfTwoCopiesStopsOnlyItsUploadAndLeavingStopsThePool() {
        val report = openReport()
        val image = File(app.cacheDir, "road.png").apply { writeBytes(ByteArray(64)) }
        val slow = stalledFile()
        val uploads = report.findViewById<UploadView>(R.id.upload_view_img)
        // Two copies of one image plus a stalled file give three uploads. Only the two copies can
        // finish before the stalled one is released.
        uploads.setData(listOf(image, image, slow).map { LocalMedia().apply { path = it.path; realPath = it.path; mimeType = "image/png" } })
        // The string null stands in resultIds for an upload that has not finished.
        waitFor("copies uploaded") { uploads.resultIds.take(2).none { it == "null" } }
        val kept = uploads.resultIds[0]
        // the second copy; the add button is row 0
        click(row(uploads.findViewById(R.id.rcv), 2, R.id.iv_clear, R.id.iv_clear))
        // Once the second copy is cleared and the stalled file is released, the first copy keeps
        // its id and the released file's id fills slot 1.
        release(slow)
        waitFor("slow upload") { uploads.isUploadSuccess }
        assertEquals(kept, uploads.resultIds[0])
        assertNotEquals(kept, uploads.resultIds[1])
        // Detaching the window stands for leaving the screen. The view's private executorService,
        // read by reflection, must then be shut down.
        report.windowManager.removeViewImmediate(report.window.decorView)
        val pool = UploadView::class.java.getDeclaredField("executorService").apply { isAccessible = true }.get(uploads)
        assertTrue((pool as ExecutorService).isShutdown)
    }

    private fun tapAfterFastClickWindow(report: ReportAndSavedActivity, id: Int) {
        // Waits over a second of real time so that back-to-back taps are not dropped as fast
        // clicks.
        Thread.sleep(1100)
        click(report.findViewById(id))
    }

    @Test
    fun reportWithAnImageIsSubmitted() {
        val report = openReport()
        // Every missing-field message is checked through the report button before the form is
        // complete.
        fill(report) { tapAfterFastClickWindow(report, R.id.btn_report); assertEquals(it, toast()) }
        val image = File(app.cacheDir, "road.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val uploads = report.findViewById<UploadView>(R.id.upload_view_img)
        // the add button opens PictureSelector's gallery; its answer is the picked files
        val header = uploads.findViewById<RecyclerView>(com.draroria.library_common.R.id.rcv).findViewHolderForAdapterPosition(0)!!.itemView
        // Child 0 of row 0 is the add button. Tapping it must start the gallery picker, whose
        // answer the test then supplies through setData.
        click((header as ViewGroup).getChildAt(0))
        assertNotNull(started(PictureSelectorActivity::class.java))
        uploads.setData(listOf(LocalMedia().apply { path = image.path; realPath = image.path; mimeType = "image/png" }))
        // Submitting waits until the upload succeeds and every slot holds a real id.
        waitFor("upload") { uploads.isUploadSuccess && uploads.resultIds.none { it == "null" } }
        tapAfterFastClickWindow(report, R.id.btn_report)
        waitFor("submitted") { report.isFinishing }
        val saved = server.reports().single()
        // A submitted report has status 01 and the region from the IntentParam. Its matter name is
        // the default pick made in fill.
        assertEquals(listOf("01", "道路阻工", "施工阻挠-阻工", "330106"), listOf(saved["status"], saved["name"], saved["blockCodeName"], saved["regionCode"]))
        // One image was uploaded, so one file id is stored.
        assertEquals(1, (saved["fileIds"] as List<*>).size)
    }

    @Test
    fun draftIsSavedAndAFailedUploadBlocksIt() {
        val report = openReport()
        fill(report) { }
        val uploads = report.findViewById<UploadView>(R.id.upload_view_video)
        // A path that does not exist makes the video upload fail. The draft button then refuses
        // with the file-still-uploading toast.
        uploads.setData(listOf(LocalMedia().apply { path = "/missing.mp4"; realPath = path; mimeType = "video/mp4" }))
        waitFor("failed upload") { !uploads.isUploadSuccess }
        tapAfterFastClickWindow(report, R.id.btn_save_draft)
        assertEquals("文件正在上传中", toast())
        // Clearing the failed file unblocks the draft, which is saved with status 00.
        click(uploads.findViewById(com.draroria.library_common.R.id.iv_clear))
        tapAfterFastClickWindow(report, R.id.btn_save_draft)
        waitFor("saved") { report.isFinishing }
        assertEquals("00", server.reports().single()["status"])
    }
}
