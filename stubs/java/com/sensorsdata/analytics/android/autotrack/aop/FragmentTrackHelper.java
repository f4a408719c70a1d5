// Stand-in for the Sensors Analytics SDK (not served by Maven Central): the fragment hooks its build
// plugin puts into fragments; each hook is handed on to the registered fragment callbacks.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.core.autotrack.SAFragmentLifecycleCallbacks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FragmentTrackHelper {
    private static final Set<SAFragmentLifecycleCallbacks> CALLBACKS = new CopyOnWriteArraySet<>();

    public static void addFragmentCallbacks(SAFragmentLifecycleCallbacks callbacks) {
        if (callbacks != null) {
            CALLBACKS.add(callbacks);
        }
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        for (SAFragmentLifecycleCallbacks c : CALLBACKS) {
            c.onViewCreated(fragment, rootView, savedInstanceState);
        }
    }

    public static void trackFragmentResume(Object fragment) {
        for (SAFragmentLifecycleCallbacks c : CALLBACKS) {
            c.onResume(fragment);
        }
    }

    public static void trackFragmentPause(Object fragment) {
        for (SAFragmentLifecycleCallbacks c : CALLBACKS) {
            c.onPause(fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        for (SAFragmentLifecycleCallbacks c : CALLBACKS) {
            c.onHiddenChanged(fragment, hidden);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        for (SAFragmentLifecycleCallbacks c : CALLBACKS) {
            c.setUserVisibleHint(fragment, isVisibleToUser);
        }
    }
}
