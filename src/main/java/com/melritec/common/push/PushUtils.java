package com.melritec.common.push;

/**
 * Whether this device's pushes go to the logged-in member (1) or to nobody (0). The vendor push
 * services are not part of this build, so there is no push token to bind; the state is kept.
 */
public class PushUtils {

    private static volatile int pushState;

    private PushUtils() {
    }

    public static void updatePushState(int state) {
        pushState = state;
    }

    public static int getPushState() {
        return pushState;
    }
}
