/*
 * Binds a popup panel whose LinearLayout root contains a title, an edit action, a content frame
 * and an option row with a switch. inflate builds the view, and the private constructor resolves
 * each child once.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.item.SwitchView;
import com.melritec.trade.R;

/** View binding of market_view_popup_warehouse2.xml. */
public final class MarketViewPopupWarehouse2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout clContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout clOption;
    @NonNull
    public final SwitchView switchOption;

    /**
     * The root itself is the container, so getRoot and clContainer are the same object; the cast
     * needs a LinearLayout root.
     */
    private MarketViewPopupWarehouse2Binding(@NonNull View root) {
        clContainer = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tv_title);
        btnEdit = root.findViewById(R.id.btn_edit);
        flContent = root.findViewById(R.id.fl_content);
        clOption = root.findViewById(R.id.cl_option);
        switchOption = root.findViewById(R.id.switch_option);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return clContainer;
    }

    @NonNull
    public static MarketViewPopupWarehouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is always the new root; parent, when given,
        // still supplies layout parameters. The view is added afterwards only if attachToParent is
        // true and parent is non-null.
        View root = inflater.inflate(R.layout.market_view_popup_warehouse2, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MarketViewPopupWarehouse2Binding(root);
    }
}
