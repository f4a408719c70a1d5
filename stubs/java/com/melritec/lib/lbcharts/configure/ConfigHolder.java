// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): one update of a
// chart's settings and data, handed to ChartManager.updateConfig, which runs mConfigUpdateCallback
// once it has taken it.
package com.melritec.lib.lbcharts.configure;

public class ConfigHolder {
    public int lbChartViewId;
    public int chartDataType;
    public int mainDataType;
    public int subDataType;
    public int direction;
    public ChartsUIConfig uiConfig;
    public ChartsQuoteConfig quoteConfig;
    /** The chart's data as the server sent it (JSON), or null to keep the data the chart has. */
    public String chartData;
    /** One pushed point (JSON) to add to the data, or null. */
    public String pushData;
    /** The K-lines' extra series, the chip distribution, the member's order points and the company events (JSON). */
    public String klineExtraData;
    public String cyqData;
    public String orderData;
    public String companyActivityData;
    public Runnable mConfigUpdateCallback;
}
