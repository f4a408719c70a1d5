package com.melritec.account.geetest;

import com.melritec.common.manager.TenantConfigManager;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;

/**
 * How the one-click login page looks (the custom layout and its delegate) and whether the page is
 * offered at all.
 */
public class OneLoginConfig {

    /** A token request of the page still running; cancelled once the page no longer needs it. */
    public interface PendingCallback {
        void cancel();
    }

    public static PendingCallback pendingCallback;

    public final AuthRegisterXmlConfig xmlConfig;
    /** Extra top margin (dp) of the entries under the login button, e.g. for the invite code row. */
    public final int extraMarginTop;

    private OneLoginConfig(AuthRegisterXmlConfig xmlConfig, int extraMarginTop) {
        this.xmlConfig = xmlConfig;
        this.extraMarginTop = extraMarginTop;
    }

    public static OneLoginConfig create(AuthRegisterXmlConfig xmlConfig, int extraMarginTop) {
        return new OneLoginConfig(xmlConfig, extraMarginTop);
    }

    /** Offered when the tenant turns it on and the carrier has given the SIM's number. */
    public static boolean isEnabled() {
        return TenantConfigManager.getInstance().isFeatureEnabled("one_click_login") && OneLoginHelper.isPhonePrefetched();
    }
}
