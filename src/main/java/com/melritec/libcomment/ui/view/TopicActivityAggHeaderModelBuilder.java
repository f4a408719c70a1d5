package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.common.global.entity.User;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Chainable builder: every setter returns this builder, so calls can be strung together inside the
 * build scope.
 */
@EpoxyBuildScope
public interface TopicActivityAggHeaderModelBuilder {
    /**
     * Null is accepted for the title.
     */
    TopicActivityAggHeaderModelBuilder title(@Nullable String title);

    /**
     * Takes a list of any User subtype; the list itself may be null.
     */
    TopicActivityAggHeaderModelBuilder followingUsers(@Nullable List<? extends User> users);

    /**
     * Several id overloads key the same model; use one form consistently so an item keeps the same
     * key from one build to the next.
     */
    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicActivityAggHeaderModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicActivityAggHeaderModelBuilder id(long id);

    TopicActivityAggHeaderModelBuilder id(long id1, long id2);

    TopicActivityAggHeaderModelBuilder layout(@LayoutRes int layoutRes);

    TopicActivityAggHeaderModelBuilder onBind(u0_2<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onUnbind(z0_2<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onVisibilityChanged(a1_2<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder onVisibilityStateChanged(b1_2<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener);

    TopicActivityAggHeaderModelBuilder setPosition(int position);

    TopicActivityAggHeaderModelBuilder showBottomLine(boolean show);

    TopicActivityAggHeaderModelBuilder spanSizeOverride(@androidx.annotation.Nullable s_2.c callback);
}
