/*
 * Declares the quote-trading operations that other modules call without depending on the
 * implementation; extending ARouter's IProvider lets an implementation be obtained as a routed
 * service.
 */
package com.melritec.android.mdtrade.export.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.inter.DealView
import com.melritec.common.router.service.TradeService
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView

/**
 * 行情交易相关服务
 */
interface MdTradeService : IProvider {

    /**
     * 获取交易弹窗dialog
     */
    fun getTradeDialog(context: Context, counterId: String?): DealView

    fun getTradeStatus(): Int

    fun createTradeProvider(context: Context): DealView

    fun getDefaultSwitch(): Int
    fun openBuyLimitDialog(context: Context, counterId: String?, defaultQuantity: String?)

    /**
     * The outcome of the trade check comes later through callBack as a success flag, not as a
     * return value.
     */
    fun showTradeCheck(fragmentManager: FragmentManager, callBack: (success: Boolean) -> Unit)

    fun createWebViewHelper(webView: LBWebView,activity: Activity): BaseJsApi

    /**
     * Accepts a null bid-size list and a null counterId but must still return a non-null Double.
     */
    fun calculateDepthVolume(
        bid_sizes: List<BidSize>?,
        counterId:String?,
        price: Double,
    ): Double

    fun openStockSelector(
        direction: Int?,
        mOnStockSelectListener: TradeService.StockSelectListener,
        context: Context,
        manager: FragmentManager,
        counterId: String?,
        stockName: String?,
        switchType: Int?
    )
}
