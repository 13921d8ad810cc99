/*
 * Shows the Mine tab to the assignee of one report and checks the name, unit and to-do badge. It
 * then checks that the badge hides once the to-do is handled and that the settings link works.
 */
package com.draroria.module_mine

import android.view.View
import android.widget.TextView
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.module_main.ui.activity.SettingActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class MineTabTest : MineSteps() {

    @Test
    fun mineTabShowsTheUserAndCountsToDosUntilHandled() {
        signIn("zhangwei")
        val id = report("道路被占")
        // info false leaves the user info for the tab to fetch, which is what the nickname check
        // waits on.
        signIn("liming", info = false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        click(main.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.customView!!)
        val badge = main.findViewById<TextView>(R.id.tv_to_do_count)
        waitFor("user and badge") { main.findViewById<TextView>(R.id.tv_nickname).text == "李明" && badge.visibility == View.VISIBLE }
        assertEquals("西湖区城管局", main.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("1", badge.text.toString())

        // Runs as the assignee, who is still signed in; pause and resume make the tab count again.
        circulate(id, "resolve")
        controller.pause().resume()
        waitFor("badge hidden") { badge.visibility == View.GONE }

        click(main.findViewById(R.id.tv_setting))
        assertNotNull(started(SettingActivity::class.java))
    }
}
