package com.melritec.android.libui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.melritec.core.uitls.DensityUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the UI library's vertical drawer (the maker's library is not served): a panel at
 * the bottom of a page that opens upwards over it. Closed, only its top visHeight pixels show (it
 * is moved down by the rest); open, all of it. Dragging it moves it (a drag that ends past half
 * way settles open, else closed); drawer listeners are told as it moves and settles. Called
 * members only.
 */
public class VerticalDrawerLayout extends FrameLayout {

    /** Told as the drawer moves, opens and closes. */
    public interface DrawerListener {
        default void onDragStart() {
        }

        default void onSlide(int top) {
        }

        default void onOpen() {
        }

        default void onClose() {
        }

        /** The drawer settled in the other state (true: open). */
        default void onStateChanged(boolean openClose) {
        }
    }

    private final List<DrawerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean opened;
    private boolean enableDrag = true;
    private boolean followingScroll;
    private boolean canFollowingScroll;
    private DrawerLayoutScrollView scrollView;
    private boolean dragging;
    private boolean closeOnEdge = true;
    private int visHeight = DensityUtils.dp2px(64f);
    private float downY;
    private float downTranslation;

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

    public boolean isDragging() {
        return dragging;
    }

    /** What dragging the drawer up does. */
    public void expand() {
        settle(true);
    }

    public void collapse() {
        settle(false);
    }

    public void openDrawer() {
        settle(true);
    }

    public void closeDrawer() {
        settle(false);
    }

    /** Whether a drag that ends at the very bottom closes the drawer (else it stays as it was). */
    public void setCloseOnEdge(boolean closeOnEdge) {
        this.closeOnEdge = closeOnEdge;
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
        return visHeight;
    }

    public void setVisHeight(int visHeight) {
        this.visHeight = visHeight;
        if (!opened) {
            setTranslationY(closedOffset());
        }
    }

    private float closedOffset() {
        return Math.max(0, getHeight() - visHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setTranslationY(opened ? 0f : closedOffset());
    }

    private void settle(boolean open) {
        setTranslationY(open ? 0f : closedOffset());
        for (DrawerListener listener : listeners) {
            listener.onSlide((int) getTranslationY());
        }
        boolean changed = open != opened;
        opened = open;
        if (!changed) {
            return;
        }
        for (DrawerListener listener : listeners) {
            if (open) {
                listener.onOpen();
            } else {
                listener.onClose();
            }
            listener.onStateChanged(open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downTranslation = getTranslationY();
        }
        return enableDrag && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getRawY() - downY) > DensityUtils.dp2px(8f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    for (DrawerListener listener : listeners) {
                        listener.onDragStart();
                    }
                }
                setTranslationY(Math.max(0f, Math.min(closedOffset(), downTranslation + event.getRawY() - downY)));
                for (DrawerListener listener : listeners) {
                    listener.onSlide((int) getTranslationY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean atEdge = getTranslationY() >= closedOffset();
                dragging = false;
                settle(atEdge && !closeOnEdge ? opened : getTranslationY() < closedOffset() / 2);
                break;
            default:
                break;
        }
        return true;
    }
}
