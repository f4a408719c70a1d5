/*
 * Declares the chained setters that configure a PostFeatureHotThemeViewModel: ids, bind, unbind
 * and visibility listeners, span size, layout resource, and the Container to show. Every setter
 * returns the builder, so calls can be strung together in one expression.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Container;

/**
 * EpoxyBuildScope marks this interface as a DSL scope, so inside a nested builder block the
 * setters of an outer builder cannot be called implicitly.
 */
@EpoxyBuildScope
public interface PostFeatureHotThemeViewModelBuilder {
    /**
     * The id setters accept numbers, text, text plus a number, a single long, or a long range;
     * each of them forms the model's id.
     */
    PostFeatureHotThemeViewModelBuilder setIdNumbers(@Nullable Number... keys);

    PostFeatureHotThemeViewModelBuilder setOnBindListener(OnModelBoundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelBoundListener);

    PostFeatureHotThemeViewModelBuilder setIdText(@Nullable CharSequence key);

    PostFeatureHotThemeViewModelBuilder setIdTextVarargs(@Nullable CharSequence first, @Nullable CharSequence... otherKeys);

    PostFeatureHotThemeViewModelBuilder setIdTextLong(@Nullable CharSequence key, long id);

    PostFeatureHotThemeViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelVisibilityStateChangedListener);

    PostFeatureHotThemeViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelVisibilityChangedListener);

    PostFeatureHotThemeViewModelBuilder setOnUnbindListener(OnModelUnboundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelUnboundListener);

    PostFeatureHotThemeViewModelBuilder setIdLong(long id);

    PostFeatureHotThemeViewModelBuilder setIdLongPair(long start, long end);

    PostFeatureHotThemeViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    PostFeatureHotThemeViewModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    /**
     * Sets the entity the row displays; null is accepted.
     */
    PostFeatureHotThemeViewModelBuilder setContainer(@org.jetbrains.annotations.Nullable Container container);
}
