/*
 * Declares the chained configuration calls for an Epoxy model that wraps a MarketIndustryTabLayout
 * holding its own list of child EpoxyModels. Besides the shared id, lifecycle listener and span
 * size calls, it takes the child models, a selected tab index, an indicator switch, a padding
 * ratio, a size in dp, a tab height resource and a Carousel.Padding value. Every call returns the
 * builder, and the listener generics tie it to MarketIndustryTabLayoutModel.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface MarketIndustryTabLayoutModelBuilder {
    MarketIndustryTabLayoutModelBuilder id(@Nullable Number... ids);

    MarketIndustryTabLayoutModelBuilder onBind(
            OnModelBoundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> listener
    );

    MarketIndustryTabLayoutModelBuilder id(@Nullable CharSequence key);

    MarketIndustryTabLayoutModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    MarketIndustryTabLayoutModelBuilder id(@Nullable CharSequence key, long id);

    MarketIndustryTabLayoutModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> listener
    );

    MarketIndustryTabLayoutModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> listener
    );

    MarketIndustryTabLayoutModelBuilder onUnbind(
            OnModelUnboundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> listener
    );

    MarketIndustryTabLayoutModelBuilder id(long id);

    MarketIndustryTabLayoutModelBuilder id(long id1, long id2);

    MarketIndustryTabLayoutModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );

    /**
     * models is NonNull: pass an empty list rather than null when there are no tabs.
     */
    MarketIndustryTabLayoutModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);

    MarketIndustryTabLayoutModelBuilder setPaddingRatio(float paddingRatio);

    MarketIndustryTabLayoutModelBuilder setSelectedTab(int selectedTab);

    MarketIndustryTabLayoutModelBuilder setShowIndicator(boolean showIndicator);

    /**
     * The two size setters take different units: dimension is a raw dp count, while tabHeight is a
     * dimen resource id such as R.dimen.x, not a pixel value.
     */
    MarketIndustryTabLayoutModelBuilder setDimension(@Dimension(unit = Dimension.DP) int dimension);

    MarketIndustryTabLayoutModelBuilder setCarouselListener(@Nullable Carousel.Padding carouselListener);

    MarketIndustryTabLayoutModelBuilder setTabHeight(@DimenRes int tabHeight);
}
