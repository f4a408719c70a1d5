package chartevent;

/** Posted when the user's indicator order or selection changed, so the charts redraw. */
public class IndicatorUpdateEvent {
}
