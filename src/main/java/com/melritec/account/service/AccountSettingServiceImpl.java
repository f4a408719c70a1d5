/*
 * Exposes account settings to other modules as a routed service. Region, K-line and config-enabled
 * calls pass straight to AccountHelper and AccountConfigUtils, and the theme call switches the
 * skin library between a built-in skin and the default theme.
 */
package com.melritec.account.service;

import android.content.Context;

import skin.support.SkinCompatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.utils.AccountConfigUtils;
import com.melritec.android.mdaccount.export.router.AccountSettingService;

@Route(path = "/account/setting/service")
public class AccountSettingServiceImpl implements AccountSettingService {

    @Override
    public void setRegion(String region) {
        AccountHelper.saveRegion(region);
    }

    @Override
    public boolean isConfigEnabled() {
        return AccountConfigUtils.isEnabled();
    }

    @Override
    public void setKLine(boolean isKLine) {
        AccountHelper.setKLine(isKLine);
    }

    @Override
    public boolean isKLine() {
        return AccountHelper.isKLine();
    }

    @Override
    public void setTheme(String mode) {
        // Only the exact string "night" loads the built-in skin of that name; any other value,
        // null included, restores the default theme.
        if ("night".equals(mode)) {
            SkinCompatManager.getInstance().loadSkin(mode, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    @Override
    public void init(Context context) {

    }
}
