package bridge;

/**
 * A call from a page's web content or from the chart's own controls (its titles, buttons) to the
 * native page, posted on the EventBus: the action's name and its data (JSON).
 */
public class JsBridgeEvent {
    public final String action;
    public final String data;

    public JsBridgeEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
