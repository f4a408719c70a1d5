/*
 * Declares the chained configuration calls for an Epoxy model showing a MarketAllLikePoxyView. It
 * takes a title and subtitle that must not be null, an optional list of MarketShowLike entries, a
 * like listener and three boolean display switches, plus the shared id, lifecycle listener and
 * span size calls. Each call returns the builder so all values can be set in one chain, and the
 * listener generics bind it to MarketAllLikePoxyViewModel_.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.model.entity.MarketShowLike;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketAllLikePoxyViewModelBuilder {
    MarketAllLikePoxyViewModelBuilder setLikeListener(@Nullable MarketAllLikePoxyView.LikeListener likeListener);

    MarketAllLikePoxyViewModelBuilder setShowLikeCount(boolean showLikeCount);

    /**
     * Title and subtitle are declared NotNull while the list and listener are Nullable; Kotlin
     * callers get this checked by the compiler, Java callers only through static tooling.
     */
    MarketAllLikePoxyViewModelBuilder setTitle(@NotNull String title);

    /**
     * As with the other overloads, these ids only identify the model during diffing and must be
     * unique in the list.
     */
    MarketAllLikePoxyViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketAllLikePoxyViewModelBuilder onBind(
            OnModelBoundListener<MarketAllLikePoxyViewModel_, MarketAllLikePoxyView> listener
    );

    MarketAllLikePoxyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketAllLikePoxyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    MarketAllLikePoxyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketAllLikePoxyViewModelBuilder setEnabled(boolean enabled);

    MarketAllLikePoxyViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketAllLikePoxyViewModel_, MarketAllLikePoxyView> listener
    );

    MarketAllLikePoxyViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketAllLikePoxyViewModel_, MarketAllLikePoxyView> listener
    );

    MarketAllLikePoxyViewModelBuilder onUnbind(
            OnModelUnboundListener<MarketAllLikePoxyViewModel_, MarketAllLikePoxyView> listener
    );

    MarketAllLikePoxyViewModelBuilder id(long id);

    MarketAllLikePoxyViewModelBuilder id(long id1, long id2);

    MarketAllLikePoxyViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );

    MarketAllLikePoxyViewModelBuilder setSubtitle(@NotNull String subtitle);

    /**
     * The wildcard lets a list of any MarketShowLike subtype be passed without copying; null is
     * permitted.
     */
    MarketAllLikePoxyViewModelBuilder setLikeList(@Nullable List<? extends MarketShowLike> likeList);

    MarketAllLikePoxyViewModelBuilder setShowHeader(boolean showHeader);
}
