package fe;

/** Posted on EventBus when a US counter's pre/after-hours (and overnight) strip was shown or hidden. */
public class UsAhDlcVisibleEvent {
    private final String counterId;
    private final boolean visible;

    public UsAhDlcVisibleEvent(String counterId, boolean visible) {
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
