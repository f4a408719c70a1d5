/*
 * Declares chained setters for a header model's id, layout, listeners, span size and two nullable
 * titles; each setter returns the builder so calls can follow one another.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import org.jetbrains.annotations.Nullable;

/** Builder of RankDataHeaderEpoxyModel: the members the model sets. */
@EpoxyBuildScope
public interface RankDataHeaderEpoxyModelBuilder {
    /**
     * Epoxy requires each model's id to be unique within its controller; these overloads build
     * that id from longs, char sequences or both.
     */
    RankDataHeaderEpoxyModelBuilder id(long id);

    RankDataHeaderEpoxyModelBuilder id(long id1, long id2);

    RankDataHeaderEpoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    RankDataHeaderEpoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    RankDataHeaderEpoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    RankDataHeaderEpoxyModelBuilder addIds(@androidx.annotation.Nullable Number... ids);

    RankDataHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Takes an OnModelBoundListener, the callback Epoxy runs when the model is bound to its view.
     */
    RankDataHeaderEpoxyModelBuilder setOnVisibilityStateChangedListener(OnModelBoundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener);

    /**
     * Takes an OnModelUnboundListener, which runs when the model is unbound from its view.
     */
    RankDataHeaderEpoxyModelBuilder setOnDetachedListener(OnModelUnboundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener);

    /**
     * Takes an OnModelVisibilityChangedListener, which receives the visible height and width as
     * percentages and in pixels.
     */
    RankDataHeaderEpoxyModelBuilder setOnBoundsChangedListener(OnModelVisibilityChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener);

    /**
     * Takes an OnModelVisibilityStateChangedListener, which receives a visibility state such as
     * visible or focused visible.
     */
    RankDataHeaderEpoxyModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener);

    RankDataHeaderEpoxyModelBuilder setSpanSizeLookup(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    RankDataHeaderEpoxyModelBuilder setTitleName1(@Nullable String titleName1);

    RankDataHeaderEpoxyModelBuilder setTitleName2(@Nullable String titleName2);

    /**
     * The withId methods take the same arguments as the id overloads above.
     */
    RankDataHeaderEpoxyModelBuilder withIdString(@androidx.annotation.Nullable CharSequence key);

    RankDataHeaderEpoxyModelBuilder withIdStrings(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence[] otherKeys);

    RankDataHeaderEpoxyModelBuilder withIdStringAndLong(@androidx.annotation.Nullable CharSequence key, long id);

    RankDataHeaderEpoxyModelBuilder withIdLong(long id);

    RankDataHeaderEpoxyModelBuilder withIdLongs(long id1, long id2);

    RankDataHeaderEpoxyModelBuilder withLayout(@LayoutRes int layoutRes);
}
