package optionstrategy

/**
 * What an option strategy calculation reads from its host page (MarketOptionStrategyService's
 * calculateField* and bindBridge). No member is called in the first commit.
 */
interface OptionStrategyBridge
