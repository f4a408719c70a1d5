/*
 * Mediates a BigDecimal from input quantity, current price and discard rate, each source feeding
 * its own handler that receives this LiveData and the model.
 */
package com.melritec.android.mdtrade.export.viewmodel

import androidx.lifecycle.MediatorLiveData
import java.math.BigDecimal

class TotalDiscardLiveData(model: StockDealViewModel) : MediatorLiveData<BigDecimal>() {

    init {
        addSource(model.getInputQuantity(), ObserverAdapter(TotalDiscardA(this, model)))
        addSource(model.getCurrentPrice(), ObserverAdapter(TotalDiscardB(this, model)))
        addSource(model.getDiscardRate(), ObserverAdapter(TotalDiscardC(this, model)))
    }

}
