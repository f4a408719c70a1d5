// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the engine's entry
// point. So far: its indicator-script parser, its drawing-record store and the release of a
// page's charts; the engine itself (the chart views and their rendering) is not here.
package com.melritec.lib.lbcharts;

public class ChartManager {
    private static final ChartManager INSTANCE = new ChartManager();
    private final ScriptEngine scriptEngine = new ScriptEngine();
    private final DrawManager drawManager = new DrawManager();

    public static ChartManager getInstance() {
        return INSTANCE;
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public DrawManager getDrawManager() {
        return drawManager;
    }

    /** Releases what the engine holds for the charts of this owner (a page); it holds none here. */
    public void release(Object owner) {
    }
}
