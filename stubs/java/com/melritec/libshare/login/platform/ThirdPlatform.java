// Stand-in for the maker's share/login library (com.melritec.libshare, not served): a third-party
// account platform. Its SDK (WeChat, Alipay, Facebook, Twitter, Google) is not on this device, so
// an authorisation ends with the error "not_installed".
package com.melritec.libshare.login.platform;

import android.app.Activity;

import com.melritec.libshare.login.ThirdLoginListener;

public abstract class ThirdPlatform {

    public static final String ERROR_NOT_INSTALLED = "not_installed";

    public abstract int getPlatform();

    public void authorize(Activity activity, ThirdLoginListener listener) {
        listener.onError(getPlatform(), ERROR_NOT_INSTALLED);
    }
}
