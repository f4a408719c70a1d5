package oa;

/** Shows or hides the main screen's tab bar. */
public class TabBarVisibilityEvent {
    public final boolean visible;

    public TabBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
