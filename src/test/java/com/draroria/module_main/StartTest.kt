/*
 * Checks the main screen's two tabs, that the second tab sends a signed-out user to login, and
 * that the privacy dialog on the login screen goes away once accepted and stays away on the next
 * launch.
 */
package com.draroria.module_main

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.ui.activity.LoginActivity
import com.draroria.module_main.ui.activity.MainActivity
import com.draroria.relocation.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun mainShowsHomeAndMineTabs() {
        val main = launch<MainActivity>()
        val tabs = main.findViewById<TabLayout>(R.id.tab)
        assertEquals(2, tabs.tabCount)
        // Each tab's label and icon live in its custom view, so the test reads them there rather
        // than from the tab itself.
        val labels = (0 until 2).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).text.toString() }
        assertEquals(listOf("首页", "我的"), labels)
        (0 until 2).forEach { assertNotNull(tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.iv_tab_icon).drawable) }
    }

    @Test
    fun tabTapWithoutLoginOpensLogin() {
        val main = launch<MainActivity>()
        // No login() runs in this test, so tapping the Mine tab has to start the login screen.
        click(main.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.customView!!)
        assertNotNull(started(LoginActivity::class.java))
    }

    @Test
    fun privacyDialogShowsUntilAccepted() {
        val login = launch<LoginActivity>()
        val dialog = login.supportFragmentManager.findFragmentByTag("PrivacyDialogFragment") as DialogFragment
        click(dialog.requireView().findViewById(R.id.btn_agreement))
        assertTrue(UserManager.getInstance().firstPrivacy)
        assertFalse(dialog.isAdded)
        // Acceptance is kept in UserManager's firstPrivacy, so a fresh login screen finds it set
        // and adds no dialog.
        assertNull(launch<LoginActivity>().supportFragmentManager.findFragmentByTag("PrivacyDialogFragment"))
    }
}
