package com.melritec.market.mvp.ui.adapter;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/**
 * Chainable builder for StockSearchBaseItemModel, whose listeners are typed on that model and a
 * CommunityHeaderHolder. Its row setters match those of StockSearchItemModel one for one, from
 * colorId to the visibility callback.
 */
@EpoxyBuildScope
public interface StockSearchBaseItemModelBuilder {
    StockSearchBaseItemModelBuilder id(@Nullable Number... ids);

    StockSearchBaseItemModelBuilder onBind(u0_2<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    StockSearchBaseItemModelBuilder id(@Nullable CharSequence key, long id);

    StockSearchBaseItemModelBuilder layout(@LayoutRes int layoutRes);

    StockSearchBaseItemModelBuilder onVisibilityChanged(a1_2<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder spanSizeOverride(@Nullable s_2.c callback);

    StockSearchBaseItemModelBuilder onVisibilityStateChanged(b1_2<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder onUnbind(com.airbnb.epoxy.z0_2<StockSearchBaseItemModel, CommunityHeaderHolder> listener);

    StockSearchBaseItemModelBuilder id(long id);

    StockSearchBaseItemModelBuilder id(long id1, long id2);

    StockSearchBaseItemModelBuilder setColorId(int colorId);

    StockSearchBaseItemModelBuilder setColorSpan(ForegroundColorSpan colorSpan);

    StockSearchBaseItemModelBuilder setData(Stock data);

    StockSearchBaseItemModelBuilder setFavorite(boolean favorite);

    StockSearchBaseItemModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener);

    StockSearchBaseItemModelBuilder setKey(String key);

    StockSearchBaseItemModelBuilder setPosition(int position);

    StockSearchBaseItemModelBuilder setResId(int resId);

    StockSearchBaseItemModelBuilder setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener);
}
