// Stand-in for the maker's chart engine view (com.melritec.lib.xgchart, not served): the surface a
// chart is drawn on. The engine's drawing is not here; the view keeps the scroll distance and the
// gesture switches it is given, and runs queued events on its own thread (the UI thread here).
package com.melritec.lib.xgchart;

import android.content.Context;
import android.view.View;

public class XGSurfaceView extends View {
    private float sumDistanceX;
    private boolean enableDrag = true;
    private boolean enableScale = true;
    private boolean enableLeftRefresh = true;

    public XGSurfaceView(Context context) {
        super(context);
    }

    /** Runs the event on the render thread. */
    public void queueEvent(Runnable event) {
        post(event);
    }

    /** The distance the chart has been scrolled, in pixels. */
    public float getSumDistanceX() {
        return sumDistanceX;
    }

    public void scrollToDistance(float distance) {
        sumDistanceX = distance;
        invalidate();
    }

    public void setEnableDrag(boolean enable) {
        enableDrag = enable;
    }

    public void setEnableScale(boolean enable) {
        enableScale = enable;
    }

    public void setEnableLeftRefresh(boolean enable) {
        enableLeftRefresh = enable;
    }
}
