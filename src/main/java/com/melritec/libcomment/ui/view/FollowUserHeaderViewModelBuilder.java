/*
 * Fluent builder interface for a FollowUserHeaderModel bound to a FollowUserHeaderView. Every
 * method returns the builder, so id, listener, span-size and attribute calls chain.
 * @EpoxyBuildScope marks it for Epoxy's Kotlin build scope.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.User;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface FollowUserHeaderViewModelBuilder {

    /**
     * The id variants accept one string, numbers, a string with further strings, a string with a
     * long, one long, or two longs.
     */
    FollowUserHeaderViewModelBuilder idString(@Nullable CharSequence idString);

    FollowUserHeaderViewModelBuilder idNumbers(@Nullable Number... cacheList);

    FollowUserHeaderViewModelBuilder idStrings(@Nullable CharSequence prefix, @Nullable CharSequence... suffixKeys);

    FollowUserHeaderViewModelBuilder idStringLong(@Nullable CharSequence idStringKey, long id);

    FollowUserHeaderViewModelBuilder idLong(long id);

    FollowUserHeaderViewModelBuilder idLongs(long id1, long id2);

    FollowUserHeaderViewModelBuilder onBind(OnModelBoundListener<FollowUserHeaderModel, FollowUserHeaderView> listener);

    FollowUserHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<FollowUserHeaderModel, FollowUserHeaderView> listener);

    FollowUserHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityChangedListener<FollowUserHeaderModel, FollowUserHeaderView> listener);

    FollowUserHeaderViewModelBuilder onDetached(OnModelUnboundListener<FollowUserHeaderModel, FollowUserHeaderView> listener);

    FollowUserHeaderViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Both header attributes are nullable, so a header can be built without a user or without a
     * followed user id.
     */
    FollowUserHeaderViewModelBuilder setUser(@Nullable User user);

    FollowUserHeaderViewModelBuilder setFollowUserId(@Nullable Integer followUserId);

}
