package com.melritec.market.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.melritec.common.uiLib.epoxy.CommonCarousel;

import java.util.List;

/**
 * Chainable builder for CommonCarouselModel. Listeners receive the model and the CommonCarousel
 * view, and models supplies the child models the carousel holds.
 */
@EpoxyBuildScope
public interface CarouselModelBuilder {
    CarouselModelBuilder id(long id);

    CarouselModelBuilder id(long id1, long id2);

    CarouselModelBuilder id(@Nullable CharSequence key);

    CarouselModelBuilder id(@Nullable CharSequence key, long id);

    CarouselModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    CarouselModelBuilder id(@Nullable Number... ids);

    CarouselModelBuilder layout(@LayoutRes int layoutRes);

    CarouselModelBuilder models(List<s_2<?>> models);

    CarouselModelBuilder onBind(u0_2<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder onVisibilityChanged(a1_2<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder spanSizeOverride(@Nullable s_2.c callback);

    CarouselModelBuilder onVisibilityStateChanged(b1_2<CommonCarouselModel, CommonCarousel> listener);

    CarouselModelBuilder onUnbind(com.airbnb.epoxy.z0_2<CommonCarouselModel, CommonCarousel> listener);
}
