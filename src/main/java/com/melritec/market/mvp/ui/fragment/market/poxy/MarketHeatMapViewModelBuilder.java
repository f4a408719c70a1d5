/*
 * Declares the chained configuration calls for an Epoxy model showing a MarketHeatMapView. It
 * takes a title and a language string that must not be null, an optional list of
 * GlobalIndustryData, a height value and a legend switch, plus the shared id, listener and span
 * size calls. Each call returns the builder, and the listener generics tie it to
 * MarketHeatMapViewModel.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.GlobalIndustryData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface MarketHeatMapViewModelBuilder {
    MarketHeatMapViewModelBuilder setTitle(@NotNull String title);

    MarketHeatMapViewModelBuilder id(@Nullable Number... ids);

    MarketHeatMapViewModelBuilder onBind(
            OnModelBoundListener<MarketHeatMapViewModel, MarketHeatMapView> listener
    );

    MarketHeatMapViewModelBuilder id(@Nullable CharSequence key);

    MarketHeatMapViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    MarketHeatMapViewModelBuilder id(@Nullable CharSequence key, long id);

    MarketHeatMapViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketHeatMapViewModel, MarketHeatMapView> listener
    );

    MarketHeatMapViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketHeatMapViewModel, MarketHeatMapView> listener
    );

    MarketHeatMapViewModelBuilder onUnbind(
            OnModelUnboundListener<MarketHeatMapViewModel, MarketHeatMapView> listener
    );

    MarketHeatMapViewModelBuilder id(long id);

    MarketHeatMapViewModelBuilder id(long id1, long id2);

    MarketHeatMapViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );

    MarketHeatMapViewModelBuilder setLanguage(@NotNull String language);

    /**
     * updateHeight carries no unit or resource annotation, so lint will not check whether a pixel,
     * dp or resource value is passed.
     */
    MarketHeatMapViewModelBuilder setUpdateHeight(int updateHeight);

    MarketHeatMapViewModelBuilder setIndustryList(@org.jetbrains.annotations.Nullable List<? extends GlobalIndustryData> industryList);

    MarketHeatMapViewModelBuilder setShowLegend(boolean showLegend);
}
