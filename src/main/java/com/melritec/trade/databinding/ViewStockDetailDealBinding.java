/*
 * Binds the four child views of a merge layout to public fields. inflate adds the layout's
 * children straight into the caller's parent, and the private constructor then looks each child up
 * by id in that same parent. Because the parent doubles as the root, getRoot returns the caller's
 * own ViewGroup rather than a view created here.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout;
import com.melritec.mdtrade.fragment.QuickDealView;
import com.melritec.mdtrade.widget.normal.DealTopTitleView;
import com.melritec.trade.R;

/** View binding of view_stock_detail_deal.xml (a merge layout: its root is the parent it is inflated into). */
public final class ViewStockDetailDealBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TertiaryDrawerLayout drawLayout;
    @NonNull
    public final QuickDealView quickDealView;
    @NonNull
    public final DealTopTitleView topTitleView;
    @NonNull
    public final FrameLayout quoteNoticeLayout;

    private ViewStockDetailDealBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        drawLayout = rootView.findViewById(R.id.draw_layout);
        quickDealView = rootView.findViewById(R.id.quick_deal_view);
        topTitleView = rootView.findViewById(R.id.top_title_view);
        quoteNoticeLayout = rootView.findViewById(R.id.quote_notice_layout);
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockDetailDealBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the merged children to parent, which a merge layout
        // needs; the constructor's lookups depend on those children already being there.
        inflater.inflate(R.layout.view_stock_detail_deal, parent);
        return new ViewStockDetailDealBinding(parent);
    }
}
