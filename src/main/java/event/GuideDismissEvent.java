package event;

/** Posted when a wealth page's guide is dismissed, so the next guide may start. */
public class GuideDismissEvent {
}
