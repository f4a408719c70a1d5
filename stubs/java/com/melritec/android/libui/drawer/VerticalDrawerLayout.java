package com.melritec.android.libui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the UI library's vertical drawer (the maker's library is not served): a panel at
 * the bottom of a page that opens upwards over it, with drawer listeners told when it opens or
 * closes. Called members only.
 */
public class VerticalDrawerLayout extends FrameLayout {

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        void onOpen();

        void onClose();
    }

    private final List<DrawerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean opened;
    private boolean enableDrag = true;
    private boolean followingScroll;
    private boolean canFollowingScroll;
    private DrawerLayoutScrollView scrollView;

    public VerticalDrawerLayout(Context context) {
        super(context);
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(DrawerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /** What dragging the drawer up does. */
    public void expand() {
        if (!opened) {
            opened = true;
            for (DrawerListener listener : listeners) {
                listener.onOpen();
            }
        }
    }

    public void collapse() {
        if (opened) {
            opened = false;
            for (DrawerListener listener : listeners) {
                listener.onClose();
            }
        }
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    /** The page's scroll view the drawer follows when it is scrolled to its end. */
    public void setDrawerLayoutScrollView(DrawerLayoutScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setIsFollowingScroll(boolean followingScroll) {
        this.followingScroll = followingScroll && canFollowingScroll;
    }

    public void setCanFollowingScroll(boolean canFollowingScroll) {
        this.canFollowingScroll = canFollowingScroll;
    }

    /** The height of the closed drawer's visible part. */
    public int getVisHeight() {
        return getMeasuredHeight();
    }
}
