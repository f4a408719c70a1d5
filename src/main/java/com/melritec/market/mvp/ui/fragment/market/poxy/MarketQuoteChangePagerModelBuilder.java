/*
 * Declares the chainable setters used to configure a MarketQuoteChangePagerModel inside an Epoxy
 * build block, and each method returns the builder so calls can be chained. Next to Epoxy's usual
 * id, layout, listener and span hooks, it accepts a list of quote changes, a string key, an
 * expanded flag, an item-click listener and a select callback.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.model.entity.QuoteChange;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface MarketQuoteChangePagerModelBuilder {

    MarketQuoteChangePagerModelBuilder quoteChanges(@NotNull List<QuoteChange> quoteChanges);

    MarketQuoteChangePagerModelBuilder id(long id);

    MarketQuoteChangePagerModelBuilder id(long id1, long id2);

    MarketQuoteChangePagerModelBuilder id(@Nullable CharSequence key);

    MarketQuoteChangePagerModelBuilder id(@Nullable CharSequence key, long id);

    MarketQuoteChangePagerModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    MarketQuoteChangePagerModelBuilder id(@Nullable Number... ids);

    MarketQuoteChangePagerModelBuilder layout(@LayoutRes int layoutRes);

    MarketQuoteChangePagerModelBuilder onBind(OnModelBoundListener<MarketQuoteChangePagerModel, MarketQuoteChangePager> listener);

    MarketQuoteChangePagerModelBuilder onUnbind(OnModelUnboundListener<MarketQuoteChangePagerModel, MarketQuoteChangePager> listener);

    MarketQuoteChangePagerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketQuoteChangePagerModel, MarketQuoteChangePager> listener);

    MarketQuoteChangePagerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketQuoteChangePagerModel, MarketQuoteChangePager> listener);

    MarketQuoteChangePagerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    MarketQuoteChangePagerModelBuilder key(@NotNull String key);

    MarketQuoteChangePagerModelBuilder expanded(boolean expanded);

    /**
     * Unlike quoteChanges and key, the click listener may be null.
     */
    MarketQuoteChangePagerModelBuilder onItemClick(@org.jetbrains.annotations.Nullable MarketQuoteChangePager.OnItemClickListener listener);

    /**
     * Function2 is Kotlin's two-argument function type. From Java the callback takes an Integer
     * and a String and must return Unit.INSTANCE.
     */
    MarketQuoteChangePagerModelBuilder onSelect(@org.jetbrains.annotations.Nullable Function2<? super Integer, ? super String, Unit> listener);
}
