package event;

import java.util.Arrays;
import java.util.List;

/**
 * Closes the open screens of the listed activity classes (each listed screen that is subscribed
 * finishes itself), e.g. the login screens once a login has completed.
 */
public class FinishActivitiesEvent {

    public final List<Class<?>> activityClasses;

    public FinishActivitiesEvent(Class<?>... activityClasses) {
        this.activityClasses = Arrays.asList(activityClasses);
    }
}
