/*
 * Declares the chainable calls for configuring the Epoxy model of CommentListEmptyView: the title
 * in one of several forms, click, bind, unbind and visibility listeners, ids, a span-size callback
 * and a layout. Every method returns the builder, so a caller can set several values in one
 * expression. The build-scope annotation is Epoxy's DSL marker, which keeps Kotlin builder lambdas
 * from reaching an enclosing builder implicitly.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the Epoxy model of {@link CommentListEmptyView}.
 */
@EpoxyBuildScope
public interface CommentListEmptyViewModelBuilder {

    /**
     * Takes the title as ready text, and the annotation allows null.
     */
    CommentListEmptyViewModelBuilder setTitle(@Nullable CharSequence title);

    /**
     * This listener is typed on the model and the view, unlike setViewClickListener below, which
     * takes a plain View.OnClickListener.
     */
    CommentListEmptyViewModelBuilder setModelClickListener(
            @org.jetbrains.annotations.Nullable OnModelClickListener<CommentListEmptyViewModel, CommentListEmptyView> listener);

    /**
     * Takes the title as a string resource id instead of text.
     */
    CommentListEmptyViewModelBuilder setTitleRes(@StringRes int titleRes);

    CommentListEmptyViewModelBuilder setTitleFormat(@StringRes int titleRes, Object... formatArgs);

    /**
     * Takes a plural resource id together with a count and format arguments.
     */
    CommentListEmptyViewModelBuilder setPluralTitle(@PluralsRes int pluralRes, int count, Object... formatArgs);

    /**
     * Accepts any number of Number values, and each one may be null.
     */
    CommentListEmptyViewModelBuilder setIdNumbers(@Nullable Number... ids);

    /**
     * Register a listener for when this view is bound.
     */
    CommentListEmptyViewModelBuilder setOnBindListener(
            OnModelBoundListener<CommentListEmptyViewModel, CommentListEmptyView> listener);

    /**
     * Each id overload also returns the builder, so an id can be set at any point in a chain.
     */
    CommentListEmptyViewModelBuilder id(@Nullable CharSequence key);

    CommentListEmptyViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

    CommentListEmptyViewModelBuilder setViewClickListener(
            @org.jetbrains.annotations.Nullable View.OnClickListener onClickListener);

    CommentListEmptyViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Register a listener for when this view's visibility state changes.
     */
    CommentListEmptyViewModelBuilder setOnVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<CommentListEmptyViewModel, CommentListEmptyView> listener);

    /**
     * Register a listener for when this view's visibility changes.
     */
    CommentListEmptyViewModelBuilder setOnVisibilityChangedListener(
            OnModelVisibilityChangedListener<CommentListEmptyViewModel, CommentListEmptyView> listener);

    /**
     * Register a listener for when this view is unbound.
     */
    CommentListEmptyViewModelBuilder setOnUnbindListener(
            OnModelUnboundListener<CommentListEmptyViewModel, CommentListEmptyView> listener);

    CommentListEmptyViewModelBuilder setIdLong(long id);

    CommentListEmptyViewModelBuilder id(long id1, long id2);

    /**
     * The annotation allows null here.
     */
    CommentListEmptyViewModelBuilder setSpanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Takes a layout resource id for the model.
     */
    CommentListEmptyViewModelBuilder layout(@LayoutRes int layoutRes);
}
