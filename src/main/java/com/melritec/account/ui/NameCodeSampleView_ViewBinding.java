/*
 * Wires NameCodeSampleView's four text views by id into its fields and clears them again. The
 * one-argument constructor looks the ids up inside the target view itself. unbind nulls the stored
 * target first, so a second unbind throws instead of clearing twice.
 */
package com.melritec.account.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;

/**
 * Binds the NameCodeSampleView's view fields by id (what ButterKnife generates).
 */
public class NameCodeSampleView_ViewBinding implements Unbinder {
    private NameCodeSampleView target;

    @UiThread
    public NameCodeSampleView_ViewBinding(NameCodeSampleView target) {
        this(target, target);
    }

    @UiThread
    public NameCodeSampleView_ViewBinding(NameCodeSampleView target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView, with
        // the field's name in the message, so a layout lacking any of these ids fails at bind
        // time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameCodeSampleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvLabel = null;
    }
}
