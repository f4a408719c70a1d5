package com.melritec.android.mdtrade.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import java.math.BigDecimal

/**
 * The order ticket's model: the ticket state (DealInfoBean) and what is loaded for it.
 */
open class StockDealViewModel : ViewModel() {

    private val dealInfoBean = DealInfoBean()

    /** The account's cash in the ticket's currency. */
    private val cash = MutableLiveData<Double>()

    /** The quantity the cash buys at the ticket's price. */
    private val cashCanBuyCount = MutableLiveData<BigDecimal>()

    /** The most that can be bought with financing, and the purchase amount it was worked out for. */
    private val maxFinancingBuy = MutableLiveData<BigDecimal>()
    private val calculatePurchase = MutableLiveData<Double>()

    /** The quantity to buy back to close a short position. */
    private val buyBackQty = MutableLiveData<BigDecimal>()

    fun getDealInfoBean(): DealInfoBean = dealInfoBean

    fun getCash(): MutableLiveData<Double> = cash

    fun getCashCanBuyCount(): MutableLiveData<BigDecimal> = cashCanBuyCount

    fun getMaxFinancingBuy(): MutableLiveData<BigDecimal> = maxFinancingBuy

    fun getCalculatePurchase(): MutableLiveData<Double> = calculatePurchase

    fun getBuyBackQty(): MutableLiveData<BigDecimal> = buyBackQty

    /** The quantity step of the counter: its lot size, at least one. */
    fun getLotSize(): Double = if (dealInfoBean.quantityStep > 0) dealInfoBean.quantityStep else 1.0
}
