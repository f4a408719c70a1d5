/*
 * Chainable Epoxy builder for a stock search row; each setter returns the builder so calls chain.
 * The value setters are named after StockSearchAdapterModel's fields. The listener setters are
 * typed to StockSearchAllAdapterModel with a CommunityHeaderHolder. @EpoxyBuildScope marks it for
 * Epoxy's Kotlin build DSL, which limits which builder's setters are reachable inside nested
 * blocks.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.base.CallbackHolder.BitmapCallback;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/** Chainable builder of a stock row of the search results (StockSearchAllAdapterModel). */
@EpoxyBuildScope
public interface StockSearchItemModelBuilder {
    StockSearchItemModelBuilder setData(Stock data);

    StockSearchItemModelBuilder setKey(String key);

    StockSearchItemModelBuilder setColorSpan(ForegroundColorSpan colorSpan);

    StockSearchItemModelBuilder setFavorite(boolean favorite);

    StockSearchItemModelBuilder setPosition(int position);

    StockSearchItemModelBuilder setVisibilityChangedListener(BitmapCallback<Integer> visibilityChanged);

    StockSearchItemModelBuilder setItemClickListener(BitmapCallback<Integer> itemClickListener);

    StockSearchItemModelBuilder setResId(int resId);

    StockSearchItemModelBuilder setColorId(int colorId);

    /**
     * Epoxy calls these hooks with the model and its holder on bind, unbind or a visibility
     * change. The visibility hooks need an EpoxyVisibilityTracker on the list.
     */
    StockSearchItemModelBuilder setOnBind(OnModelBoundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener);

    StockSearchItemModelBuilder setOnUnbind(OnModelUnboundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener);

    StockSearchItemModelBuilder setOnVisibilityChanged(OnModelVisibilityChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener);

    StockSearchItemModelBuilder setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener);

    /**
     * The id overloads set the model's Epoxy id. A stable id that is unique within the controller
     * lets the diff match rows across builds. The CharSequence and Number forms are hashed into a
     * single long.
     */
    StockSearchItemModelBuilder setId(long id);

    StockSearchItemModelBuilder setId(long id1, long id2);

    StockSearchItemModelBuilder setId(@Nullable CharSequence key);

    StockSearchItemModelBuilder setId(@Nullable CharSequence key, long startingId);

    StockSearchItemModelBuilder setId(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    StockSearchItemModelBuilder setId(@Nullable Number... ids);

    /**
     * Replaces the model's default layout.
     */
    StockSearchItemModelBuilder setLayout(@LayoutRes int layoutRes);

    /**
     * Lets the row take a different span count in a grid layout.
     */
    StockSearchItemModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
