package oa;

/** Asks the main screen to close; action 1 closes it. */
public class ExitAppEvent {
    public final int action;

    public ExitAppEvent(int action) {
        this.action = action;
    }
}
