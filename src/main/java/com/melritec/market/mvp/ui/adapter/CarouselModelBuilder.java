/*
 * Declares the chainable setters a carousel model offers inside an Epoxy build. Each method
 * returns the builder, so ids, layout, span size, a list of EpoxyModel items and listeners can be
 * set in any order in one expression. The bind, unbind and visibility listeners are typed to
 * CommonCarouselModel and CommonCarousel.
 */
package com.melritec.market.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.common.uiLib.epoxy.CommonCarousel;

import java.util.List;

@EpoxyBuildScope
public interface CarouselModelBuilder {
    CarouselModelBuilder id(long id);

    /**
     * The two-long, key-plus-long and varargs overloads fold several values into one model id. Ids
     * must stay unique among sibling models so Epoxy's diffing can tell rows apart.
     */
    CarouselModelBuilder id(long id1, long id2);

    CarouselModelBuilder id(@Nullable CharSequence key);

    CarouselModelBuilder id(@Nullable CharSequence key, long id);

    CarouselModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    CarouselModelBuilder id(@Nullable Number... ids);

    CarouselModelBuilder layout(@LayoutRes int layoutRes);

    CarouselModelBuilder models(List<EpoxyModel<?>> models);

    CarouselModelBuilder onBind(OnModelBoundListener<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    CarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder onUnbind(OnModelUnboundListener<CommonCarouselModel, CommonCarousel> listener);
}
