/*
 * Connects a LiveReportDetailDialog to its inflated views. The constructor writes each found view
 * into the dialog's fields and wires the submit and image-area clicks to the dialog's handlers;
 * unbind nulls those fields and removes both listeners. The binder keeps its own references to the
 * two clickable views, so unbind can still reach them after the dialog's fields are cleared. A
 * second unbind throws.
 */
package com.melritec.libnews.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.libnews.R;

/** Binds the live report sheet's view fields and clicks by id, as ButterKnife's processor makes it. */
public class LiveReportDetailDialog_ViewBinding implements Unbinder {
    private LiveReportDetailDialog target;
    private View viewSubmit;
    private View viewImage;

    @UiThread
    public LiveReportDetailDialog_ViewBinding(final LiveReportDetailDialog target, View source) {
        this.target = target;

        View view;
        target.backBtn = Utils.findRequiredView(source, R.id.progress, "field 'backBtn'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // findRequiredView throws when the id is absent, and this description names both the field
        // and the handler, so the error points at what needs the view.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'onSubmitClick'");
        target.submitBtn = view;
        viewSubmit = view;
        // DebouncingOnClickListener ignores taps that arrive just after one it accepted, so a
        // quick double tap calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'onImageClicked'");
        target.rlImage = view;
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClicked(p0);
            }
        });
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llImage = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveReportDetailDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeat call hits the check above.
        this.target = null;

        target.backBtn = null;
        target.tvTitle = null;
        target.etInput = null;
        target.tvCount = null;
        target.submitBtn = null;
        target.rlImage = null;
        target.ivImage = null;
        target.ivClose = null;
        target.llImage = null;

        // Listeners are removed through the binder's own references, because the dialog's
        // submitBtn and rlImage are already null at this point.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
    }
}
