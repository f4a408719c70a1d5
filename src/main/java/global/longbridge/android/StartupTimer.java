package global.longbridge.android;

import android.os.SystemClock;

import com.melritec.core.uitls.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the steps of the app's start (milliseconds since boot); report logs the steps recorded
 * so far, in order, and starts over.
 */
public final class StartupTimer {

    public static final StartupTimer INSTANCE = new StartupTimer();

    private final Map<String, Long> steps = new LinkedHashMap<>();

    private StartupTimer() {
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }

    public synchronized void record(String step, long start, long end) {
        steps.put(step, end - start);
    }

    public synchronized Map<String, Long> getSteps() {
        return new LinkedHashMap<>(steps);
    }

    public synchronized void report() {
        for (Map.Entry<String, Long> step : steps.entrySet()) {
            LogUtils.i("StartupTimer", step.getKey() + ": " + step.getValue() + " ms");
        }
        steps.clear();
    }
}
