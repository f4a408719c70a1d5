// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): one bar (or minute
// point) as the engine reports it in JSON.
package com.melritec.lib.lbcharts.model;

public class Kline {
    public long timestamp;
    public float open;
    public float high;
    public float low;
    public float close;
    public float prev_close;
    public double amount;
    public double balance;
}
