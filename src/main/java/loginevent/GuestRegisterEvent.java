package loginevent;

/** A guest has registered as a member; the actions waiting for a login run. */
public class GuestRegisterEvent {
}
