// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the store of drawing
// records (shapes drawn on a chart) per drawing type. The engine that draws is not here, so no shape
// is ever created or edited: the lists are empty JSON arrays and nothing is in draw mode.
package com.melritec.lib.lbcharts;

public class DrawManager {
    public String createdRecordList(int drawType) {
        return "[]";
    }

    public String editedRecordList(int drawType) {
        return "[]";
    }

    public void drawClearCompleteEditRecord(int drawType) {
    }

    /** The drawing state of this type, as DrawConfigInfo JSON. */
    public String getCurrentDrawShapeConfig(int drawType) {
        return "{\"is_creating_mode\":false,\"is_editing_mode\":false}";
    }
}
