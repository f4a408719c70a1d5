/*
 * Declares the chained setters that a MarketIntradedayFinancePoxyModel offers, and each one
 * returns the builder so calls can be strung together. Besides identity, layout, span size and the
 * four lifecycle listeners, the only data are the three titles. They carry the names of the three
 * nullable title fields of MarketIntradedayFinancePoxy.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import org.jetbrains.annotations.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;

/** Builder of MarketIntradedayFinancePoxyModel (the intraday finance list's column titles): the members the model sets. */
@EpoxyBuildScope
public interface MarketIntradedayFinancePoxyModelBuilder {
    /**
     * The id overloads build the model's identity from one number, two numbers, a key, a key with
     * a number, several keys or several numbers.
     */
    MarketIntradedayFinancePoxyModelBuilder id(long id);

    MarketIntradedayFinancePoxyModelBuilder id(long id1, long id2);

    MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketIntradedayFinancePoxyModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Bind, unbind and visibility callbacks are typed to this model and
     * MarketIntradedayFinancePoxy, so a handler receives both without casting.
     */
    MarketIntradedayFinancePoxyModelBuilder onBind(OnModelBoundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener);

    MarketIntradedayFinancePoxyModelBuilder onUnbind(OnModelUnboundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener);

    MarketIntradedayFinancePoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener);

    MarketIntradedayFinancePoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener);

    MarketIntradedayFinancePoxyModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Each title accepts null; the view writes a null title into its TextView, which then shows
     * empty text.
     */
    MarketIntradedayFinancePoxyModelBuilder setTitleName1(@Nullable String titleName1);

    MarketIntradedayFinancePoxyModelBuilder setTitleName2(@Nullable String titleName2);

    MarketIntradedayFinancePoxyModelBuilder setTitleName3(@Nullable String titleName3);
}
