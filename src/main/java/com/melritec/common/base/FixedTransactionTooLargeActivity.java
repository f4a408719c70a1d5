package com.melritec.common.base;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.di.component.AppComponent;

/**
 * The app's activity base below FBaseActivity. A page that may save a large state (returns true
 * from isCleanSaveStateWhenSizeLarge) has it dropped when it grows past what a Binder transaction
 * carries, instead of crashing with TransactionTooLargeException; a page can turn swipe-back off.
 */
public abstract class FixedTransactionTooLargeActivity extends AppCompatActivity {

    /** Half of the 1 MB Binder transaction buffer, which other transactions share. */
    static final int MAX_SAVED_STATE_BYTES = 500 * 1024;

    private boolean swipeBackEnable = true;

    /** Sets the page's own Dagger component up from the app's one (called in onCreate). */
    public abstract void setupComponent(@NonNull AppComponent appComponent);

    public boolean isCleanSaveStateWhenSizeLarge() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isCleanSaveStateWhenSizeLarge() && sizeOf(outState) > MAX_SAVED_STATE_BYTES) {
            outState.clear();
        }
    }

    static int sizeOf(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    private com.melritec.common.swipeback.SwipeBackLayout swipeBackLayout;

    /** The layout the page's content is swiped back in (made on first use). */
    public com.melritec.common.swipeback.SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new com.melritec.common.swipeback.SwipeBackLayout(this);
            swipeBackLayout.setEnableGesture(swipeBackEnable);
            swipeBackLayout.attachTo(this);
            swipeBackLayout.addSwipeBackListener(new com.melritec.common.swipeback.SwipeBackLayout.SwipeBackListener() {
                @Override
                public void onScrollStateChange(int state, float scrollPercent) {
                }

                @Override
                public void onScrollOverThreshold() {
                }

                @Override
                public void onScrolled(int left, int top, float percent) {
                }

                @Override
                public void onStateChanged(int state, int lastState) {
                    if (state == androidx.customview.widget.ViewDragHelper.STATE_DRAGGING
                            && lastState == androidx.customview.widget.ViewDragHelper.STATE_IDLE) {
                        if (swipeBackConvertActivityToTranslucent()) {
                            setTranslucent(true);
                        }
                        onTopActivityDragStart();
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
        return swipeBackLayout;
    }

    /** Whether the page turns translucent when a swipe back starts, so the page below shows. */
    public boolean swipeBackConvertActivityToTranslucent() {
        return false;
    }

    /** A swipe back of this page has started. */
    protected void onTopActivityDragStart() {
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enable);
        }
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }
}
