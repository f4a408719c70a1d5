/*
 * Declares the chained setters used to configure a topic item's bottom action row model. Each
 * method takes one attribute and returns the same builder type, so a whole configuration can be
 * written as one expression: the article, stock, content text, position, topic id, action
 * callback, padding, skin background, click, bind and visibility listeners, or the Epoxy id. The
 * interface holds no state; the implementing model decides how each value is stored and bound.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.global.entity.Stock;
import com.melritec.android.mdcomment.export.inter.ActionCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Epoxy's build-scope annotation marks this as a DSL scope, so inside a nested builder block the
 * setters of an outer builder are not picked up implicitly.
 */
@EpoxyBuildScope
public interface TopicItemActionBottomViewModelBuilder {
    /**
     * The listener is typed on both the model and its view, so a handler receives the model
     * instance as well as the clicked view; null is accepted here.
     */
    TopicItemActionBottomViewModelBuilder setOnModelClickListener(@Nullable OnModelClickListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onModelClickListener);

    TopicItemActionBottomViewModelBuilder setViewClickListener(@Nullable View.OnClickListener viewClickListener);

    TopicItemActionBottomViewModelBuilder setSkinBackground(@Nullable Integer skinBackground);

    TopicItemActionBottomViewModelBuilder setActionCallback(@Nullable ActionCallback actionCallback);

    TopicItemActionBottomViewModelBuilder setArticle(@Nullable Article article);

    /**
     * The content string is annotated not-null, whereas the article, stock and topic id setters
     * accept null.
     */
    TopicItemActionBottomViewModelBuilder setContent(@NotNull String content);

    TopicItemActionBottomViewModelBuilder setPosition(int position);

    /**
     * Varargs: any count of numbers, including none, can be given as the parts of the model's
     * identity.
     */
    TopicItemActionBottomViewModelBuilder setIds(@androidx.annotation.Nullable Number... ids);

    TopicItemActionBottomViewModelBuilder setTopicId(@Nullable String topicId);

    TopicItemActionBottomViewModelBuilder setOnModelBoundListener(OnModelBoundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onModelBoundListener);

    TopicItemActionBottomViewModelBuilder setId(@androidx.annotation.Nullable CharSequence id);

    TopicItemActionBottomViewModelBuilder setIdWithSequences(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... ids);

    /**
     * Pairs a text key with a numeric value; both feed the model's id.
     */
    TopicItemActionBottomViewModelBuilder setIdWithLong(@androidx.annotation.Nullable CharSequence id, long syncIdHash);

    TopicItemActionBottomViewModelBuilder setEnabled(boolean enabled);

    TopicItemActionBottomViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onVisibilityStateChangedListener);

    TopicItemActionBottomViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onVisibilityChangedListener);

    TopicItemActionBottomViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onUnbindListener);

    TopicItemActionBottomViewModelBuilder setIdLong(long id);

    /**
     * The two longs together form a single id.
     */
    TopicItemActionBottomViewModelBuilder setIdWithTwoLongs(long id1, long id2);

    TopicItemActionBottomViewModelBuilder setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Expects a layout resource id, which the annotation lets lint check at call sites.
     */
    TopicItemActionBottomViewModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    TopicItemActionBottomViewModelBuilder setStock(@Nullable Stock stock);

    TopicItemActionBottomViewModelBuilder setClickListener(@Nullable View.OnClickListener clickListener);

    TopicItemActionBottomViewModelBuilder setHighlighted(boolean highlighted);

    TopicItemActionBottomViewModelBuilder setOnModelLongClickListener(@Nullable OnModelClickListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> longClickListener);

    /**
     * Each padding setter takes a boxed Integer, so null can be passed as a value distinct from
     * zero.
     */
    TopicItemActionBottomViewModelBuilder setPaddingBottom(@Nullable Integer paddingBottom);

    TopicItemActionBottomViewModelBuilder setPaddingEnd(@Nullable Integer paddingEnd);

    TopicItemActionBottomViewModelBuilder setPaddingStart(@Nullable Integer paddingStart);

    TopicItemActionBottomViewModelBuilder setPaddingTop(@Nullable Integer paddingTop);
}
