package com.melritec.android.libui.drawer.teriary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's tertiary drawer (its UI library is not served): a panel over the
 * bottom of a page that rests in one of the DrawerState heights. Setting a state moves it there
 * and tells the listeners; reaching FILL counts as opened. No dragging. Called members only.
 */
public class TertiaryDrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new CopyOnWriteArrayList<>();
    private ContentHeightProxy contentHeightProxy;
    private DrawerState state = DrawerState.CLOSE;
    private boolean enableDrag = true;

    public TertiaryDrawerLayout(Context context) {
        this(context, null);
    }

    public TertiaryDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentHeightProxy(ContentHeightProxy proxy) {
        contentHeightProxy = proxy;
    }

    public ContentHeightProxy getContentHeightProxy() {
        return contentHeightProxy;
    }

    public void addListener(DrawerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Whether a drag may move the drawer (the stand-in does not drag; the flag is kept). */
    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (DrawerListener l : listeners) {
            l.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public DrawerState getState() {
        return state;
    }

    public boolean isOpened() {
        return state == DrawerState.FILL;
    }

    public void setState(DrawerState newState) {
        if (newState == null || newState == state) {
            return;
        }
        state = newState;
        for (DrawerListener l : listeners) {
            l.onStateChanged(newState);
        }
        if (newState == DrawerState.FILL) {
            for (DrawerListener l : listeners) {
                l.onOpened();
            }
        }
    }

    /** The option panel's hover hint: a second hover height exists once the heights are known. */
    public boolean getEnableHover2() {
        return contentHeightProxy != null;
    }

    public int getTopStateHover() {
        return DrawerState.HOVER.getTop(this);
    }

    public int getTopStateHover2() {
        return DrawerState.HOVER_2.getTop(this);
    }

    /** A hover hint shows only while the drawer is on screen and hovering. */
    public boolean canShowHover() {
        return isShown() && state.isHover();
    }

    /** The drawer is laid out, so its heights can be read. */
    public boolean isDrawerReady() {
        return getHeight() > 0;
    }
}
