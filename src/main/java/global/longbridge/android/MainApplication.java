/*
 * The onCreate method runs the process-wide setup in a fixed order: activity tracking, crash
 * handling, request logging, routes and ARouter, then Mavericks and AppInitializer. Last, it
 * applies IpCheckUtil's environment from a stored preference and registers the Rust log callback.
 */
package global.longbridge.android;

import android.app.Activity;
import android.app.Application;

import com.airbnb.mvrx.Mavericks;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.manager.ActivityTracker;
import com.melritec.common.router.RouteRegistry;
import com.melritec.common.utils.IpCheckUtil;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.uitls.LogUtils;
import com.melritec.libcrash.helper.CrashHelper;
import com.melritec.libcrash.helper.CrashListener;

import appcontext.AppContextHolder;
import db.PreferenceKeys;
import com.melritec.common.manager.AppLifecycleWatcher;

import global.melritec.android.AppInitializer;
import global.melritec.android.RequestLogger;

/**
 * The Application named in the manifest: sets up what the start code reads before the launcher
 * activity opens.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so tracking set up here can
        // see the launcher activity too.
        ActivityTracker.getInstance().registerLifecycle(this);
        AppLifecycleWatcher.register();
        // On a crash, the throwable is logged under the "MainApplication" tag, and the listener
        // hands out the top activity that AppContextHolder holds.
        CrashHelper.INSTANCE.register(this, new CrashListener() {
            @Override
            public void onCrash(Throwable throwable) {
                LogUtils.e("MainApplication", "crash", throwable);
            }

            @Override
            public Activity getCurrentActivity() {
                return AppContextHolder.getTopActivity();
            }
        });
        NetworkManager.getInstance().setRequestListener(new RequestLogger());
        RouteRegistry.register();
        ARouter.init(this);
        Mavericks.INSTANCE.initialize(this, null, null);
        AppInitializer.init(this, true);
        // The first argument is read from PreferenceKeys on each start, so a saved choice takes
        // effect from launch.
        IpCheckUtil.Companion.applyEnvironment(PreferenceKeys.isLocalNetCn(), false);
        AppInitializer.registerRustLogCallback();
    }
}
