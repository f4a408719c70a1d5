/*
 * Opens the two route browser activities directly by intent and checks their lists. The first
 * shows five routes, each row's text a page name and its path, and a tap on a row opens that page.
 * The second shows three, narrows to one when its filter field gets text, puts the filtered count
 * in its title and opens the tapped page.
 */
package com.melritec.libdebug

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritec.common.uiLib.CustomTitleBar
import java.time.Duration
import global.longbridge.android.AppDriver
import global.longbridge.android.urlConfig.view.ChangeHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route browsers list the routes of their assets (the second one filtered by page name) and open the one tapped. */
@RunWith(RobolectricTestRunner::class)
class RouteBrowserTest {

    @Test
    fun listsTheAssetRoutesAndOpensTheTappedOne() {
        val driver = AppDriver()
        val browser = driver.start(Intent(RuntimeEnvironment.getApplication(), AppRouterManagerActivity::class.java))
        val list = browser.findViewById<RecyclerView>(R.id.rv)
        assertEquals(5, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // The page name and its path are joined by two spaces.
        assertEquals("Environment switcher  /app/change_host", first.text.toString())

        first.performClick()
        val opened = driver.follow()
        assertTrue(opened.toString(), opened is ChangeHostActivity)
    }

    @Test
    fun theSecondBrowserFiltersItsPagesByNameAndOpensOne() {
        val driver = AppDriver()
        val browser = driver.start(Intent(RuntimeEnvironment.getApplication(), AppRouterManagerActivity2::class.java))
        val list = browser.findViewById<RecyclerView>(R.id.rv_router)
        assertEquals(3, list.adapter!!.itemCount)

        browser.findViewById<FilterEditText>(R.id.et_filter).setText("Change")
        // Idling with a zero duration runs the pending main-looper work, so the filter has applied
        // before the count is read.
        driver.idle(Duration.ZERO)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("路由管理 (1)", browser.findViewById<CustomTitleBar>(R.id.titlebar).titleBarTitle.text.toString())
        // findViewHolderForAdapterPosition sees only laid-out holders, so after the filter changed
        // the list it is measured and laid out at 480 by 800 to bind its one row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("page name: ChangeHost", row.findViewById<TextView>(R.id.tv_load_fail).text.toString())

        row.performClick()
        assertTrue(driver.follow() is ChangeHostActivity)
    }
}
