package com.melritec.common.uiLib.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The number keyboard of a page's inputs: one input at a time is attached, and showing the
 * keyboard gives that input the focus and the keys.
 */
public class KeyboardController {

    private final Activity activity;
    private EditText editText;
    private boolean showing;

    public KeyboardController(Activity activity) {
        this.activity = activity;
    }

    /** Makes the input the one the keys type into. */
    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    public void showKeyboard() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        showing = true;
    }

    public void hideKeyboard() {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
