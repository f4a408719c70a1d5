package events;

/** The watchlist news drawer was opened or closed. */
public class DrawerStateEvent {
    public final boolean opened;

    public DrawerStateEvent(boolean opened) {
        this.opened = opened;
    }
}
