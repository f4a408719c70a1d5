package event;

/** Posted on EventBus when a chart's highlight (crosshair) shows or hides (show); nothing of the first commit posts it yet. */
public class CurveHighLightShowEvent {
    public final boolean show;

    public CurveHighLightShowEvent(boolean show) {
        this.show = show;
    }
}
