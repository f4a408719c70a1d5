/*
 * Declares the chained setters of TopicStockTalentViewModel: the id under many names, the layout
 * and span size, the bind, detach and visibility listeners, and the five props
 * TopicStockTalentView stores: item, position, targetType, firstKlineTimestamp and priceLineData.
 * Each returns the builder so calls chain. The view's setters only store values;
 * TopicStockTalentView.afterPropsSet turns item and position into text and a tap.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine;
import com.melritec.android.mdcomment.export.entity.TopicStockSecurity;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link TopicStockTalentViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicStockTalentViewModelBuilder {
    /**
     * Besides id, the id forms come under their own names, such as idString, idLongs and
     * idStringWithHash, taking longs, keys, a key with a long, or numbers; idStrings takes its
     * extra keys as an array, not varargs, so a Kotlin caller passes arrayOf(...).
     */
    TopicStockTalentViewModelBuilder id(long id);
    TopicStockTalentViewModelBuilder id(long id1, long id2);
    TopicStockTalentViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    TopicStockTalentViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id);
    TopicStockTalentViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys2);
    TopicStockTalentViewModelBuilder idNumbers(@androidx.annotation.Nullable Number... ids);
    /**
     * A null item gives a view with no name and a tap that does nothing, since the tap needs the
     * item's counter_id.
     */
    TopicStockTalentViewModelBuilder setItem(@Nullable TopicStockSecurity item);
    TopicStockTalentViewModelBuilder layout(@LayoutRes int layoutRes);
    TopicStockTalentViewModelBuilder onBind(OnModelBoundListener<TopicStockTalentViewModel, TopicStockTalentView> listener);
    TopicStockTalentViewModelBuilder onDetach(OnModelUnboundListener<TopicStockTalentViewModel, TopicStockTalentView> listener);
    TopicStockTalentViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicStockTalentViewModel, TopicStockTalentView> listener);
    TopicStockTalentViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicStockTalentViewModel, TopicStockTalentView> listener);
    /**
     * The nullable Integer is zero-based: the view shows it plus one before the name, e.g. 0 shows
     * "1.", and null leaves out the rank.
     */
    TopicStockTalentViewModelBuilder setPosition(@Nullable Integer position);
    TopicStockTalentViewModelBuilder setPriceLineData(@Nullable TopicStockPriceLine priceLineData);
    TopicStockTalentViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    TopicStockTalentViewModelBuilder setTargetType(@Nullable String targetType);
    TopicStockTalentViewModelBuilder idString(@androidx.annotation.Nullable CharSequence key);
    TopicStockTalentViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence[] keys2);
    TopicStockTalentViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence key1, long id);
    TopicStockTalentViewModelBuilder idLong(long id);
    TopicStockTalentViewModelBuilder idLongs(long id1, long id2);
    TopicStockTalentViewModelBuilder setFirstKlineTimestamp(@Nullable String firstKlineTimestamp);
}
