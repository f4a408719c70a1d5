package appevent;

/** Posted on EventBus when the stock detail's quote page hides (or shows again) its own last price. */
public class QuoteLastDoneHideEvent {
    private final boolean hidden;

    public QuoteLastDoneHideEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
