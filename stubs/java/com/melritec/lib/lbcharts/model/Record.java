// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): a drawing (shape) being
// made on the chart: its type, the control points it needs and has (x, y in dp), the step reached.
package com.melritec.lib.lbcharts.model;

import java.util.ArrayList;
import java.util.List;

public class Record {
    public int id = -1;
    public boolean finished;
    public int shape_type;
    public int total_control_points;
    public int current_step;
    public List<float[]> control_points = new ArrayList<>();
}
