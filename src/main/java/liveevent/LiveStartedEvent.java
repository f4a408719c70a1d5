package liveevent;

/** An upcoming live's countdown reached its start. */
public class LiveStartedEvent {
}
