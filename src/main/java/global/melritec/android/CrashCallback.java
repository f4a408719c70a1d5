package global.melritec.android;

import com.apm.insight.CrashType;
import com.apm.insight.ICrashCallback;
import com.apm.insight.log.VLog;

/**
 * Told by APM of each crash it reports: writes the crash to the APM log, so the log uploaded with
 * the report ends with it.
 */
final class CrashCallback implements ICrashCallback {

    static final CrashCallback INSTANCE = new CrashCallback();

    private CrashCallback() {
    }

    @Override
    public void onCrash(CrashType crashType, String errorStack, Thread thread) {
        VLog.e("CrashCallback", crashType + " on " + (thread != null ? thread.getName() : "?") + ": " + errorStack);
    }
}
