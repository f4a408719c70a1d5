package com.melritec.mdtrade.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.android.mdmarket.export.router.MarketConfigureService
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService

/** The dialogs the trade facade (MdTradeService) opens for other parts. */
object DealDialogHelper {

    /** The trade service's trade check (password / token); callBack(true) once it passed, false when it did not. */
    @JvmStatic
    fun showTradeCheckDialog(fragmentManager: FragmentManager, callBack: (Boolean) -> Unit) {
        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService?
        if (tradeService == null) {
            callBack(false)
            return
        }
        tradeService.verifyTrade(fragmentManager, object : TradeService.TradeCallback {
            override fun onSuccess() = callBack(true)
            override fun onCancel() = callBack(false)
            override fun onFail(msg: String?) = callBack(false)
        })
    }

    /** The market part's stock chooser of the switch type, for the counter; the choice goes to the listener. */
    @JvmStatic
    fun showStockSelector(direction: Int?, listener: TradeService.StockSelectListener, context: Context, manager: FragmentManager,
                          counterId: String?, stockName: String?, switchType: Int?) {
        val service = ARouter.getInstance().build("/market/configure/service").navigation() as MarketConfigureService? ?: return
        service.showAccountFragment(manager, switchType ?: 0, counterId.orEmpty(), listener)
    }
}
