package event;

/** Posted when a web page turns the back gesture on or off (lbEnableBackGesture). */
public class BackGestureEvent {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
