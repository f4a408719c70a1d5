// Stand-in for the Sensors Analytics SDK (not served by Maven Central): the push-click hook its build
// plugin puts into BroadcastReceiver.onReceive. Nothing is tracked.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}
