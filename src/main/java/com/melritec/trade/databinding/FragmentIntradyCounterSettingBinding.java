/*
 * View binding for the intraday counter settings screen. Its LinearLayout root holds labels for
 * the current and the other counters, an included counter row and a RecyclerView of other
 * counters. inflate always inflates unattached, then adds the root to the parent itself only when
 * attachToParent is true and a parent is given. bind casts the view and looks each child up by id
 * once.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melritec.trade.R;

/** View binding of fragment_intrady_counter_setting.xml. */
public final class FragmentIntradyCounterSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView currentLabel;
    @NonNull
    public final TradeItemIntradayCounterBinding includeCounter;
    @NonNull
    public final TextView otherLabel;
    @NonNull
    public final RecyclerView rvOther;

    private FragmentIntradyCounterSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.currentLabel = rootView.findViewById(R.id.current_label);
        // The included row gets its own binding over the view with id include_counter, so that
        // row's children are reached through includeCounter rather than from this root.
        this.includeCounter = TradeItemIntradayCounterBinding.bind(rootView.findViewById(R.id.include_counter));
        this.otherLabel = rootView.findViewById(R.id.other_label);
        this.rvOther = rootView.findViewById(R.id.rv_other);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntradyCounterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself, which bind needs
        // for its cast; with true the call would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_intrady_counter_setting, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentIntradyCounterSettingBinding bind(@NonNull View view) {
        // Throws ClassCastException when the view is not a LinearLayout.
        return new FragmentIntradyCounterSettingBinding((LinearLayout) view);
    }
}
