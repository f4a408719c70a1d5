// Stand-in for the maker's share/login library (com.melritec.libshare, not served): runs the
// authorisation of the platform set on it.
package com.melritec.libshare.login;

import android.app.Activity;

import com.melritec.libshare.login.platform.ThirdPlatform;

public class ThirdLoginManager {

    private final Activity activity;
    private ThirdPlatform platform;

    public ThirdLoginManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlatform(ThirdPlatform platform) {
        this.platform = platform;
    }

    public void login(ThirdLoginListener listener) {
        if (platform == null) {
            listener.onError(0, "no platform");
            return;
        }
        platform.authorize(activity, listener);
    }
}
