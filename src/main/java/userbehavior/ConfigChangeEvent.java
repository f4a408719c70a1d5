package userbehavior;

/** Posted on EventBus when the stock detail page's configuration (orientation, size) changed. */
public class ConfigChangeEvent {
}
