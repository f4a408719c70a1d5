package com.melritec.android.mdtrade.export.manger

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.WealthService

/**
 * The account's money and positions as the order ticket reads them.
 */
object CurrencyBalance {

    /** The quantity held of the counter (negative: short); 0 when none. */
    @JvmStatic
    fun getPositionQuantity(counterId: String?): Double = PositionManager.getHoldQuantity(counterId)

    private fun wealth(): WealthService? = RouteTable.instance.getWealthService().navigate().get() as WealthService?

    /** The account's cash in the currency, 0 when none is known. */
    @JvmStatic
    fun getCash(currency: String?): Double = currency?.let { wealth()?.getBalance(it) } ?: 0.0

    /** The cash of every currency the app shows, turned into the currency: what can pay an order without financing. */
    @JvmStatic
    fun getDepositCash(currency: String?): Double {
        val manager = com.melritec.common.manager.CurrencyManager.getInstance()
        return manager.getCurrencies().filterNotNull().sumOf {
            manager.convertAmount(java.math.BigDecimal.valueOf(getCash(it.getCurrency())), it.getCurrency(), currency).toDouble()
        }
    }

    /** Loads the account's balances and holdings again for the ticket; the listeners are told when they arrive. */
    @JvmStatic
    fun refresh(info: DealInfoBean?) {
        if (info != null) wealth()?.loadData()
    }

    /** The ticket's figures worked out from the balance are dropped, to be worked out again. */
    @JvmStatic
    fun syncDealInfo(info: DealInfoBean?) {
        info?.cashCanBuyCount = null
        info?.maxCanBuyCount = null
        info?.buyLimit = null
    }

    @JvmStatic
    fun addListener(listener: DataCenterBase.DataChangeListener) {
        wealth()?.addDataUpdateListener(listener)
    }

    @JvmStatic
    fun removeListener(listener: DataCenterBase.DataChangeListener) {
        wealth()?.removeDataUpdateListener(listener)
    }
}
