/*
 * Declares the chainable setters for the model of one ranking page: fixed size, items on screen,
 * prefetch count, padding, the row models, and lifecycle and visibility listeners. Each returns
 * the builder.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/** Builder interface for model {@link MarketIndustryCycleViewModel}. */
@EpoxyBuildScope
public interface MarketIndustryCycleViewModelBuilder {
    /**
     * True when the page's size does not depend on its rows, which lets the RecyclerView skip a
     * relayout when they change.
     */
    MarketIndustryCycleViewModelBuilder hasFixedSize(boolean hasFixedSize);

    MarketIndustryCycleViewModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    MarketIndustryCycleViewModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    /**
     * paddingRes, paddingDp and padding give the page's padding as a dimension resource, in dp, or
     * as an object.
     */
    MarketIndustryCycleViewModelBuilder paddingRes(int paddingRes);

    MarketIndustryCycleViewModelBuilder paddingDp(int paddingDp);

    MarketIndustryCycleViewModelBuilder padding(Carousel.Padding padding);

    /**
     * The ranking rows on this page; they become the carousel's own models.
     */
    MarketIndustryCycleViewModelBuilder models(List<? extends EpoxyModel<?>> models);

    /**
     * The bound and unbound listeners get the model and the page view.
     */
    MarketIndustryCycleViewModelBuilder onBind(OnModelBoundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener);

    MarketIndustryCycleViewModelBuilder onUnbind(OnModelUnboundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener);

    MarketIndustryCycleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener);

    MarketIndustryCycleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener);
}
