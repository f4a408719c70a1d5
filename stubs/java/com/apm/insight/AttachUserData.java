// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): custom data attached to a crash report.
package com.apm.insight;

import java.util.Map;

public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
