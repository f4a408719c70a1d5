// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the Twitter account
// platform.
package com.melritec.libshare.login.platform;

import android.app.Activity;

public class TwitterPlatform extends ThirdPlatform {

    public TwitterPlatform(Activity activity) {
    }

    @Override
    public int getPlatform() {
        return 6;
    }
}
