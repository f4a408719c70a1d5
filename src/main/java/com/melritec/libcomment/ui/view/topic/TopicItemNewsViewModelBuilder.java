/*
 * Declares the setters of the news item's model: pageName, target and linkInfo, which match the
 * props of TopicItemNewsView, plus listener hooks, id, layout, span and the shared skin, padding
 * and click props.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.TopicLinkInfo;
import com.melritec.android.mdcomment.export.entity.TopicTarget;

/** The builder of the feed's news post item (TopicItemNewsViewModel); every setter returns the builder. */
@EpoxyBuildScope
public interface TopicItemNewsViewModelBuilder {
    TopicItemNewsViewModelBuilder pageName(@Nullable String pageName);

    /**
     * TopicItemNewsView.afterPropsSet shows this target's title and description, and a tap opens
     * its news detail only when the target's id is set.
     */
    TopicItemNewsViewModelBuilder target(@Nullable TopicTarget target);

    /**
     * When its url is set, a tap opens that url instead of the target's detail_url.
     */
    TopicItemNewsViewModelBuilder linkInfo(@Nullable TopicLinkInfo linkInfo);

    /**
     * The withId overloads turn numbers, one or two longs, a string, a string with a long, or a
     * string with more strings into the model's id.
     */
    TopicItemNewsViewModelBuilder withId(@Nullable Number... ids);

    TopicItemNewsViewModelBuilder withId(long id);

    TopicItemNewsViewModelBuilder withId(long id1, long id2);

    TopicItemNewsViewModelBuilder withId(@Nullable CharSequence id);

    TopicItemNewsViewModelBuilder withId(@Nullable CharSequence id, long syncIdHash);

    /**
     * This form takes an array of strings, not varargs.
     */
    TopicItemNewsViewModelBuilder withId(@Nullable CharSequence id, @Nullable CharSequence[] ids);

    /**
     * Replaces the model's default layout resource.
     */
    TopicItemNewsViewModelBuilder withLayout(@LayoutRes int layoutRes);

    TopicItemNewsViewModelBuilder withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The bound listener receives the model, the view and the adapter position.
     */
    TopicItemNewsViewModelBuilder onBind(OnModelBoundListener<TopicItemNewsViewModel, TopicItemNewsView> listener);

    TopicItemNewsViewModelBuilder onUnbind(OnModelUnboundListener<TopicItemNewsViewModel, TopicItemNewsView> listener);

    TopicItemNewsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicItemNewsViewModel, TopicItemNewsView> listener);

    TopicItemNewsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicItemNewsViewModel, TopicItemNewsView> listener);

    /**
     * Skin and padding props take Integer, so null can be passed for each of them.
     */
    TopicItemNewsViewModelBuilder skinBackground(@Nullable Integer skinBackground);

    TopicItemNewsViewModelBuilder paddingStart(@Nullable Integer paddingStart);

    TopicItemNewsViewModelBuilder paddingTop(@Nullable Integer paddingTop);

    TopicItemNewsViewModelBuilder paddingEnd(@Nullable Integer paddingEnd);

    TopicItemNewsViewModelBuilder paddingBottom(@Nullable Integer paddingBottom);

    TopicItemNewsViewModelBuilder viewClickListener(@Nullable View.OnClickListener viewClickListener);

    /**
     * Both overloads set the click listener; this one also hands the model and the view to the
     * click.
     */
    TopicItemNewsViewModelBuilder viewClickListener(@Nullable OnModelClickListener<TopicItemNewsViewModel, TopicItemNewsView> viewClickListener);
}
