package oa;

/** The fold state of the screen changed (open: unfolded or shown as a split). */
public class FoldScreenEvent {
    public final boolean open;

    public FoldScreenEvent(boolean open) {
        this.open = open;
    }
}
