package optionstrategy

/**
 * The settings OptionStrategyCoreService.configure hands to its caller's lambda. No member is
 * called in the first commit.
 */
class OptionStrategyBuilder
