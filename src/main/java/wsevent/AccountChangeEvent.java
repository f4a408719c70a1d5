package wsevent;

/**
 * A change of one of the member's capital accounts pushed over the websocket: the kind of event,
 * the account channel it concerns and its status.
 */
public class AccountChangeEvent {

    public static final String TYPE_ACCOUNT = "account";

    public String type;
    public String account_channel;
    public Status status;

    public boolean isAccountEvent() {
        return TYPE_ACCOUNT.equals(type);
    }

    public String getAccountChannel() {
        return account_channel == null ? "" : account_channel;
    }

    public Status getStatus() {
        return status == null ? new Status() : status;
    }

    public static class Status {
        public boolean changed;

        public boolean isChanged() {
            return changed;
        }
    }
}
