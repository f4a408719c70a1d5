/*
 * Lists the chainable setters for a stock search row whose view holder is CommunityHeaderHolder.
 * Besides ids, layout, span size and the four Epoxy lifecycle listeners, it takes row values: a
 * Stock, a key string, a ForegroundColorSpan, a favorite flag, a position, the ints resId and
 * colorId, and two Integer callbacks. Each method returns the builder, so calls can be chained in
 * any order.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

@EpoxyBuildScope
public interface StockSearchBaseItemModelBuilder {
    StockSearchBaseItemModelBuilder id(@Nullable Number... ids);

    /**
     * The lifecycle listeners are typed to StockSearchBaseItemModel and CommunityHeaderHolder, so
     * each callback receives that model type together with the holder.
     */
    StockSearchBaseItemModelBuilder onBind(OnModelBoundListener<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key, long id);

    StockSearchBaseItemModelBuilder layout(@LayoutRes int layoutRes);

    StockSearchBaseItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    StockSearchBaseItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder onUnbind(OnModelUnboundListener<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder id(long id);

    StockSearchBaseItemModelBuilder id(long id1, long id2);

    /**
     * StockSearchItemModel has setters with these same names and argument types; each one calls
     * onMutation() and then stores its value unchecked.
     */
    StockSearchBaseItemModelBuilder setColorId(int colorId);

    StockSearchBaseItemModelBuilder setColorSpan(ForegroundColorSpan colorSpan);

    StockSearchBaseItemModelBuilder setData(Stock data);

    StockSearchBaseItemModelBuilder setFavorite(boolean favorite);

    StockSearchBaseItemModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener);

    StockSearchBaseItemModelBuilder setKey(String key);

    /**
     * This position is a row value stored on the model, not the adapter position that bind
     * listeners receive.
     */
    StockSearchBaseItemModelBuilder setPosition(int position);

    StockSearchBaseItemModelBuilder setResId(int resId);

    StockSearchBaseItemModelBuilder setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener);
}
