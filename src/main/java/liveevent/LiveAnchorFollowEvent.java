package liveevent;

/** The live screen asks to follow the live's host. */
public class LiveAnchorFollowEvent {
}
