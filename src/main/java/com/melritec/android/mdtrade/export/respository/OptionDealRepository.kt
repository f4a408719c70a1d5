package com.melritec.android.mdtrade.export.respository

import android.view.View
import appcontext.AppContextHolder
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.trade.R
import java.math.BigDecimal
import java.math.RoundingMode

/** The option ticket's repository: the stock ticket's loads, and a single contract's outcome at expiry. */
class OptionDealRepository(stockDealViewModel: StockDealViewModel?) : StockDealRepository(stockDealViewModel), ProfitLossRepository {

    /** No quote message carries an option's delta or theta: the listener is told there are none. */
    override fun subscribeGreeks(counterId: String?, listener: ProfitLossRepository.OnChangeListener) = listener.onChange(null, null)

    /**
     * One contract held to expiry, for the quantity times the contract's units: a buy risks the
     * premium, a sell earns at most the premium; a put's other side is bounded by strike less
     * premium, a call's is not; break-even is strike plus (call) or less (put) the premium.
     */
    override fun calculateProfitLoss(info: OrderStockInfo?, quantity: String, orderAction: Int, detail: BaseQuoteDetail?,
                                     dealType: String?, price: String, accountType: String?, multiplier: Int): OptionProfitLoss? {
        val strike = info?.strikePrice?.toBigDecimalOrNull() ?: return null
        val premium = price.toBigDecimalOrNull() ?: return null
        val units = quantity.toBigDecimalOrNull()?.multiply(BigDecimal(maxOf(multiplier, 1))) ?: return null
        if (premium.signum() <= 0 || units.signum() <= 0) return null
        val call = info.contract_direction == "C"
        val premiumTotal = premium.multiply(units)
        val putSide = if (call) null else strike.subtract(premium).max(BigDecimal.ZERO).multiply(units)
        val buy = orderAction == 1
        return OptionProfitLoss(View.VISIBLE).apply {
            showMaxProfitStr = money(if (buy) putSide else premiumTotal)
            showMaxLossStr = money(if (buy) premiumTotal else putSide)
            profitLossPointPointPart = money(if (call) strike.add(premium) else strike.subtract(premium))
        }
    }

    private fun money(value: BigDecimal?): String = value?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
        ?: AppContextHolder.getContext().getString(R.string.trade2_option_unlimited)
}
