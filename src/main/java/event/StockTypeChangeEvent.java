package event;

/** Posted when the user chose how US stocks show pre- and post-market data ("0", "1" or "2"). */
public class StockTypeChangeEvent {
    private final String showMode;

    public StockTypeChangeEvent(String showMode) {
        this.showMode = showMode;
    }

    public String getShowMode() {
        return showMode;
    }
}
