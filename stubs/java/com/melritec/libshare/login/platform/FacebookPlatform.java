// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the Facebook account
// platform.
package com.melritec.libshare.login.platform;

import android.app.Activity;

public class FacebookPlatform extends ThirdPlatform {

    public FacebookPlatform(Activity activity) {
    }

    @Override
    public int getPlatform() {
        return 7;
    }
}
