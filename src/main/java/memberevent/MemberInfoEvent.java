package memberevent;

/** The member's info was fetched anew; extra is what the caller asked the refresh for. */
public class MemberInfoEvent {

    public final String extra;

    public MemberInfoEvent(String extra) {
        this.extra = extra;
    }
}
