package com.melritec.android.mdaccount.export.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Account settings exposed to other modules through the router (/account/setting/service).
 */
public interface AccountSettingService extends IProvider {

    void setRegion(String region);

    boolean isConfigEnabled();

    void setKLine(boolean isKLine);

    boolean isKLine();

    /** The app's look: "night" or "light". */
    void setTheme(String mode);
}
