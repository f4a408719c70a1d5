/*
 * Handles the server's answer to a tenant config lookup for one channel and org. It compares the
 * first listed file's version with the version in the local config file and stamps the last-check
 * time when they match. Otherwise it has the manager download the file with a
 * TenantConfigDownloadCallback that reads this object's fields. A failed request drops the key's
 * dedup timestamp so a retry is not held back.
 */
package com.melritec.common.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melritec.common.global.entity.ConfigFileUrl;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;

import java.io.File;

import org.json.JSONObject;

import callback.RequestCallback2;

/**
 * Callback for tenant config request
 */
class TenantConfigCallback implements RequestCallback2<FPageResult<ConfigFileUrl>> {
    final TenantConfigManager manager;
    final File file;
    final String accountChannel;
    final String key;
    final String orgId;

    TenantConfigCallback(TenantConfigManager manager, File file, String accountChannel, String key, String orgId) {
        this.manager = manager;
        this.file = file;
        this.accountChannel = accountChannel;
        this.key = key;
        this.orgId = orgId;
    }

    @Override
    public void onReqSuccess(FPageResult<ConfigFileUrl> result) {
        // An empty answer stamps nothing and leaves the dedup entry in place, so a retry must wait
        // out the 10-second window.
        if (result == null || CollectionUtils2.isEmpty(result.list)) {
            return;
        }

        ConfigFileUrl configUrl = result.list.get(0);
        if (TextUtils.isEmpty(configUrl.file_url)) {
            return;
        }

        JSONObject currentConfig = JsonUtils.parseJsonObject(FileUtils.readText(file.getPath()));
        if (!manager.isUpdateRequired(configUrl, currentConfig)) {
            LogUtils.info("TenantCenter", "Tenant config 版本没变化", "accountChannel = " + accountChannel + " & version = " + configUrl.version);
            manager.lastCheckTimes.put(key, SystemClock.elapsedRealtime());
            return;
        }

        // The download lands in the same channel/org directory that holds file.
        File dir = new File(TenantConfigManager.getTenantChannelDirectory(accountChannel, orgId));
        manager.downloadToFile(dir, configUrl.file_url, new TenantConfigDownloadCallback(this));
    }

    @Override
    public void onReqFailed(int code, @Nullable String message) {
        manager.downloadTimes.remove(key);
    }
}
