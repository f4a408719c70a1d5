package accountevent;

/** Posted when the W-8BEN confirmation page reports its result (lbW8BENConfirmResult). */
public class ConfirmResultEvent {
}
