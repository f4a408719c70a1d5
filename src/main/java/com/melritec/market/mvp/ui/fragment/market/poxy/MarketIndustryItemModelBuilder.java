/*
 * Declares the chainable setters for an industry row's model: index, data, language, indicators,
 * market and colour preference, plus lifecycle and visibility listeners. Each returns the builder.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.IndustryChildItem;

/** Builder interface for model {@link MarketIndustryItemModel}. */
@EpoxyBuildScope
public interface MarketIndustryItemModelBuilder {
    MarketIndustryItemModelBuilder setIndex(int index);

    MarketIndustryItemModelBuilder setIndustryChildData(IndustryChildItem industryChildData);

    MarketIndustryItemModelBuilder setLanguage(String language);

    MarketIndustryItemModelBuilder setMIndicator(int mIndicator);

    MarketIndustryItemModelBuilder setMarket(String market);

    MarketIndustryItemModelBuilder setTabIndicator(int tabIndicator);

    MarketIndustryItemModelBuilder setGreenUpRedDown(boolean greenUpRedDown);

    /**
     * The bound and unbound listeners get the model and the row view as it is bound to a position
     * or released from it.
     */
    MarketIndustryItemModelBuilder onBind(OnModelBoundListener<MarketIndustryItemModel, MarketIndustryItem> listener);

    MarketIndustryItemModelBuilder onUnbind(OnModelUnboundListener<MarketIndustryItemModel, MarketIndustryItem> listener);

    /**
     * Visibility listeners report how much of the row is on screen.
     */
    MarketIndustryItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryItemModel, MarketIndustryItem> listener);

    MarketIndustryItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryItemModel, MarketIndustryItem> listener);
}
