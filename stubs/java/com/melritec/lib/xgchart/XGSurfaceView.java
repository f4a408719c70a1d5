// Stand-in for the maker's chart engine view (com.melritec.lib.xgchart, not served): the surface a
// chart is drawn on. The engine's drawing is not here; the view keeps the scroll distance, the
// gesture switches it is given, the main chart's frame and the chip-distribution frame, tells its
// owner its size changes and, scrolled to its left end, that it wants older data; in draw mode a tap
// is the next control point of the shape being drawn; else a long press highlights the point under
// the finger until it is lifted. Queued events run on the UI thread here.
package com.melritec.lib.xgchart;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melritec.lib.lbcharts.ChartManager;

import chartcallback.ChartStateListener;
import klinecallback.KlineDataListener;

public class XGSurfaceView extends View {
    private float sumDistanceX;
    private boolean enableDrag = true;
    private boolean enableScale = true;
    private boolean enableLeftRefresh = true;
    private boolean drawMode;
    private boolean hasMoreData = true;
    private boolean intervalStatic;
    private boolean resumed = true;
    private int viewId;
    private final RectF mainChartRect = new RectF();
    private final RectF cyqRect = new RectF();
    private KlineDataListener loadMoreListener;
    private ChartStateListener stateListener;

    private boolean highlighting;
    private final GestureDetector longPress;

    public XGSurfaceView(Context context) {
        super(context);
        longPress = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                float density = getResources().getDisplayMetrics().density;
                highlighting = ChartManager.getInstance().highlight(viewId, e.getX() / density, e.getX());
            }
        });
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /** Runs the event on the render thread. */
    public void queueEvent(Runnable event) {
        post(event);
    }

    /** Runs the action once the view is laid out (its renderer exists). */
    public void runWhenReady(Runnable action) {
        if (getWidth() > 0) {
            post(action);
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    removeOnLayoutChangeListener(this);
                    post(action);
                }
            });
        }
    }

    /** The distance the chart has been scrolled, in pixels. */
    public float getSumDistanceX() {
        return sumDistanceX;
    }

    public void scrollToDistance(float distance) {
        sumDistanceX = distance;
        invalidate();
    }

    /** Scrolls by dx pixels; at the left end (distance 0 or less) with left refresh on, older data is asked for. */
    public void scrollByX(float dx) {
        sumDistanceX += dx;
        if (sumDistanceX < 0 && enableLeftRefresh && hasMoreData && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
        invalidate();
    }

    /** Moves the content by dx pixels without asking for data. */
    public void offsetByX(float dx) {
        sumDistanceX += dx;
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

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /** Stops (true) or resumes the redraw interval while a panel covers the chart. */
    public void setIntervalStatic(boolean intervalStatic) {
        this.intervalStatic = intervalStatic;
    }

    public boolean isDrawMode() {
        return drawMode;
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    /** Whether a finger holds a highlighted point (no other gesture is tracked here). */
    public boolean isHandlingGesture() {
        return highlighting;
    }

    public RectF getMainChartRectf() {
        return mainChartRect;
    }

    /** The chip-distribution frame, in pixels; all zero hides it. */
    public void setCyqRect(float left, float top, float right, float bottom) {
        cyqRect.set(left, top, right, bottom);
    }

    public void setOnLoadMoreListener(KlineDataListener listener) {
        loadMoreListener = listener;
    }

    public void setOnDrawStateUpdate(ChartStateListener listener) {
        stateListener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mainChartRect.set(0, 0, w, h);
        ChartManager.getInstance().onSurfaceChanged(viewId, w, h);
    }

    /** In draw mode a tap is the next control point of the shape being drawn; the owner hears the new drawing state. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawMode && event.getAction() == MotionEvent.ACTION_UP) {
            float density = getResources().getDisplayMetrics().density;
            if (ChartManager.getInstance().drawTap(viewId, event.getX() / density, event.getY() / density) && stateListener != null) {
                stateListener.onDrawStateUpdate(com.alibaba.fastjson.JSON.parseObject(
                        ChartManager.getInstance().getDrawManager().getCurrentDrawShapeConfig(viewId), com.melritec.lib.lbcharts.model.DrawConfigInfo.class));
            }
            return true;
        }
        if (drawMode) {
            return true;
        }
        longPress.onTouchEvent(event);
        int action = event.getActionMasked();
        if (highlighting && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            highlighting = false;
            ChartManager.getInstance().dismissHighlight(viewId);
        }
        return true;
    }
}
