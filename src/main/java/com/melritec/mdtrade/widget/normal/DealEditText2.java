package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The ticket's input field. A text set by the program (setText, not typed into the field's
 * text) is marked while it is applied, so watchers can tell it from typing.
 */
public class DealEditText2 extends AppCompatEditText {
    private boolean isSetText;
    /** How many setText calls are applying (a watcher may set the text again inside one). */
    private int setTextDepth;

    public DealEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        isSetText = true;
        setTextDepth++;
        super.setText(text, type);
        isSetText = --setTextDepth > 0;
    }

    public void markSetText() {
        isSetText = true;
    }

    public boolean getIsSetText() {
        return isSetText;
    }
}
