package com.melritec.android.mdtrade.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melritec.android.mdtrade.export.entity.DealInfoBean

/**
 * The order ticket's model: the ticket state (DealInfoBean) and what is loaded for it.
 */
open class StockDealViewModel : ViewModel() {

    private val dealInfoBean = DealInfoBean()

    /** The account's cash in the ticket's currency. */
    private val cash = MutableLiveData<Double>()

    fun getDealInfoBean(): DealInfoBean = dealInfoBean

    fun getCash(): MutableLiveData<Double> = cash

    /** The quantity step of the counter: its lot size, at least one. */
    fun getLotSize(): Double = if (dealInfoBean.quantityStep > 0) dealInfoBean.quantityStep else 1.0
}
