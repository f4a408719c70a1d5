/*
 * Declares the chainable setters of the economic card's model: ids, layout, lifecycle and
 * visibility listeners, span size and the data. Each returns the builder, so a caller can chain
 * id, setEconomicData and any listeners in one expression.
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
import com.melritec.market.mvp.model.entity.MarketEconomicEntity;

/** Builder of MarketEconomicCardViewModel (the economic calendar card): the members the model sets. */
@EpoxyBuildScope
public interface MarketEconomicCardViewModelBuilder {
    /**
     * The id overloads build the model's id from longs, char sequences or numbers; Epoxy uses the
     * id to match the same card across rebuilds.
     */
    MarketEconomicCardViewModelBuilder id(long id);

    MarketEconomicCardViewModelBuilder id(long id1, long id2);

    MarketEconomicCardViewModelBuilder id(@Nullable CharSequence key);

    MarketEconomicCardViewModelBuilder id(@Nullable CharSequence key, long id);

    MarketEconomicCardViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    MarketEconomicCardViewModelBuilder id(@Nullable Number... ids);

    /**
     * A layout resource to use in place of the model's default one.
     */
    MarketEconomicCardViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The bound and unbound listeners get the model and the card view as it is bound to a position
     * or released from it.
     */
    MarketEconomicCardViewModelBuilder onBind(OnModelBoundListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener);

    MarketEconomicCardViewModelBuilder onUnbind(OnModelUnboundListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener);

    /**
     * Visibility listeners report how much of the card is on screen as it scrolls.
     */
    MarketEconomicCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener);

    MarketEconomicCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener);

    /**
     * Lets the card take a span count other than its default in a grid.
     */
    MarketEconomicCardViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Data for the card; a null entity is allowed.
     */
    MarketEconomicCardViewModelBuilder setEconomicData(@Nullable MarketEconomicEntity economicData);
}
