package com.melritec.market.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.service.MarketService
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.JsBridgeHandler
import com.melritec.common.webview.LBWebView

/** The market part's service for web pages (their "market" bridge object) and the option entries. */
@Route(path = "/market/marketService")
class MarketServiceImpl : MarketService {

    override fun init(context: Context?) {
    }

    override fun createBridgeHandler(webView: LBWebView, activity: Activity): JsBridgeHandler = MarketJsBridge(webView, activity)

    /** The indicator sheet (the deep chart fragment of market_fragment_stock_detail_deep_chart_and_data) is not in the first commit: nothing is shown. */
    override fun showIndicatorDetail(fragmentManager: FragmentManager, counterId: String?, chartId: String?, indicatorKey: String?) {
    }

    /** Options are quoted for US counters while the app's option chain is on. */
    override fun isOptionSupported(code: String?): Boolean =
        QuoteCenterUtils.isUsMarket(code) && AppConfigManager.getInstance().isFeatureOn("option_chain")
}

/** The market part's bridge object for web pages (the "market" namespace), bound to the page's activity; none of its calls are in the first commit. */
class MarketJsBridge(webView: LBWebView, activity: Activity) :
    BaseJsApi(webView, activity, (activity as? LifecycleOwner)?.lifecycle), JsBridgeHandler
