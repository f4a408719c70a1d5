package global.longbridge.android;

import android.app.Application;

/**
 * The Application named in the manifest: sets up what the start code reads before the launcher
 * activity opens.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
