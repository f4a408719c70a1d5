/*
 * View binding for a merge layout whose children land directly in the caller's parent, which then
 * serves as the binding's root. Lookups run under that parent, so a missing id leaves the matching
 * field null.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.param.StockDetailParamsGridView;

/** View binding of market_view_param_detail.xml (a merge layout). */
public final class MarketViewParamDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View paramsBackground;
    /**
     * Assigned from a generic findViewById, so a view of another class under params_container
     * throws ClassCastException in the constructor.
     */
    public final StockDetailParamsGridView paramsContainer;
    public final ImageView ivExpand;

    private MarketViewParamDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        paramsBackground = rootView.findViewById(R.id.params_background);
        paramsContainer = rootView.findViewById(R.id.params_container);
        ivExpand = rootView.findViewById(R.id.iv_expand);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketViewParamDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout must attach to its parent; calling this twice on one parent leaves
        // duplicate children, and the lookups then return the first match.
        inflater.inflate(R.layout.market_view_param_detail, parent);
        return new MarketViewParamDetailBinding(parent);
    }
}
