/*
 * Declares the chainable setters for a box model fed with a list of Article items. Alongside the
 * usual Epoxy id, listener, layout and span options it carries with-prefixed variants, withId,
 * withLayout and withSpanSizeOverride, that mirror most of those overloads, so callers can use
 * either naming style. Each call returns the builder for chaining.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link PostFeature7x24BoxViewModel}
 */
@EpoxyBuildScope
public interface PostFeature7x24BoxViewModelBuilder {
    /**
     * Requires a concrete ArrayList rather than any List; null is accepted.
     */
    PostFeature7x24BoxViewModelBuilder set7x24Data(
            @Nullable ArrayList<Article> articles);

    /**
     * Number ids are offered only in with-prefixed form; there is no id(Number...) in this
     * interface.
     */
    PostFeature7x24BoxViewModelBuilder withId(@androidx.annotation.Nullable Number... ids);

    PostFeature7x24BoxViewModelBuilder onBind(OnModelBoundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener);

    PostFeature7x24BoxViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    PostFeature7x24BoxViewModelBuilder id(
            @androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    PostFeature7x24BoxViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

    PostFeature7x24BoxViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener);

    PostFeature7x24BoxViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener);

    PostFeature7x24BoxViewModelBuilder onUnbind(OnModelUnboundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener);

    PostFeature7x24BoxViewModelBuilder id(long id);

    PostFeature7x24BoxViewModelBuilder id(
            long id1, long id2);


    PostFeature7x24BoxViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    PostFeature7x24BoxViewModelBuilder layout(@LayoutRes int layoutRes);

    PostFeature7x24BoxViewModelBuilder withLayout(@LayoutRes int layoutRes);

    /**
     * Epoxy ids must remain stable across rebuilds, so whichever of the id or withId overloads is
     * used should be applied consistently for the same row.
     */
    PostFeature7x24BoxViewModelBuilder withId(long id);

    PostFeature7x24BoxViewModelBuilder withId(long id1, long id2);

    PostFeature7x24BoxViewModelBuilder withId(@androidx.annotation.Nullable CharSequence key);

    PostFeature7x24BoxViewModelBuilder withId(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Takes the other keys as a plain array instead of varargs, so callers must build a
     * CharSequence[] explicitly.
     */
    PostFeature7x24BoxViewModelBuilder withId(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence[] otherKeys);
}
