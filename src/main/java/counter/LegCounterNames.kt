package counter

import bf.LegCounterInfo
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.trade.R

/** How a leg of a multi-leg order counts its quantity: option contracts, or shares of the stock leg. */
enum class LegCounterNames(private val quantityText: Int) {
    OPTION(R.string.trade_leg_qty_contracts),
    STOCK(R.string.trade_leg_qty_shares);

    /** The text of a leg's quantity, with the quantity as its one argument. */
    fun quantityTextRes(): Int = quantityText

    companion object {
        @JvmStatic
        fun resolve(counterId: String?): LegCounterNames = if (QuoteCenterUtils.isOption(counterId)) OPTION else STOCK

        /** The ticket's counter with how its legs count: the strategy's legs, or the counter alone. */
        @JvmStatic
        fun create(counterId: String?, viewModel: StockDealViewModel): LegCounterInfo =
            LegCounterInfo(counterId, resolve(counterId), viewModel.getSelectedLeg())
    }
}
