/*
 * Records two start-up marks with the app start monitor: when the first activity of the process is
 * created and when the first one is resumed. Each is a sub-task running from 0 to the monitor's
 * time since start. init registers one set of lifecycle callbacks on the application, so it must
 * be called before the first activity is created, or the marks belong to a later one.
 */
package global.melritec.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritec.performance.monitor.AppStartMonitor;

/**
 * Tracks the app's start: the time from the process start to the first screen created and to the
 * first screen shown, as start-up sub-tasks.
 */
final class StartupTracker {

    private StartupTracker() {
    }

    static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Each flag lets its mark be taken once per registration; lifecycle callbacks arrive
            // on the main thread, so plain fields suffice.
            private boolean created;
            private boolean resumed;

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (!created) {
                    created = true;
                    AppStartMonitor.INSTANCE.addSubTask("first_activity_created", 0, AppStartMonitor.INSTANCE.getTimeFromStart());
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (!resumed) {
                    resumed = true;
                    // A later resume, such as a return from the background, leaves the mark as
                    // first recorded.
                    AppStartMonitor.INSTANCE.addSubTask("first_activity_resumed", 0, AppStartMonitor.INSTANCE.getTimeFromStart());
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
