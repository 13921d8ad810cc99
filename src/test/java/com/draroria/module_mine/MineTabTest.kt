package com.draroria.module_mine

import android.view.View
import android.widget.TextView
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.SettingActivity
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.model.bean.CirculationParam
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MineTabTest : MineSteps() {

    @Test
    fun mineTabShowsTheUserAndCountsToDosUntilHandled() {
        signIn("zhangwei", "Zhang_2024")
        report("道路被占")
        login("liming", "Liming_2024")
        // no stored user info yet: the tab fetches it
        com.draroria.library_common.manager.UserManager.getInstance().userInfo = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        click(main.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.customView!!)
        val badge = main.findViewById<TextView>(R.id.tv_to_do_count)
        waitFor("user and badge") { main.findViewById<TextView>(R.id.tv_nickname).text == "李明" && badge.visibility == View.VISIBLE }
        assertEquals("西湖区城管局", main.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("1", badge.text.toString())

        val task = server.tasks().single()["taskId"] as String
        runBlocking { KMineClient.instance.submitCirculation(CirculationParam(taskId = task, action = "resolve", actionName = "处理完成")) }
        controller.pause().resume()
        waitFor("badge hidden") { badge.visibility == View.GONE }

        click(main.findViewById(R.id.tv_setting))
        assertEquals(SettingActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
