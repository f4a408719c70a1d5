package event;

/** Posted on EventBus to have the history timeline load its day again (reload true). */
public class HistoryTimelineReloadEvent {
    public final boolean reload;

    public HistoryTimelineReloadEvent(boolean reload) {
        this.reload = reload;
    }
}
