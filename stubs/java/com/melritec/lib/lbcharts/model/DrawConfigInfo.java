// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the drawing state as the
// engine reports it in JSON: creating or editing a shape, the record made or edited, the tool's
// colour, thickness and line style, and whether shapes are locked.
package com.melritec.lib.lbcharts.model;

public class DrawConfigInfo {
    public boolean is_creating_mode;
    public boolean is_editing_mode;
    public Record creating_record;
    public Record editing_record;
    public String color;
    public int thick;
    public int line_style;
    public boolean locked;
}
