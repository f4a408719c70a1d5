package com.melritec.common.uiLib.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The number keyboard of a page's inputs: one input at a time is attached, and showing the
 * keyboard gives that input the focus and the keys. Made with a keyboard container (the order
 * ticket), the keys are the container's, shown at the bottom of the page instead of the system
 * keyboard; the listener is told when it shows and hides.
 */
public class KeyboardController {

    private final Activity activity;
    private final KeyboardContainerNew keyboardContainer;
    private boolean hideSystemKeyboard;
    private EditText editText;
    private boolean showing;
    private KeyboardListener keyboardListener;

    public KeyboardController(Activity activity) {
        this(activity, null, false);
    }

    public KeyboardController(Activity activity, KeyboardContainerNew keyboardContainer, boolean hideSystemKeyboard) {
        this.activity = activity;
        this.keyboardContainer = keyboardContainer;
        this.hideSystemKeyboard = hideSystemKeyboard;
    }

    /** Makes the input the one the keys type into. */
    public void attachEditText(EditText editText) {
        this.editText = editText;
        if (keyboardContainer != null && editText != null) {
            if (hideSystemKeyboard) {
                editText.setShowSoftInputOnFocus(false);
            }
            keyboardContainer.getKeyboardView().attach(editText, this::hideKeyboard);
        }
    }

    /** Whether an input attached from now on may also open the system keyboard. */
    public void setSystemKeyboardEnabled(boolean enabled) {
        hideSystemKeyboard = !enabled;
    }

    public KeyboardContainerNew getKeyboardContainer() {
        return keyboardContainer;
    }

    public NumberKeyboardView getKeyboardView() {
        return keyboardContainer == null ? null : keyboardContainer.getKeyboardView();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    public void showKeyboard() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (keyboardContainer != null) {
            if (keyboardContainer.getParent() == null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(keyboardContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            keyboardContainer.setVisibility(android.view.View.VISIBLE);
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        boolean wasShowing = showing;
        showing = true;
        if (!wasShowing && keyboardListener != null) {
            keyboardListener.onShow();
        }
    }

    public void hideKeyboard() {
        if (keyboardContainer != null) {
            keyboardContainer.setVisibility(android.view.View.GONE);
        } else if (editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        boolean wasShowing = showing;
        showing = false;
        if (wasShowing && keyboardListener != null) {
            keyboardListener.onHide(editText == null || editText.getText() == null ? "" : editText.getText().toString());
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
