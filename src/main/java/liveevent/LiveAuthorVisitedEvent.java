package liveevent;

/** The live's host page was opened from the live. */
public class LiveAuthorVisitedEvent {
}
