/*
 * Builder interface for an Epoxy model whose listeners are typed to HeaderCommunityModel and
 * CommunityHeaderHolder. Each setter returns the builder so calls chain. The setters cover the id
 * overloads, layout, span size, the four bind, unbind and visibility listeners, two click
 * listeners and a keyword.
 */
package com.melritec.market.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface StockSearchItemModelBuilder2 {
    StockSearchItemModelBuilder2 setId(long id);

    StockSearchItemModelBuilder2 setId(long id1, long id2);

    StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key);

    StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key, long startingId);

    StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable Number... ids);

    StockSearchItemModelBuilder2 setLayout(@LayoutRes int layoutRes);

    StockSearchItemModelBuilder2 setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * These listener types name HeaderCommunityModel rather than a stock search model, so only
     * listeners written for that model and holder fit.
     */
    StockSearchItemModelBuilder2 setOnBind(OnModelBoundListener<HeaderCommunityModel, CommunityHeaderHolder> boundListener);

    StockSearchItemModelBuilder2 setOnUnbind(OnModelUnboundListener<HeaderCommunityModel, CommunityHeaderHolder> unbindListener);

    StockSearchItemModelBuilder2 setOnVisibilityChanged(OnModelVisibilityChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityChangedListener);

    StockSearchItemModelBuilder2 setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityStateChangedListener);

    /**
     * Both click setters accept null. This one takes Epoxy's model-aware OnModelClickListener, and
     * the next takes a plain View.OnClickListener.
     */
    StockSearchItemModelBuilder2 setClickListenerModel(@Nullable OnModelClickListener<HeaderCommunityModel, CommunityHeaderHolder> clickListenerModel);

    StockSearchItemModelBuilder2 setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The keyword is the only data setter here besides the listeners and ids.
     */
    StockSearchItemModelBuilder2 setKeyWord(String keyWord);
}
