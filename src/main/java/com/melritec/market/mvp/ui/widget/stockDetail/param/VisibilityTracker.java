/*
 * Tracks, for one counter, whether an IPO timeline or a US AH DLC view reports itself visible over
 * EventBus, and tells the listener whether none of them is visible. It registers with EventBus on
 * construction, so the owner must call unregister when done.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param;

import fe.IpoTimelineVisibleEvent;
import fe.UsAhDlcVisibleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisibilityTracker {

    private VisibilityListener listener;

    private String counterId;
    public VisibilityTracker(String counterId, VisibilityListener listener) {
        this.counterId = counterId;
        this.listener = listener;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean usAhDlcVisible = false;
    private boolean otherVisible = false;
    private boolean ipoTimelineVisible = false;

    public boolean isAnyVisible() {
        return usAhDlcVisible || otherVisible || ipoTimelineVisible;
    }

    /**
     * 展示的view消失回调
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIpoTimelineVisibleEvent(IpoTimelineVisibleEvent event) {
        // Events for other counters are ignored; the id match ignores case.
        if (counterId.equalsIgnoreCase(event.getCounterId())) {
            ipoTimelineVisible = event.isVisible();
            if (listener != null) {
                // The listener gets true when nothing is visible, the inverse of isAnyVisible.
                listener.onVisibilityChanged(!isAnyVisible());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsAhDlcVisibleEvent(UsAhDlcVisibleEvent event) {
        if (counterId.equalsIgnoreCase(event.getCounterId())) {
            usAhDlcVisible = event.isVisible();
            if (listener != null) {
                listener.onVisibilityChanged(!isAnyVisible());
            }
        }
    }
}
