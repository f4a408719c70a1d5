/*
 * Fills the dial-code picker's five view fields from its window and clears them on unbind. The
 * one-argument constructor uses the activity's decor view as the root, so it must run after the
 * content view is set, or the required lookups fail. A binding serves one activity and unbinds
 * once: a second unbind throws.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.IndexView;

/**
 * Binds the dial-code picker's view fields by id (what ButterKnife generates).
 */
public class SelectCountryActivity_ViewBinding implements Unbinder {
    private SelectCountryActivity target;

    @UiThread
    public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id, or a view of another type, stops binding with an
        // exception naming the field given in the quoted text.
        target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'customTitleBar'", CustomTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", IndexView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
        target.bigLetterTxt = Utils.findRequiredViewAsType(source, R.id.tv_big_letter, "field 'bigLetterTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCountryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call meets null above and throws instead of
        // running twice.
        this.target = null;
        target.customTitleBar = null;
        target.mRecyclerView = null;
        target.indexView = null;
        target.searchEditText = null;
        target.bigLetterTxt = null;
    }
}
