/*
 * Handles a tapped upgrade notification. After passing the broadcast to the auto-track helper, it
 * reads the latest version held by UpgradeManager and opens the upgrade prompt route for it. It
 * does nothing when no version is stored.
 */
package com.melritec.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.upgrade.UpgradeManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 点击新版本时，跳转提示页
 */

public class UpgradeNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ApkVersion apkVersion = UpgradeManager.getInstance().getLatestVersion();
        if (apkVersion == null) return;
        RouteTable.instance.showApkUpgrade(apkVersion).navigate();
    }
}
