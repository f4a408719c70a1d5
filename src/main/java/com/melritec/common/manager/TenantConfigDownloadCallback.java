/*
 * Finishes a tenant config download. On success it rereads config.json from the tenant's channel
 * directory and stores it through the manager, recording the check time only when the content was
 * accepted. It then announces the load on both event buses whether or not the content was
 * accepted. On failure it clears the request timestamp so a retry is not throttled.
 */
package com.melritec.common.manager;

import android.os.SystemClock;

import com.melritec.common.utils.LiveEventBusUtils;

import java.io.File;

import event.ConfigUpdateEvent;
import eventbus.EventBusUtils;
import callback.DownloadCallback;

/**
 * Callback for tenant config download
 */
class TenantConfigDownloadCallback implements DownloadCallback<File> {
    final TenantConfigCallback callback;

    TenantConfigDownloadCallback(TenantConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReqFailed(int code, String message) {
        callback.manager.downloadTimes.remove(callback.key);
    }

    @Override
    public void onReqSuccess(File file) {
        String channel = callback.accountChannel;
        String orgId = callback.orgId;
        String content = callback.manager.readConfigFile(channel, orgId);

        if (callback.manager.saveTenantConfig(channel, orgId, content)) {
            callback.manager.lastCheckTimes.put(callback.key, SystemClock.elapsedRealtime());
        }

        LiveEventBusUtils.postEvent("tenant_config_load", Boolean.TRUE);
        EventBusUtils.post(new ConfigUpdateEvent("tenant"));
    }

    @Override
    public void onProgress(long amount, long total, boolean isFinished) {
    }
}
