// Stand-in for skin-support (skin.support, not served by Maven Central): one inflater delegate per context, dropped when the activity is destroyed.
package skin.support.app;

import android.app.Activity;
import android.content.Context;

import java.util.WeakHashMap;

public class SkinActivityLifecycle {
    private static volatile SkinActivityLifecycle instance;
    private final WeakHashMap<Context, SkinCompatDelegate> delegates = new WeakHashMap<>();

    /**
     * Unlike the library's getInstance(Application), this registers no activity callbacks, so
     * onActivityDestroyed runs only when called directly.
     */
    public static SkinActivityLifecycle getInstance() {
        if (instance == null) {
            synchronized (SkinActivityLifecycle.class) {
                if (instance == null) {
                    instance = new SkinActivityLifecycle();
                }
            }
        }
        return instance;
    }

    public synchronized SkinCompatDelegate getSkinDelegate(Context context) {
        if (context == null) {
            return null;
        }
        SkinCompatDelegate delegate = delegates.get(context);
        if (delegate == null) {
            delegate = new SkinCompatDelegate();
            delegates.put(context, delegate);
        }
        return delegate;
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        delegates.remove(activity);
    }
}
