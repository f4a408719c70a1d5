package wealthevent

/** Posted on the EventBus when the wealth pages' display currency changes; fromUser when the member chose it. */
class CurrencySwitchEvent(@JvmField val currency: String?, @JvmField val fromUser: Boolean)
