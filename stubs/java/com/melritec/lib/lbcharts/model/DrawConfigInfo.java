// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the drawing state as the
// engine reports it in JSON.
package com.melritec.lib.lbcharts.model;

public class DrawConfigInfo {
    public boolean is_creating_mode;
    public boolean is_editing_mode;
    public Record creating_record;
}
