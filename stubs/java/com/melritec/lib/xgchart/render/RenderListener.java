// Stand-in for the maker's chart engine (com.melritec.lib.xgchart, not served): what the engine
// tells a chart's owner about its rendering.
package com.melritec.lib.xgchart.render;

public interface RenderListener {
    /** The chart view's renderer is ready to take data. */
    void onRenderReady(int viewId);

    /** A frame was rendered (or failed). */
    void onRenderResult(int viewId, boolean success);
}
