/*
 * Declares the chainable builder for a list item model bound to TopicDetailItemView that shows one
 * nullable Article. It also exposes Epoxy's id overloads, layout, lifecycle listeners and span
 * override, and each call returns the builder for chaining.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.mdcomment.export.entity.Article;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface TopicDetailItemModelBuilder {
    /**
     * The Article may be null.
     */
    TopicDetailItemModelBuilder setData(@Nullable Article article);

    /**
     * Each id overload sets the single id Epoxy uses to match this item across list updates.
     */
    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicDetailItemModelBuilder id(long id);

    TopicDetailItemModelBuilder id(long id1, long id2);

    TopicDetailItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener receives the TopicDetailItemViewModel together with the bound view.
     */
    TopicDetailItemModelBuilder onBind(OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onUnbind(OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
