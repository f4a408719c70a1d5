package stocktab;

/** Posted on EventBus to open the stock detail page's news (company actions) of its counter. */
public class NewsTabEvent {
}
