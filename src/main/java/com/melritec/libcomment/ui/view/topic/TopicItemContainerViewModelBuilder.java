/*
 * Declares the chainable setters for TopicItemContainerViewModel. Each method returns the builder,
 * so one expression can set the skin background, the Article data, the ActionCallback, a nested
 * list of EpoxyModels with carousel-style display settings, listeners and an id. The listener
 * methods are typed to TopicItemContainerViewModel and TopicItemContainerView, so callbacks
 * receive the concrete model and view. The implementing model class holds the values; nothing is
 * built or bound here.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.inter.ActionCallback;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * EpoxyModelBuilder for TopicItemContainerViewModel
 */
@EpoxyBuildScope
public interface TopicItemContainerViewModelBuilder {

    /**
     * Takes a boxed Integer marked nullable rather than an int, so null is an accepted argument.
     * The parameter keeps the name paddingRes.
     */
    TopicItemContainerViewModelBuilder skinBackground(@Nullable Integer paddingRes);

    /**
     * Attribute : Article
     *
     * @param itemData attribute
     * @return TopicItemContainerViewModelBuilder
     */
    TopicItemContainerViewModelBuilder itemData(@Nullable Article itemData);

    /**
     * Attribute : ActionCallback
     *
     * @param actionCallback attribute
     * @return TopicItemContainerViewModelBuilder
     */
    TopicItemContainerViewModelBuilder actionCallback(
            @Nullable ActionCallback actionCallback
    );

    /**
     * The list itself must not be null. The signature does not rule out an empty list. The
     * wildcard lets a list of any EpoxyModel subtype be passed without converting it.
     */
    TopicItemContainerViewModelBuilder models(
            @NonNull List<? extends EpoxyModel<?>> list
    );

    /**
     * Takes a float, so a fractional count such as 2.5 can be passed.
     */
    TopicItemContainerViewModelBuilder numViewsToShowOnScreen(float viewCount);

    TopicItemContainerViewModelBuilder initialPrefetchItemCount(int itemCount);

    /**
     * Padding can be given in three forms: a dimension resource id here, a dp integer below, or a
     * nullable Carousel.Padding object.
     */
    TopicItemContainerViewModelBuilder paddingRes(@DimenRes int paddingRes);

    TopicItemContainerViewModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    TopicItemContainerViewModelBuilder padding(@Nullable Carousel.Padding padding);

    TopicItemContainerViewModelBuilder hasFixedSize(boolean hasFixedSize);

    //region epoxy
    TopicItemContainerViewModelBuilder viewClickListener(
            @Nullable
                    OnModelClickListener<TopicItemContainerViewModel, TopicItemContainerView> clickListenerWrapper);

    /**
     * Overload for a plain Android View.OnClickListener. The overload above receives the typed
     * model and view through OnModelClickListener instead.
     */
    TopicItemContainerViewModelBuilder viewClickListener(@Nullable
                                                 View.OnClickListener viewClickListener);

    TopicItemContainerViewModelBuilder onBind(
            OnModelBoundListener<TopicItemContainerViewModel, TopicItemContainerView> boundListener);

    TopicItemContainerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TopicItemContainerViewModel, TopicItemContainerView> visibilityChangedListener);

    TopicItemContainerViewModelBuilder onUnbind(
            OnModelUnboundListener<TopicItemContainerViewModel, TopicItemContainerView> unboundListener);

    TopicItemContainerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopicItemContainerViewModel, TopicItemContainerView> boundVisibilityListener);

    /**
     * The withId overloads accept numbers, one or two longs, or char sequences, which mirrors the
     * id forms of EpoxyModel. This varargs parameter keeps the name spanSizeOverride.
     */
    TopicItemContainerViewModelBuilder withId(
            @androidx.annotation.Nullable Number... spanSizeOverride);

    TopicItemContainerViewModelBuilder withId(long id);

    TopicItemContainerViewModelBuilder withId(long id1, long id2);

    TopicItemContainerViewModelBuilder withId(@androidx.annotation.Nullable CharSequence id);

    TopicItemContainerViewModelBuilder withId(@androidx.annotation.Nullable CharSequence id, long id2);

    TopicItemContainerViewModelBuilder withId(@androidx.annotation.Nullable CharSequence id,
                                         @androidx.annotation.Nullable CharSequence... ids);

    TopicItemContainerViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback
                                                 spanSizeOverride);
    //endregion
}
