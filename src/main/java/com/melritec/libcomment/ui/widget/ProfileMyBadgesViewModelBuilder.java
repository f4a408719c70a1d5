/*
 * Declares the chainable setter contract for an Epoxy model whose view is a ProfileMyBadgesView.
 * Each method takes one property or identity value and returns the builder, so a whole model can
 * be set up in one expression. @EpoxyBuildScope marks the type as a DSL scope for Epoxy's Kotlin
 * builders. The properties are a nullable count, label and two BadgeItem lists, a locked flag, and
 * the model's listeners. The remaining methods set the model id from a long, a pair of longs,
 * numbers or char sequences, or set a span-size override.
 */
package com.melritec.libcomment.ui.widget;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.common.global.entity.BadgeItem;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface ProfileMyBadgesViewModelBuilder {

    ProfileMyBadgesViewModelBuilder setCount(@Nullable Integer count);

    ProfileMyBadgesViewModelBuilder setBadges(@Nullable List<BadgeItem> badges);

    ProfileMyBadgesViewModelBuilder setIds(@androidx.annotation.Nullable Number... ids);

    /**
     * Despite its name, this takes an OnModelBoundListener, which is called with the model, view
     * and position after binding.
     */
    ProfileMyBadgesViewModelBuilder setClickListener(OnModelBoundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> clickListener);

    ProfileMyBadgesViewModelBuilder setKey(@androidx.annotation.Nullable CharSequence key);

    ProfileMyBadgesViewModelBuilder setLabel(@Nullable String label);

    /**
     * Takes a first key plus any number of further keys as varargs.
     */
    ProfileMyBadgesViewModelBuilder setKeys(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    ProfileMyBadgesViewModelBuilder setKeyWithId(@androidx.annotation.Nullable CharSequence key, long id);

    ProfileMyBadgesViewModelBuilder setVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityStateChangedListener);

    ProfileMyBadgesViewModelBuilder setVisibilityChangedListener(com.airbnb.epoxy.OnModelVisibilityChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityChangedListener);

    ProfileMyBadgesViewModelBuilder setUnboundListener(OnModelUnboundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> unboundListener);

    ProfileMyBadgesViewModelBuilder setLocked(boolean locked);

    ProfileMyBadgesViewModelBuilder setId(long id);

    ProfileMyBadgesViewModelBuilder setIdPair(long id, long id2);

    ProfileMyBadgesViewModelBuilder setSpanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ProfileMyBadgesViewModelBuilder setBadgeItems(@Nullable List<BadgeItem> badgeItems);
}
