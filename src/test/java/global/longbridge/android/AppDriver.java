package global.longbridge.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app as Android would under Robolectric: starts the launcher (or the activity an
 * intent names), starts each activity the app then asks for, and reads what the screen shows.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() {
        resetRouter();
        forgetMarketSections();
        forgetFileProviderPaths();
        online();
        forgetPushSocket();
    }

    /** The push socket an earlier test's app opened (one per process here), for its member, went with that app. */
    private static void forgetPushSocket() {
        com.melritec.common.ws.WSManager.getInstance().quitWs();
    }

    /** The device is on a network with internet (Robolectric's active network has no capabilities until given some). */
    public static void online() {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** FileProvider reads the folders its paths name once per process: each test's app (its own data folders) reads them again. */
    private static void forgetFileProviderPaths() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The market pages' sections are listed once per process, by the tenant flags then on
     * (MarketModuleManager.initModuleMap): each test's app lists them again by the flags its test set,
     * as a new process would (else the first test to open the market tab decides for every later one).
     */
    private static void forgetMarketSections() {
        try {
            Class<?> manager = com.melritec.android.mdmarket.export.market.MarketModuleManager.class;
            for (String map : new String[]{"mMarketModuleService", "mDiscoverModuleService"}) {
                Field field = manager.getDeclaredField(map);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(null)).clear();
            }
            Field services = manager.getDeclaredField("mModuleServiceList");
            services.setAccessible(true);
            ((List<?>) services.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter is set up once per process, by the first test's app. Each test's app gets it afresh:
     * the context it starts a route from when given none (the login interceptor's redirect), and a
     * new pool for the interceptors, which takes over the routes still queued (routes that earlier
     * tests left waiting on an interceptor hold the old pool's threads up to their 300 s timeout),
     * and its own instances of the providers that are fragments (a fragment belongs to one app's
     * screens).
     */
    private static void resetRouter() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
            providers.setAccessible(true);
            ((Map<?, ?>) providers.get(null)).values().removeIf(p -> p instanceof Fragment);
            Field pool = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("executor");
            pool.setAccessible(true);
            ThreadPoolExecutor old = (ThreadPoolExecutor) pool.get(null);
            if (old != null) {
                old.shutdown();
                ThreadPoolExecutor fresh = new ThreadPoolExecutor(old.getCorePoolSize(), old.getMaximumPoolSize(), 30, TimeUnit.SECONDS,
                        new ArrayBlockingQueue<>(64), r -> {
                            Thread t = new Thread(r, "ARouter task");
                            t.setDaemon(true);
                            return t;
                        });
                pool.set(null, fresh);
                List<Runnable> waiting = new ArrayList<>();
                old.getQueue().drainTo(waiting);
                waiting.forEach(fresh::execute);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher, started as a tap on the app's icon (or on a link, when intent has data) starts it. */
    public Activity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return start(intent);
    }

    /** Starts the activity intent names, then follows the activities the app starts in turn. */
    public Activity start(Intent intent) {
        started.add(Robolectric.buildActivity(activityClass(intent), intent).setup());
        return follow();
    }

    /** Runs the main thread's due work (and ARouter's), starting each activity asked for; the top one. */
    public Activity follow() {
        for (int i = 0; i < 100; i++) {
            idle(Duration.ZERO);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(Robolectric.buildActivity(activityClass(next), next).setup());
                i = 0;
            } else if (i > 10) {
                break;
            } else {
                sleep();
            }
        }
        return top();
    }

    /** Lets time pass on the main thread (posted and delayed work runs), following new activities. */
    public Activity idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        runDueTasks();
        return top();
    }

    /** Runs the main thread's due work, at most 10000 tasks: pushes the stand-in keeps sending would otherwise keep the queue from ever emptying. */
    private static void runDueTasks() {
        for (int i = 0; i < 10000 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Turns the device: the top activity is destroyed and made again from its saved state. The activity now on top. */
    public Activity rotate() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                started.get(i).recreate();
                break;
            }
        }
        return follow();
    }

    /**
     * Presses back on the top activity; one that finishes is then paused, stopped and destroyed,
     * as Android does. The activity now on top.
     */
    public Activity back() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isFinishing()) {
                controller.get().onBackPressed();
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                }
                break;
            }
        }
        return follow();
    }

    /** Follows the app (and waits on it, up to 5 s) until an activity of this class is on top; fails the test if none comes. */
    public Activity awaitTop(Class<? extends Activity> activityClass) throws InterruptedException {
        for (int i = 0; i < 25 && !activityClass.isInstance(top()); i++) {
            follow();
        }
        assertTrue("no " + activityClass.getSimpleName() + " on top", activityClass.isInstance(top()));
        return top();
    }

    /** The newest activity that is not finishing, or null. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** The texts the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Draws the activity's window into a PNG file (real pixels under native graphics only). */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The first view in the tree under view (itself included) that is a type, or null. */
    public static <T> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first view in the tree under view (itself included) that shows exactly text, or null. */
    public static TextView findText(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view in the tree under view (itself included), parents before their children, that match holds for, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main thread's due work until done holds, for up to 20 s (a loaded machine answers late); fails the test ("timed out") if it never does. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            runDueTasks();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Moves the app's clock on 50 ms a step until done holds, for up to 250 steps (12.5 s of app time); then runs
     * due work without moving the clock, up to 20 s in all, for answers a loaded machine gives late; fails the test
     * if done never holds.
     */
    public void awaitWhileIdling(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; !done.getAsBoolean() && (i < 250 || System.currentTimeMillis() < end); i++) {
            idle(i < 250 ? Duration.ofMillis(50) : Duration.ZERO);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
