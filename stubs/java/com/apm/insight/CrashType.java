// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): the kinds of crash.
package com.apm.insight;

public enum CrashType {
    JAVA, LAUNCH, NATIVE
}
