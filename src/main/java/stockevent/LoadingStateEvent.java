package stockevent;

/** Posted on EventBus when the stock detail page starts (true) or ends (false) a loading state. */
public class LoadingStateEvent {
    public final boolean loading;

    public LoadingStateEvent(boolean loading) {
        this.loading = loading;
    }
}
