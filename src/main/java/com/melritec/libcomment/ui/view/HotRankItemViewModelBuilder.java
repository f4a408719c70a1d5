/*
 * Declares the chained setters that configure a HotRankItemViewModel: followed state, the Article
 * shown, its position, an item listener, a Kotlin click function, ids, span size and lifecycle
 * listeners. Every method returns the builder so calls chain, and @EpoxyBuildScope marks it for
 * Epoxy's Kotlin build scope.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.inter.HotRankItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public abstract interface HotRankItemViewModelBuilder {

    HotRankItemViewModelBuilder setFollowed(boolean followed);

    HotRankItemViewModelBuilder setArticle(@Nullable Article article);

    HotRankItemViewModelBuilder setListener(@Nullable HotRankItemListener listener);

    HotRankItemViewModelBuilder withIds(@androidx.annotation.Nullable Number... values);

    HotRankItemViewModelBuilder onBind(OnModelBoundListener<HotRankItemViewModel, HotRankItemView> listener);

    /**
     * Takes a Kotlin function that receives the Article. A Java caller must return Unit.INSTANCE
     * from it.
     */
    HotRankItemViewModelBuilder setOnItemClick(@Nullable Function1<? super Article, Unit> onItemClick);

    HotRankItemViewModelBuilder idString(@androidx.annotation.Nullable CharSequence key);

    HotRankItemViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... values);

    HotRankItemViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence key, long keyHash);

    HotRankItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotRankItemViewModel, HotRankItemView> listener);

    HotRankItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HotRankItemViewModel, HotRankItemView> listener);

    HotRankItemViewModelBuilder onUnbind(OnModelUnboundListener<HotRankItemViewModel, HotRankItemView> listener);

    HotRankItemViewModelBuilder idLong(long key);

    HotRankItemViewModelBuilder idLongs(long key1, long key2);

    HotRankItemViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Takes a primitive int, so null cannot be passed, unlike the nullable object setters.
     */
    HotRankItemViewModelBuilder setPosition(int position);

}
