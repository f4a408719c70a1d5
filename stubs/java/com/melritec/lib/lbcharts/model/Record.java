// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): a drawing (shape) being
// made on the chart.
package com.melritec.lib.lbcharts.model;

public class Record {
    public boolean finished;
    public int shape_type;
    public int total_control_points;
    public int current_step;
}
