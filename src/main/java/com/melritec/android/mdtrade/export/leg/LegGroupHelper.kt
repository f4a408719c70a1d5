package com.melritec.android.mdtrade.export.leg

import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.common.quoteCenter.QuoteCenterUtils

/** An option strategy as a group of legs. */
object LegGroupHelper {
    @JvmStatic
    fun getStrategy(leg: OptionStrategyLeg): LegGroup = LegGroup()

    /** The option strategy a multi-leg order trades, null for a single counter. */
    @JvmStatic
    fun getStrategyLeg(order: com.melritec.android.mdtrade.export.entity.Order?): OptionStrategyLeg? = order?.multi_leg

    /** The legs of the held strategy under legKey (its group row left out), for an order in the direction (1 buy, 2 sell). */
    @JvmStatic
    fun buildLegGroup(holds: List<com.melritec.common.global.entity.StockHold>?, legKey: String?, direction: Int): ArrayList<com.melritec.common.global.entity.StockHold> =
        ArrayList(holds.orEmpty().filter { !it.isLegGroup && it.legKey == legKey })

    /**
     * The shape of the strategy's outcome at expiry, in the chart's codes of a single option
     * (1 short call, 2 long call, 3 short put, 4 long put; 0 bounded on both sides): by how the
     * legs together gain as the price rises without end, else as it falls to nothing.
     */
    class LegGroup {
        fun getDrawType(leg: OptionStrategyLeg, profitLoss: OptionProfitLoss?): Int {
            var rising = 0.0
            var falling = 0.0
            for (item in leg.option_legs.orEmpty()) {
                item ?: continue
                val qty = (item.quantity?.toDoubleOrNull() ?: 0.0) * if (item.action == 1) 1 else -1
                when {
                    !QuoteCenterUtils.isOption(item.counter_id) -> { rising += qty; falling -= qty }
                    "C".equals(item.contract_direction, true) -> rising += qty
                    else -> falling += qty
                }
            }
            return when {
                rising > 0 -> 2
                rising < 0 -> 1
                falling > 0 -> 4
                falling < 0 -> 3
                else -> 0
            }
        }
    }
}
