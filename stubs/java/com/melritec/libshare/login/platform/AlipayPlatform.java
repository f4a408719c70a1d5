// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the Alipay account
// platform.
package com.melritec.libshare.login.platform;

import android.app.Activity;

public class AlipayPlatform extends ThirdPlatform {

    /** parentInfo: the signed authorisation request the server made. */
    public AlipayPlatform(Activity activity, String parentInfo) {
    }

    @Override
    public int getPlatform() {
        return 1;
    }
}
