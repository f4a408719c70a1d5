/*
 * View binding for a merge layout: inflate adds the layout's children straight into the given
 * parent, and the binding then uses that parent as its root. The constructor resolves each child
 * by id under the parent. A field is therefore null when no view has that id, and it holds the
 * first match when the parent contains duplicates, for instance after inflating twice into the
 * same parent.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.market.R;

/** View binding of market_view_option_detail_calculator_input.xml (a merge layout). */
public final class MarketViewOptionDetailCalculatorInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView tvTitle;
    public final View inputContainer;
    public final EditText etValue;
    public final ImageView ivRefresh;

    private MarketViewOptionDetailCalculatorInputBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        inputContainer = rootView.findViewById(R.id.input_container);
        etValue = rootView.findViewById(R.id.et_value);
        ivRefresh = rootView.findViewById(R.id.iv_refresh);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketViewOptionDetailCalculatorInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout needs a parent, so this two-argument inflate attaches the children to it.
        inflater.inflate(R.layout.market_view_option_detail_calculator_input, parent);
        return new MarketViewOptionDetailCalculatorInputBinding(parent);
    }
}
