package stocktab;

/** Posted on EventBus to switch the stock detail page's drawer to its discussion tab. */
public class TopicTabEvent {
}
