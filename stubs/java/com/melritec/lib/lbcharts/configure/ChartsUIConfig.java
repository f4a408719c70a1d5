// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the look of a chart:
// its size in dp, the screen density, the width of one data point in dp, the price decimals and the
// rise and fall colours.
package com.melritec.lib.lbcharts.configure;

public class ChartsUIConfig {
    public int width;
    public int height;
    public float density;
    public String counter_id;
    public float item_width;
    public int precision;
    public int color_mode;
    public int rise_color;
    public int fall_color;
}
