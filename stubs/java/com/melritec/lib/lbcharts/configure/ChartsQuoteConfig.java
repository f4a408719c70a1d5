// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the quote settings of a
// chart; so far the stocks overlaid on it, the counter, its previous close and the price the
// chart's changes are measured from (baseOffsetPrice).
package com.melritec.lib.lbcharts.configure;

public class ChartsQuoteConfig {
    public String counter_id;
    public double prev_close;
    public double baseOffsetPrice;
    public int kline_type;

    public static class OverlayStockModel {
        public String counter_id;
        public String name;
        public String code;
        public int type;
    }
}
