// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the highlighted point
// (long press) as the engine reports it in JSON.
package com.melritec.lib.lbcharts.model;

public class HighLightInfo {
    public Kline kline;
    public Kline pre_kline;
    public Kline minute;
    public int trade_session;
}
