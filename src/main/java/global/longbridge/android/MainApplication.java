package global.longbridge.android;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.manager.ActivityTracker;
import com.melritec.common.router.RouteRegistry;

/**
 * The Application named in the manifest: sets up what the start code reads before the launcher
 * activity opens.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.getInstance().registerLifecycle(this);
        RouteRegistry.register();
        ARouter.init(this);
    }
}
