// Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): floating windows. The app
// only initialises it; nothing floats here.
package com.lzf.easyfloat;

import android.app.Application;

public class EasyFloat {
    private static Application application;

    public static void init(Application context) {
        application = context;
    }
}
