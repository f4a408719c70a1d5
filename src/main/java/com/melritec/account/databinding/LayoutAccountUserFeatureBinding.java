/*
 * Wraps the mine page's activity row. inflate always inflates without attaching, then adds the
 * root to the parent only when asked and a parent exists. The constructor looks up the scroll
 * layout by id.
 */
package com.melritec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.account.R;
import com.melritec.account.mvvm.ui.widget.mine.MineScrollLayout;

/** View binding of layout_account_user_feature.xml (the mine page's activity row). */
public final class LayoutAccountUserFeatureBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final MineScrollLayout scrollLayout;

    private LayoutAccountUserFeatureBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Not null-checked: a layout without scroll_layout leaves this field null.
        scrollLayout = rootView.findViewById(R.id.scroll_layout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountUserFeatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the row's own root rather than the parent, so
        // the binding always holds the row, while a non-null parent still supplies its layout
        // params.
        View root = inflater.inflate(R.layout.layout_account_user_feature, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LayoutAccountUserFeatureBinding(root);
    }
}
