// Stand-in for the Sensors Analytics SDK (not served by Maven Central): page-leave timing for fragments
// (shown while resumed, visible and not hidden).
package com.sensorsdata.analytics.android.autotrack.core.pageleave;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.core.autotrack.SAFragmentLifecycleCallbacks;

import java.util.List;

public class FragmentPageLeaveCallbacks implements SAFragmentLifecycleCallbacks {
    private final PageLeaveTimer timer;

    public FragmentPageLeaveCallbacks(List<Class<?>> ignoreList, PageLeaveListener listener) {
        timer = new PageLeaveTimer(ignoreList, listener);
    }

    @Override
    public void onViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    @Override
    public void onResume(Object fragment) {
        timer.start(fragment);
    }

    @Override
    public void onPause(Object fragment) {
        timer.leave(fragment);
    }

    @Override
    public void onHiddenChanged(Object fragment, boolean hidden) {
        if (hidden) {
            timer.leave(fragment);
        } else {
            timer.start(fragment);
        }
    }

    @Override
    public void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            timer.start(fragment);
        } else {
            timer.leave(fragment);
        }
    }
}
