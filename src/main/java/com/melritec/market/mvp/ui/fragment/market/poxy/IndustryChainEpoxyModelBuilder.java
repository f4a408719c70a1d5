/*
 * Declares the fluent setters of the industry chain model. Each returns the builder, so calls
 * chain. The Epoxy build-scope annotation marks it for Epoxy's Kotlin builder scope. The four
 * listener setters take, in order of declaration, a bound, an unbound, a visibility and a
 * visibility-state listener, each typed to the model and its chain view.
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
import com.melritec.market.mvvm.entity.IndustrialChainModel;

import java.util.List;

/** Builder of IndustryChainEpoxyModel (a list of industry chains): the members the model sets. */
@EpoxyBuildScope
public interface IndustryChainEpoxyModelBuilder {
    /**
     * Builds the id from several numbers.
     */
    IndustryChainEpoxyModelBuilder addIds(@Nullable Number... ids);

    /**
     * The chains the model shows.
     */
    IndustryChainEpoxyModelBuilder setItemList(List<IndustrialChainModel> itemList);

    /**
     * Takes a bound listener, despite its name.
     */
    IndustryChainEpoxyModelBuilder setOnVisibilityStateChangedListener(OnModelBoundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener);

    /**
     * Takes an unbound listener.
     */
    IndustryChainEpoxyModelBuilder setOnDetachedListener(OnModelUnboundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener);

    /**
     * Takes a visibility listener, which is given visible fractions and sizes.
     */
    IndustryChainEpoxyModelBuilder setOnBoundsChangedListener(OnModelVisibilityChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener);

    /**
     * Takes a visibility-state listener.
     */
    IndustryChainEpoxyModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener);

    /**
     * Passing null clears any span override.
     */
    IndustryChainEpoxyModelBuilder setSpanSizeLookup(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    IndustryChainEpoxyModelBuilder withIdString(@Nullable CharSequence key);

    /**
     * Builds the id from a first key plus an array of further keys.
     */
    IndustryChainEpoxyModelBuilder withIdStrings(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);

    IndustryChainEpoxyModelBuilder withIdStringAndLong(@Nullable CharSequence key, long id);

    IndustryChainEpoxyModelBuilder withIdLong(long id);

    IndustryChainEpoxyModelBuilder withIdLongs(long id1, long id2);

    /**
     * Layout setter; models built on GeneratedViewModel reject a layout resource.
     */
    IndustryChainEpoxyModelBuilder withLayout(@LayoutRes int layoutRes);
}
