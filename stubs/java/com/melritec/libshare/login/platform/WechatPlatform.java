// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the Wechat account
// platform.
package com.melritec.libshare.login.platform;

import android.app.Activity;

public class WechatPlatform extends ThirdPlatform {

    public WechatPlatform(Activity activity) {
    }

    @Override
    public int getPlatform() {
        return 3;
    }
}
