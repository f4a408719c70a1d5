// Stand-in for the Sensors Analytics SDK (not served by Maven Central): what FragmentTrackHelper hands
// the fragment hooks to.
package com.sensorsdata.analytics.android.autotrack.core.autotrack;

import android.os.Bundle;
import android.view.View;

public interface SAFragmentLifecycleCallbacks {
    void onViewCreated(Object fragment, View rootView, Bundle bundle);

    void onResume(Object fragment);

    void onPause(Object fragment);

    void onHiddenChanged(Object fragment, boolean hidden);

    void setUserVisibleHint(Object fragment, boolean isVisibleToUser);
}
