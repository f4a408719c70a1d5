/*
 * Starts the app on the backend and checks two uses of the market service. A web page opened
 * through the router must have a bridge object registered under the name market. The option
 * strategy view model must report options only for a US counter, and only once the option_chain
 * switch is on.
 */
package com.melritec.market

import android.content.Context
import android.content.Intent
import com.melritec.common.router.Router
import com.melritec.common.webview.WebViewActivity
import com.melritec.market.mvp.ui.widget.option.strategy.OptionStrategyViewModel
import com.melritec.market.service.MarketJsBridge
import backend.Backend
import global.longbridge.android.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The market service /market/marketService: a web page gets its "market" bridge object; the option entries ask it whether a counter has options. */
@RunWith(RobolectricTestRunner::class)
class MarketServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.start()
        }
    }

    @Test
    fun aWebPageGetsTheMarketBridgeObject() {
        val app = AppDriver()
        app.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // The page is served by the backend at the URL from the system property, and the router
        // opens it in the app's web view activity.
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false)
        val page = app.follow() as WebViewActivity

        // The bridge map is a private field on the web view's superclass and is read by
        // reflection, so renaming that field breaks this test.
        val field = page.webView.javaClass.superclass.getDeclaredField("javaScriptNamespaceInterfaces").apply { isAccessible = true }
        assertTrue((field.get(page.webView) as Map<*, *>)["market"] is MarketJsBridge)
    }

    @Test
    fun onlyUsCountersHaveOptionsWhileTheOptionChainIsOn() = runBlocking {
        AppDriver().launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val options = OptionStrategyViewModel()
        // With the switch off, even a US counter has no options.
        assertFalse(options.loadOptionSupport("ST/US/AAPL"))

        // The same view model answers differently once the override is committed, so the switch is
        // checked on each call rather than once.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
            .putBoolean("option_chain", true).commit()
        assertTrue(options.loadOptionSupport("ST/US/AAPL"))
        // A Hong Kong counter still has no options with the switch on.
        assertFalse(options.loadOptionSupport("ST/HK/700"))
    }
}
