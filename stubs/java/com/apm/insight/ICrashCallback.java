// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): told of a crash.
package com.apm.insight;

public interface ICrashCallback {
    void onCrash(CrashType crashType, String errorStack, Thread thread);
}
