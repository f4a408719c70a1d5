package eventpost;

import org.greenrobot.eventbus.EventBus;

/** Posts an event to the app's event bus. */
public class EventPoster {

    private EventPoster() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
