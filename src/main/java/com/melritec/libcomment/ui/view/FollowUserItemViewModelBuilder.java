/*
 * Declares the chained setters for the Epoxy model of FollowUserItemView. Besides the view's own
 * props (user, keyword, follow button and its listener), it offers padding, a skin background,
 * click listeners, span settings and many id spellings. Every method returns the builder, so a
 * controller can set up a row in one chain.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.common.global.entity.User;
import com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link FollowUserItemViewModel_}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface FollowUserItemViewModelBuilder {
    /**
     * Epoxy's bind, unbind, visibility and visibility-state callbacks, typed with this model and
     * this view. Each runs when Epoxy calls that hook.
     */
    FollowUserItemViewModelBuilder setBoundListener(OnModelBoundListener<FollowUserItemViewModel_, FollowUserItemView> listener);
    FollowUserItemViewModelBuilder setUnboundListener(OnModelUnboundListener<FollowUserItemViewModel_, FollowUserItemView> listener);
    FollowUserItemViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener);
    FollowUserItemViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener);
    /**
     * The user whose name the row shows. The follow button stays hidden while this is null.
     */
    FollowUserItemViewModelBuilder userInfo(@Nullable User userInfo);
    /**
     * True makes the follow button visible, but only when the user is not null.
     */
    FollowUserItemViewModelBuilder showFollow(boolean showFollow);
    /**
     * The keyword is shown in bold within the name when found, ignoring case. Null or empty bolds
     * nothing.
     */
    FollowUserItemViewModelBuilder keyword(@Nullable String keyword);
    /**
     * Receives the wanted state: true to follow, false to unfollow. Null leaves the button without
     * a click action.
     */
    FollowUserItemViewModelBuilder followClickListener(@Nullable Function1<? super Boolean, Unit> followClickListener);
    /**
     * The id overloads and the setId aliases below build the same stable id from longs or string
     * keys.
     */
    FollowUserItemViewModelBuilder id(long id);
    FollowUserItemViewModelBuilder id(long id1, long id2);
    FollowUserItemViewModelBuilder id(@Nullable CharSequence key);
    FollowUserItemViewModelBuilder id(@Nullable CharSequence key1, long id2);
    FollowUserItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    FollowUserItemViewModelBuilder setSpanSize(@Nullable Number... ids);
    FollowUserItemViewModelBuilder paddingBottom(@Nullable Integer paddingBottom);
    FollowUserItemViewModelBuilder paddingEnd(@Nullable Integer paddingEnd);
    FollowUserItemViewModelBuilder paddingStart(@Nullable Integer paddingStart);
    FollowUserItemViewModelBuilder paddingTop(@Nullable Integer paddingTop);
    FollowUserItemViewModelBuilder skinBackground(@Nullable Integer skinBackground);
    FollowUserItemViewModelBuilder layout(@LayoutRes int layoutRes);
    FollowUserItemViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * One overload takes a plain click listener; the other takes an Epoxy listener that also
     * receives the model and the view.
     */
    FollowUserItemViewModelBuilder viewClickListener(@Nullable View.OnClickListener viewClickListener);
    FollowUserItemViewModelBuilder viewClickListener(@Nullable OnModelClickListener<FollowUserItemViewModel_, FollowUserItemView> viewClickListener);
    FollowUserItemViewModelBuilder setId(@Nullable CharSequence key);
    FollowUserItemViewModelBuilder setIdWithKeys(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);
    FollowUserItemViewModelBuilder setIdWithSuffix(@Nullable CharSequence key, long id);
    FollowUserItemViewModelBuilder setIdLong(long id);
    FollowUserItemViewModelBuilder setIdPair(long id1, long id2);
    FollowUserItemViewModelBuilder setLayout(@LayoutRes int layoutRes);
}
