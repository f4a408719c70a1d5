package appevent;

/** Posted on EventBus when the member's watchlist changed (a counter followed or unfollowed). */
public class WatchListChangedEvent {
}
