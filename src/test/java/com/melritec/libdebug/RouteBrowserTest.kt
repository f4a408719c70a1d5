package com.melritec.libdebug

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import global.longbridge.android.AppDriver
import global.longbridge.android.urlConfig.view.ChangeHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route browser lists the routes of its asset and opens the one tapped. */
@RunWith(RobolectricTestRunner::class)
class RouteBrowserTest {

    @Test
    fun listsTheAssetRoutesAndOpensTheTappedOne() {
        val driver = AppDriver()
        val browser = driver.start(Intent(RuntimeEnvironment.getApplication(), AppRouterManagerActivity::class.java))
        val list = browser.findViewById<RecyclerView>(R.id.rv)
        assertEquals(5, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Environment switcher  /app/change_host", first.text.toString())

        first.performClick()
        val opened = driver.follow()
        assertTrue(opened.toString(), opened is ChangeHostActivity)
    }
}
