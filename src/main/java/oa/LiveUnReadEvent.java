package oa;

/** The live-room unread state just fetched. */
public class LiveUnReadEvent {
    public final Object entity;

    public LiveUnReadEvent(Object entity) {
        this.entity = entity;
    }
}
