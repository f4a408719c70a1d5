// Stand-in for the maker's chart engine (com.melritec.lib.xgchart, not served): the surface's
// renderer is ready, and the surface's size changed.
package com.melritec.lib.xgchart.render;

public interface XGRenderCallback {
    void onRenderInited(int viewId);

    void onSurfaceChanged(int width, int height);
}
