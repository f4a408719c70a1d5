package currencyevent;

/** Posted on the EventBus when the currencies configured per account channel were loaded again. */
public class CurrencyConfigChangedEvent {
}
