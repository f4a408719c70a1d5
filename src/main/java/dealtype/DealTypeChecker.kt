package dealtype

import com.melritec.trade.R

/**
 * The order types the ticket knows and what each allows.
 */
object DealTypeChecker {

    /** limit, enhanced/at-auction limit, market, odd lot, special limit, triggered and trailing */
    private val SUPPORTED = setOf(
        "LO", "ELO", "ALO", "AO", "MO", "ODD", "SLO", "SpecialLO",
        "LIT", "MIT", "TSLPAMT", "TSLPPCT", "TSMAMT", "TSMPCT"
    )

    /** order types that trade only in the regular session */
    private val RTH_ONLY = setOf("MO", "AO", "MIT", "TSMAMT", "TSMPCT")

    fun isSupported(dealType: String?): Boolean = dealType != null && dealType in SUPPORTED

    fun isRthRestricted(dealType: String?): Boolean = dealType != null && dealType in RTH_ONLY

    /** trailing orders: the trigger follows the market by an amount or a percentage */
    private val TAILING = setOf("TSLPAMT", "TSLPPCT", "TSMAMT", "TSMPCT")

    /** orders placed at a trigger (conditional and trailing) or a special limit, not at a plain price */
    private val SPECIAL = TAILING + setOf("LIT", "MIT", "SLO", "SpecialLO")

    /** Orders at a limit price, and at the market: both can be written as an amount. */
    private val PRIMARY = setOf("LO", "ELO", "ALO", "SLO", "SpecialLO")
    private val SECONDARY = setOf("MO", "AO")

    @JvmStatic
    fun isPrimaryType(dealType: String?): Boolean = dealType != null && dealType in PRIMARY

    @JvmStatic
    fun isSecondaryType(dealType: String?): Boolean = dealType != null && dealType in SECONDARY

    /** Orders at the market: no price is given (triggered and trailing ones at the market too). */
    private val MARKET = setOf("MO", "AO", "MIT", "TSMAMT", "TSMPCT")

    @JvmStatic
    fun isMarketOrder(dealType: String?): Boolean = dealType != null && dealType in MARKET

    /** The order's price can't be set: it trades at the market. */
    @JvmStatic
    fun isPriceLocked(dealType: String?): Boolean = isMarketOrder(dealType)

    /** Triggered and trailing orders, which are written as a quantity only. */
    @JvmStatic
    fun isExcludedType(dealType: String?): Boolean = isTailingDealType(dealType) || "LIT" == dealType || "MIT" == dealType

    @JvmStatic
    fun isTailingDealType(dealType: String?): Boolean = dealType != null && dealType in TAILING

    @JvmStatic
    fun isSpecialDealType(dealType: String?): Boolean = dealType != null && dealType in SPECIAL

    /** The order type's name. */
    @JvmStatic
    fun getDealTypeRes(dealType: String?): Int = when (dealType) {
        "ELO" -> R.string.trade_deal_type_elo
        "ALO" -> R.string.trade_deal_type_alo
        "AO" -> R.string.trade_deal_type_ao
        "MO" -> R.string.trade_deal_type_mo
        "ODD" -> R.string.trade_deal_type_odd
        "SLO", "SpecialLO" -> R.string.trade_deal_type_slo
        "LIT" -> R.string.trade_deal_type_lit
        "MIT" -> R.string.trade_deal_type_mit
        "TSLPAMT", "TSLPPCT" -> R.string.trade_deal_type_tslp
        "TSMAMT", "TSMPCT" -> R.string.trade_deal_type_tsm
        else -> R.string.trade_deal_type_lo
    }

    /** The order type's name as a tip of an order of this side ("1" buy, else sell): the name. */
    @JvmStatic
    fun getDealTipRes(dealType: String?, orderAction: String?): Int = getDealTypeRes(dealType)
}
