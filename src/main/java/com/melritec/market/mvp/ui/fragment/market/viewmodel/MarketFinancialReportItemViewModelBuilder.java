/*
 * Declares chained setters for an earnings row's model: id overloads, layout, the row's data and
 * screen flag, four listeners, span size and two forms of click listener, each returning the
 * builder.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem;

/** Builder of an upcoming earnings row's model (ProgressRequestBody): the members the model sets. */
@EpoxyBuildScope
public interface MarketFinancialReportItemViewModelBuilder {
    /**
     * Epoxy requires each model's id to be unique within its controller; these overloads build it
     * from longs, char sequences or numbers.
     */
    MarketFinancialReportItemViewModelBuilder id(long id);

    MarketFinancialReportItemViewModelBuilder id(long id1, long id2);

    MarketFinancialReportItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketFinancialReportItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketFinancialReportItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    MarketFinancialReportItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketFinancialReportItemViewModelBuilder layout(@LayoutRes int layoutRes);

    MarketFinancialReportItemViewModelBuilder setFinancialReportData(MarketFinancialReportItem financialReportData);

    MarketFinancialReportItemViewModelBuilder setRefreshFlagByScreen(String refreshFlagByScreen);

    /**
     * Takes an OnModelBoundListener, which runs when the model is bound to its view.
     */
    MarketFinancialReportItemViewModelBuilder setClickListener(OnModelBoundListener<ProgressRequestBody, MarketFinancialReportItemView> listener);

    MarketFinancialReportItemViewModelBuilder setUnboundListener(OnModelUnboundListener<ProgressRequestBody, MarketFinancialReportItemView> listener);

    /**
     * Receives the view's visible share as percentages and in pixels.
     */
    MarketFinancialReportItemViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<ProgressRequestBody, MarketFinancialReportItemView> listener);

    /**
     * Receives visibility state changes, such as visible or focused visible.
     */
    MarketFinancialReportItemViewModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<ProgressRequestBody, MarketFinancialReportItemView> listener);

    MarketFinancialReportItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The row's click listener comes in two forms: a plain View.OnClickListener, or an
     * OnModelClickListener that Epoxy calls with the model, the parent view, the clicked view and
     * the position.
     */
    MarketFinancialReportItemViewModelBuilder setViewClickListener(View.OnClickListener viewClickListener);

    MarketFinancialReportItemViewModelBuilder setViewClickListener(OnModelClickListener<ProgressRequestBody, MarketFinancialReportItemView> modelClickListener);
}
