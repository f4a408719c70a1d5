/*
 * Declares the chainable setters for the industry chain card's model: ids, layout, lifecycle and
 * visibility listeners, span size, and the card's fields (chain data, industry id, position and
 * its name, stock name, counter id and type). Each returns the builder so the calls can be chained
 * in one expression.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.StockIndustryChainBean;

import org.jetbrains.annotations.Nullable;

/** The builder of an industry chain card's model, as Epoxy's processor makes it. */
@EpoxyBuildScope
public interface MarketIndustryChainItemModelBuilder {
    /**
     * The id overloads build the model's id from longs, char sequences or numbers; Epoxy matches
     * the same card across rebuilds by this id.
     */
    MarketIndustryChainItemModelBuilder id(long id);

    MarketIndustryChainItemModelBuilder id(long id1, long id2);

    MarketIndustryChainItemModelBuilder id(@Nullable CharSequence key);

    MarketIndustryChainItemModelBuilder id(@Nullable CharSequence key, long id);

    MarketIndustryChainItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    MarketIndustryChainItemModelBuilder id(@Nullable Number... ids);

    /**
     * A layout resource to use in place of the model's default one.
     */
    MarketIndustryChainItemModelBuilder layout(int layoutRes);

    /**
     * The bound and unbound listeners receive the model and the card view as it is bound to a
     * position or released from it.
     */
    MarketIndustryChainItemModelBuilder onBind(OnModelBoundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener);

    MarketIndustryChainItemModelBuilder onUnbind(OnModelUnboundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener);

    /**
     * Visibility listeners report how much of the card is on screen as the list scrolls.
     */
    MarketIndustryChainItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener);

    MarketIndustryChainItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener);

    /**
     * Lets the card take a span count other than its default in a grid.
     */
    MarketIndustryChainItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    MarketIndustryChainItemModelBuilder setDataModel(@Nullable StockIndustryChainBean dataModel);

    MarketIndustryChainItemModelBuilder setIndustryId(int industryId);

    MarketIndustryChainItemModelBuilder setPosition(int position);

    MarketIndustryChainItemModelBuilder setPositionName(@Nullable String positionName);

    MarketIndustryChainItemModelBuilder setStockName(@Nullable String stockName);

    MarketIndustryChainItemModelBuilder setCounterId(@Nullable String counterId);

    MarketIndustryChainItemModelBuilder setType(int type);
}
