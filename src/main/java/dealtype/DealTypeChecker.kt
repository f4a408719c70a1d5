package dealtype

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
}
