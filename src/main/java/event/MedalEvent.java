package event;

/** Posted when a web page asks to show a medal (lbShowMedal); data is the page's JSON. */
public class MedalEvent {
    public final String data;

    public MedalEvent(String data) {
        this.data = data;
    }
}
