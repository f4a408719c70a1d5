/*
 * Tests the watchlist window service, found by type through ARouter, and the group fragments it
 * builds. The first test loads a member's groups and builds the first group's page in a bare
 * activity. It trades Apple until its row shows 201.5 and checks the change as a percent. It then
 * taps the change badge and expects the change as a signed amount. The second test maps groups, by
 * name and type, to their expected fragment classes. It checks that the class lookup and the built
 * fragment agree and that each fragment carries the group id.
 */
package com.melritec.watchlist

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Market
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.ws.WSQuoteManager
import com.melritec.watchlist.export.router.WatchListWindowService
import com.melritec.watchlist.export.widget.draw.LayerScope
import com.melritec.watchlist.ui.fragment.AllWatchListFragment
import com.melritec.watchlist.ui.fragment.CollectWatchListFragment
import com.melritec.watchlist.ui.fragment.CustomWatchListFragment
import com.melritec.watchlist.ui.fragment.OptionWatchListFragment
import com.melritec.watchlist.ui.widget.draw.LayerView
import com.melritec.watchlist.utils.WatchListManager
import global.longbridge.android.AppDriver
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The watchlist window service (/watchlist/window/service) found through ARouter, and the group pages it makes. */
@RunWith(RobolectricTestRunner::class)
class WatchListWindowServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * Every test group gets id "7", which the second test expects back as the fragment's groupId
     * argument.
     */
    private fun group(name: String, type: String?) = StockGroup().apply { id = "7"; this.name = name; this.type = type }

    @Test
    fun theAllGroupPageListsItsStocksWithPushedPricesAndSwitchesTheChangeColumn() {
        AppDriver.online()
        WatchListManagerServiceTest.login("13800000031")
        // Groups another test's member left loaded would pass the wait below.
        WatchListManager.instance.clearCache(false)
        // refreshData gets null, so the next line polls the cache instead of waiting on a
        // callback.
        WatchListManager.instance.refreshData(null)
        WatchListManagerServiceTest.await { WatchListManager.instance.getAllGroups().isNotEmpty() }
        val all = WatchListManager.instance.getAllGroups()[0]
        val service = ARouter.getInstance().navigation(WatchListWindowService::class.java)

        // The member's first group is expected to get the all-stocks page.
        val page = service.createGroupFragment(all)
        assertTrue(page is AllWatchListFragment)
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        // commitNow attaches the fragment at once, so its view and list exist on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_stocks)
        assertEquals(3, list.adapter!!.itemCount)

        // This looks only at attached rows and returns null when none shows Apple, which is why
        // the loop below uses null-safe calls.
        fun appleRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == "Apple Inc." }?.findViewById<LayerView>(R.id.layer_quote)
        // This runs queued main-thread work, then measures and lays out the list at exactly 480 by
        // 800, so its rows are bound and drawn.
        fun layDown() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        // Trades are retried for up to 15 seconds, until the row's first quote text equals "201.5"
        // as a string.
        val deadline = System.currentTimeMillis() + 15_000
        while (appleRow()?.tree()?.texts()?.firstOrNull() != "201.5" && System.currentTimeMillis() < deadline) {
            Market.trade(Market.get("ST/US/AAPL"), BigDecimal("201.5"), 10)
            Thread.sleep(200)
            layDown()
        }
        // The quote socket is closed once the price shows, so no later push can change the row
        // during the checks.
        WSQuoteManager.getInstance().closeConnect()
        val row = appleRow()!!
        val shown = row.tree().texts()
        assertEquals("201.5", shown[0])
        // The second text must be the change as a signed percent with two decimals, such as
        // +1.23%.
        assertTrue(shown[1], shown[1].matches(Regex("[+-]\\d+\\.\\d\\d%")))
        // The expected amount is 201.5 minus the previous close, at two decimals; a previous close
        // of 200 gives 1.50, shown as +1.50.
        val amount = BigDecimal("201.5").subtract(Market.get("ST/US/AAPL").prevClose).setScale(2)

        // a tap on the change badge shows the change as an amount, in every row
        val badge = ((row.tree().children[0] as LayerScope.LayoutScope).children[1] as LayerScope.LayoutScope).children[0].bounds
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, badge.exactCenterX(), badge.exactCenterY(), 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, badge.exactCenterX(), badge.exactCenterY(), 0))
        layDown()
        // Only a positive amount gets a "+" prefix; a negative amount keeps its own minus sign
        // from toPlainString.
        assertEquals(listOf("201.5", (if (amount.signum() > 0) "+" else "") + amount.toPlainString()), appleRow()!!.tree().texts())
    }

    @Test
    fun eachGroupKindGetsItsPageAndTheNameChecksComeFirst() {
        val service = ARouter.getInstance().navigation(WatchListWindowService::class.java)
        // The type "options" gives the option page except for the name "All", which gives the
        // all-stocks page, so the name is checked before the type; a null type gives the custom
        // page.
        val kinds = mapOf(
            group("All", "options") to AllWatchListFragment::class.java,
            group("Chips", "options") to OptionWatchListFragment::class.java,
            group("Shared picks", "collect") to CollectWatchListFragment::class.java,
            group("Chips", null) to CustomWatchListFragment::class.java)
        for ((g, page) in kinds) {
            // Both the class lookup and the built fragment are checked, and each built fragment
            // must carry the group id.
            assertEquals(page, service.getGroupFragmentClass(g))
            val made = service.createGroupFragment(g)
            assertEquals(page, made.javaClass)
            assertEquals("7", made.requireArguments().getString("groupId"))
        }
    }
}
