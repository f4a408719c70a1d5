package statistic;

/** Posted on EventBus to tell the page's statistic views an action (e.g. close) and its source. */
public class StatisticEvent {
    public final String action;
    public final String source;

    public StatisticEvent(String action, String source) {
        this.action = action;
        this.source = source;
    }
}
