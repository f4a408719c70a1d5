// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the quote settings of a
// chart; so far the stocks overlaid on it.
package com.melritec.lib.lbcharts.configure;

public class ChartsQuoteConfig {
    public static class OverlayStockModel {
        public String counter_id;
        public String name;
        public String code;
        public int type;
    }
}
