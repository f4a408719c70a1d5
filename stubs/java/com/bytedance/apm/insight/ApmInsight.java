// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): starts performance monitoring; here it only keeps the config.
package com.bytedance.apm.insight;

public class ApmInsight {
    private static final ApmInsight INSTANCE = new ApmInsight();
    private ApmInsightInitConfig config;

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    public void start(ApmInsightInitConfig config) {
        this.config = config;
    }
}
