// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): ids read when reports are made.
package com.bytedance.apm.insight;

public interface IDynamicParams {
    String getSsid();

    String getDid();

    String getUserId();

    String getUserUniqueID();

    String getAbSdkVersion();
}
