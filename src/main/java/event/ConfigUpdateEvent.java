package event;

/** Posted on the EventBus when a config (e.g. "tenant") was downloaded again. */
public class ConfigUpdateEvent {

    public final String type;

    public ConfigUpdateEvent(String type) {
        this.type = type;
    }
}
