/*
 * Declares the chainable builder for a header model bound to TopicActivityAggHeaderView, taking a
 * title, a nullable list of users, a position and a bottom-line flag. It also carries Epoxy's id,
 * layout, listener and span options, and each call returns the builder so the settings chain.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.common.global.entity.User;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Marks the builder for Epoxy's Kotlin build-DSL scoping.
 */
@EpoxyBuildScope
public interface TopicActivityAggHeaderModelBuilder {
    TopicActivityAggHeaderModelBuilder title(@Nullable String title);

    /**
     * The list may be null, and it accepts any subtype of User.
     */
    TopicActivityAggHeaderModelBuilder followingUsers(@Nullable List<? extends User> users);

    /**
     * Any of these id overloads sets the one id Epoxy uses to match this header between list
     * updates.
     */
    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicActivityAggHeaderModelBuilder id(long id);

    TopicActivityAggHeaderModelBuilder id(long id1, long id2);

    TopicActivityAggHeaderModelBuilder layout(@LayoutRes int layoutRes);

    TopicActivityAggHeaderModelBuilder onBind(OnModelBoundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onUnbind(OnModelUnboundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    /**
     * Unlike the nullable title and users, the position is a primitive int and cannot be null.
     */
    TopicActivityAggHeaderModelBuilder setPosition(int position);

    /**
     * Controls whether the header's bottom line is shown.
     */
    TopicActivityAggHeaderModelBuilder showBottomLine(boolean show);

    /**
     * A callback given here decides how many grid spans the header takes.
     */
    TopicActivityAggHeaderModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
