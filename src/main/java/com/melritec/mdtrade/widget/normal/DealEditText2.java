package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The ticket's input field. A text set by the program (not typed) is marked first with
 * markSetText(), so watchers can tell it from typing while it is applied.
 */
public class DealEditText2 extends AppCompatEditText {
    private boolean isSetText;

    public DealEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so every watcher's beforeTextChanged sees the mark before it is cleared.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isSetText = false;
            }
        });
    }

    public void markSetText() {
        isSetText = true;
    }

    public boolean getIsSetText() {
        return isSetText;
    }
}
