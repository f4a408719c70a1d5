/*
 * Declares the chained setters used to build a MarketFinancialReportView row. They cover the four
 * data values, the bound, unbound and visibility listeners, several ways to set the id, and a
 * span-size override. MarketFinancialReportViewModel implements every method and returns itself
 * from each, so calls can be chained in any order before the model is added to a controller.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankFirstTag;

import java.util.List;
import java.util.Map;

import listener.CommonVisibleListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for models to be built by Epoxy's annotation processor. Includes all setters
 * from the models, and bind/visibility callbacks.
 */
@EpoxyBuildScope
public interface MarketFinancialReportViewModelBuilder {

    /**
     * This setter, tabDataMap and tabs each set one flag bit in the model. visibleListener sets
     * none and accepts null.
     */
    MarketFinancialReportViewModelBuilder refreshFlagByScreen(@NotNull String refreshFlagByScreen);

    MarketFinancialReportViewModelBuilder tabDataMap(@NotNull Map<String, ? extends List<MarketFinancialReportItem>> tabDataMap);

    MarketFinancialReportViewModelBuilder tabs(@NotNull List<MarketRankFirstTag> tabs);

    MarketFinancialReportViewModelBuilder visibleListener(@Nullable CommonVisibleListener<Object> visibleListener);

    MarketFinancialReportViewModelBuilder idNumbers(@androidx.annotation.Nullable Number... ids);

    MarketFinancialReportViewModelBuilder onBind(OnModelBoundListener<MarketFinancialReportViewModel, MarketFinancialReportView> listener);

    MarketFinancialReportViewModelBuilder onUnbind(OnModelUnboundListener<MarketFinancialReportViewModel, MarketFinancialReportView> listener);

    MarketFinancialReportViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> listener);

    MarketFinancialReportViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> listener);

    /**
     * The id variants map onto EpoxyModel's id overloads: a char sequence, a format with
     * arguments, a char sequence with a number, one or two longs, or a list of numbers.
     */
    MarketFinancialReportViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id);

    MarketFinancialReportViewModelBuilder idStringArray(@androidx.annotation.Nullable CharSequence idWithFormat, @androidx.annotation.Nullable CharSequence... formatArgs);

    MarketFinancialReportViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence idWithFormat, long formatArg);

    MarketFinancialReportViewModelBuilder idLong(long id);

    MarketFinancialReportViewModelBuilder idLongs(long id1, long id2);

    /**
     * Replaces the model's default full-row span; null is accepted.
     */
    MarketFinancialReportViewModelBuilder overrideSpanSize(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
