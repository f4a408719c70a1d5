package event;

/** Closes the login entry screen and the one-click login page over it. */
public class FinishLoginEvent {
}
