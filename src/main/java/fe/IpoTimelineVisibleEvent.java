package fe;

/** Posted on EventBus when the IPO timeline of a counter's page was shown or hidden. */
public class IpoTimelineVisibleEvent {
    private final String counterId;
    private final boolean visible;

    public IpoTimelineVisibleEvent(String counterId, boolean visible) {
        this.counterId = counterId;
        this.visible = visible;
    }

    public String getCounterId() {
        return counterId;
    }

    public boolean isVisible() {
        return visible;
    }
}
