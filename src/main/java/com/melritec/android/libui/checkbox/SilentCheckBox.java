/*
 * Extends AppCompatCheckBox with only the two usual constructors, so it inflates from layouts and
 * adds no behaviour of its own.
 */
package com.melritec.android.libui.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The agreement check box. */
public class SilentCheckBox extends AppCompatCheckBox {

    public SilentCheckBox(Context context) {
        super(context);
    }

    public SilentCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
