/*
 * Drives the settings and feedback screens through their views and checks what they leave behind:
 * started intents, toasts, the login state in UserManager and what the test server records. The
 * feedback test clears one problem at a time, in the order the screen checks them. The push test
 * waits for the push agent to take the user id as its alias.
 */
package com.draroria.module_main

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.widget.UploadView
import com.draroria.module_main.ui.activity.FeedBackActivity
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.SettingActivity
import com.draroria.relocation.AppTest
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Settings, feedback, logout and push. */
class SettingsTest : AppTest() {

    @Test
    fun settingsOpensFeedbackAndLogsOut() {
        login()
        val settings = launch<SettingActivity>()
        click(settings.findViewById(R.id.cl_feed_back))
        assertNotNull(started(FeedBackActivity::class.java))
        click(settings.findViewById(R.id.tv_logout))
        assertFalse(UserManager.getInstance().loginStatus)
        val relaunch = started(MainActivity::class.java)!!
        // Logout must relaunch the main screen with FLAG_ACTIVITY_CLEAR_TASK so no screen of the
        // signed-out user stays on the back stack; the mask test passes whatever other flags are
        // set.
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun feedbackChecksInOrderThenIsSubmitted() {
        login()
        val feedback = launch<FeedBackActivity>()
        val text = feedback.findViewById<EditText>(R.id.et_problem)
        // Each check taps submit and compares the newest toast, so a refusal leaves the screen
        // open for the next step.
        fun submitSays(message: String) {
            click(feedback.findViewById(R.id.btn_submit))
            assertEquals(message, toast())
        }
        submitSays("反馈问题未填写")
        text.setText("太短")
        // Two characters pass the empty check but fail the minimum of ten.
        submitSays("请至少输入10个字")
        val uploads = feedback.findViewById<UploadView>(R.id.upload_view_img)
        // The picked path does not exist, so its upload cannot succeed, and the file blocks
        // submitting until it is cleared.
        uploads.setData(listOf(LocalMedia().apply { path = "/missing.png"; realPath = path; mimeType = "image/png" }))
        text.setText("地图定位偏差较大，请修正")
        // The counter shows characters typed over the limit: the 12 characters of this text give
        // 12/300.
        assertEquals("12/300", feedback.findViewById<TextView>(R.id.tv_problem_input_status).text.toString())
        waitFor("failed upload") { !uploads.isUploadSuccess }
        submitSays("文件正在上传中")
        click(uploads.findViewById(com.draroria.library_common.R.id.iv_clear))
        // The type picked here is the one the server stores as "02".
        click(feedback.findViewById(R.id.tv_experience))
        click(feedback.findViewById(R.id.btn_submit))
        waitFor("submitted") { feedback.isFinishing }
        assertEquals("提交成功", toast())
        val saved = server.feedbacks().single()
        assertEquals(listOf("02", "地图定位偏差较大，请修正"), listOf(saved["type"], saved["content"]))
        assertTrue((saved["env"] as String).contains("\"model\""))
    }

    @Test
    fun pushRegistersAndSetsTheAliasOfTheUser() {
        login()
        launch<MainActivity>()
        val push = PushAgent.getInstance(app)
        waitFor("alias") { push.alias == "1001" }
        assertTrue(push.registrationId.isNotEmpty())
    }
}
