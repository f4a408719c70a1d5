/*
 * Exposes trade-module features through a router-registered service: a deal view chosen by
 * instrument type, depth-volume calculation, trade-check and stock-selector dialogs, the
 * profit-loss order dialog and a JavaScript bridge for web views. Most methods pass straight
 * through to helpers or constructors. openBuyLimitDialog also keeps the profit-loss dialog to one
 * instance by looking it up under a fixed fragment tag.
 */
package com.melritec.mdtrade.service

import android.app.Activity
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.inter.DealView
import com.melritec.android.mdtrade.export.service.MdTradeService
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.ContextUtils
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView
import com.melritec.mdtrade.dialogs.DealProfitLossDialog
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.DealDialogHelper
import com.melritec.mdtrade.widget.normal.OptionDetailDealView
import com.melritec.mdtrade.widget.normal.StockDetailDealView
import com.melritec.trade.R

/**
 * 交易模块对外提供的service
 */

@Route(path = "/mdtrade/service")
class MdTradeServiceImpl : MdTradeService {

    override fun init(context: Context?) {

    }

    /**
     * counterId is force-unwrapped, so a null counterId throws NullPointerException before
     * BidSizeCalculator runs.
     */
    override fun calculateDepthVolume(bid_sizes: List<BidSize>?, counterId: String?, price: Double): Double {
        return BidSizeCalculator
                .calculateBidVolume(bid_sizes, counterId!!, price)
    }

    override fun getTradeDialog(context: Context, counterId: String?): DealView {
        // Options get the option deal view through createTradeProvider, and every other counter
        // gets the stock deal view with no attribute set.
        return if (QuoteCenterUtils.isOption(counterId)) {
            createTradeProvider(context)
        } else {
            StockDetailDealView(context, null)
        }
    }

    /**
     * Returns the stock deal layout resource id rather than a computed status.
     */
    override fun getTradeStatus(): Int {
        return R.layout.market_fragment_deal_stock
    }

    override fun createTradeProvider(context: Context): DealView {
        return OptionDetailDealView(context, null)
    }

    override fun showTradeCheck(fragmentManager: FragmentManager, callBack: (Boolean) -> Unit) {
        DealDialogHelper.showTradeCheckDialog(fragmentManager, callBack)
    }

    /**
     * Nothing happens unless the context is a FragmentActivity. An open dialog under the same tag
     * is dismissed first, so a second call replaces it instead of stacking another, and
     * dismissAllowingStateLoss lets this run after state has been saved.
     */
    override fun openBuyLimitDialog(context: Context, counterId: String?, defaultQuantity: String?) {
        if (context is FragmentActivity) {
            val targetFragment = context.supportFragmentManager.findFragmentByTag("DealProfitLossDialog")
            if (targetFragment != null && targetFragment is DialogFragment) {
                targetFragment.dismissAllowingStateLoss()
            }
            // The new dialog is shown only for a valid context, but the old one has already been
            // dismissed either way.
            if (ContextUtils.isValidContext(context)) {
                val dialog = DealProfitLossDialog(context, counterId, defaultQuantity)
                dialog.show(context.supportFragmentManager, "DealProfitLossDialog")

            }
        }
    }

    /**
     * Returns the option-leg deal layout resource id.
     */
    override fun getDefaultSwitch(): Int {
        return R.layout.deal_fragment_deal_option_leg
    }

    override fun createWebViewHelper(webView: LBWebView, activity: Activity): BaseJsApi {
        // The third TradeJsApi argument is always passed as null here.
        return TradeJsApi(webView, activity, null)
    }

    override fun openStockSelector(direction: Int?, mOnStockSelectListener: TradeService.StockSelectListener, context: Context, manager: FragmentManager, counterId: String?, stockName: String?, switchType: Int?) {
        DealDialogHelper.showStockSelector(direction, mOnStockSelectListener, context, manager, counterId, stockName, switchType)
    }

}
