// Stand-in for the Sensors Analytics SDK (not served by Maven Central): page-leave timing for activities
// (shown from resume to pause).
package com.sensorsdata.analytics.android.autotrack.core.pageleave;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

public class ActivityPageLeaveCallbacks implements Application.ActivityLifecycleCallbacks {
    private final PageLeaveTimer timer;

    public ActivityPageLeaveCallbacks(List<Class<?>> ignoreList, PageLeaveListener listener) {
        timer = new PageLeaveTimer(ignoreList, listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        timer.start(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        timer.leave(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
