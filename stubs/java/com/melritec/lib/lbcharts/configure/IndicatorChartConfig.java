// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): one indicator chart
// handed to the engine as JSON.
package com.melritec.lib.lbcharts.configure;

public class IndicatorChartConfig {
    public String id;
    public String name;
    public String script;
    public int height;
    public boolean show_param_values;
    public String user_config;
    public int value_precision;
}
