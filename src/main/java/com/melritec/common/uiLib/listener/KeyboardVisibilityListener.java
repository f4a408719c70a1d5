package com.melritec.common.uiLib.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of its content shrinks
 * by more than a quarter of the window, the keyboard is taken as shown, and as hidden when it grows
 * back. The callback is told each change with the keyboard's height (0 when hidden).
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Callback {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    private final View root;
    private Callback callback;
    private boolean shown;

    public KeyboardVisibilityListener(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        int keyboardHeight = height - visible.bottom;
        boolean nowShown = height > 0 && keyboardHeight > height / 4;
        if (nowShown != shown) {
            shown = nowShown;
            if (callback != null) {
                if (nowShown) {
                    callback.onKeyboardShow(keyboardHeight);
                } else {
                    callback.onKeyboardHide(0);
                }
            }
        }
    }
}
