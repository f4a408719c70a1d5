package event;

/** The authenticator (TOTP) setting changed: action is what happened, e.g. "close". */
public class AuthenticatorEvent {

    public final String action;

    public AuthenticatorEvent(String action) {
        this.action = action;
    }
}
