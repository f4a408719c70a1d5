// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the Google account
// platform.
package com.melritec.libshare.login.platform;

import android.app.Activity;

public class GooglePlatform extends ThirdPlatform {

    public GooglePlatform(Activity activity) {
    }

    @Override
    public int getPlatform() {
        return 8;
    }
}
