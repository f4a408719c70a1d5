/*
 * Builds its field and error line in code, stacked vertically at full width; callers read or
 * change the text through getEditText or getText and toggle the error line with showError and
 * clearError.
 */
package com.melritec.common.uiLib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A text field with an error line under it. */
public class InputView extends LinearLayout {

    private final EditText editText;
    private final TextView errorText;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        errorText = new TextView(context);
        // The error line takes no space until showError is called.
        errorText.setVisibility(GONE);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // An empty field gives an empty string.
        return editText.getText().toString();
    }

    /** Focuses the field and opens the keyboard on it. */
    public void focusInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may leave it
            // closed.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showError(int messageRes) {
        errorText.setText(messageRes);
        errorText.setVisibility(VISIBLE);
    }

    public void clearError() {
        // The text is cleared too, so a hidden line keeps no old message.
        errorText.setText("");
        errorText.setVisibility(GONE);
    }
}
