package event;

/** Posted when the member changed how stocks show their code and name (the key of what changed, e.g. "stock_style"). */
public class StockStyleChangedEvent {
    private final String key;

    public StockStyleChangedEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
