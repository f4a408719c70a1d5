package dealtag

import dealtype.DealTypeChecker

/** Which parts of the ticket (by their class name) an order type shows. */
object DealTagProvider {

    private val SHOWN_FOR: Map<String, (String?) -> Boolean> = mapOf(
        "DealPriceInputView2" to { type -> !DealTypeChecker.isMarketOrder(type) },
        "DealConditionView" to { type -> DealTypeChecker.isSpecialDealType(type) }
    )

    /** Whether the view shows for the order type; defaultVisible for a view the types don't decide. */
    @JvmStatic
    fun isViewVisible(dealType: String?, viewName: String, defaultVisible: Boolean): Boolean =
        SHOWN_FOR[viewName]?.invoke(dealType) ?: defaultVisible
}
