package com.melritec.common.utils.track;

import com.melritec.common.utils.trackdata.SensorTracker;

/** The page the analytics ties events to, while it is in the foreground. */
public final class ApiCall {

    private ApiCall() {
    }

    public static void onPageStart(String pageName) {
        SensorTracker.setPageName(pageName);
    }

    public static void onPageEnd() {
        SensorTracker.clearPageName();
    }
}
