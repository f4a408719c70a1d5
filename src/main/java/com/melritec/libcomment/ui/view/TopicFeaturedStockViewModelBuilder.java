/*
 * Chainable builder contract for TopicFeaturedStockViewModel. It declares three data setters: a
 * highlighted flag, an int rank and a nullable TopicStock. It also declares ids, bind, unbind and
 * visibility listeners, span size override and a layout resource. Each method returns the builder,
 * so the setters can be chained in any order inside an @EpoxyBuildScope block.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.TopicStock;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface TopicFeaturedStockViewModelBuilder {
    /**
     * A primitive boolean, so no null state is possible for the highlight.
     */
    TopicFeaturedStockViewModelBuilder setHighlighted(boolean highlighted);

    /**
     * The int takes no declared range here.
     */
    TopicFeaturedStockViewModelBuilder setRank(int rank);

    /**
     * Nullable, so a model can be built with no stock attached.
     */
    TopicFeaturedStockViewModelBuilder setStock(@Nullable TopicStock stock);

    TopicFeaturedStockViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicFeaturedStockViewModelBuilder setOnBindListener(OnModelBoundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener);

    TopicFeaturedStockViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicFeaturedStockViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicFeaturedStockViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicFeaturedStockViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener);

    TopicFeaturedStockViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener);

    TopicFeaturedStockViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener);

    TopicFeaturedStockViewModelBuilder id(long id);

    TopicFeaturedStockViewModelBuilder id(long key, long id);

    TopicFeaturedStockViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override);

    TopicFeaturedStockViewModelBuilder layout(@LayoutRes int layoutRes);
}
