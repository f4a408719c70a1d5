/*
 * Chainable builder contract for HotEventBoxBottomViewModel: ids, bind, unbind and visibility
 * listeners, span size override, and a plain or model-aware click listener. Each method returns
 * the builder so calls can chain. @EpoxyBuildScope marks it as a Kotlin DSL scope. Unlike the
 * other builders here, it declares no layout method.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HotEventBoxBottomViewModelBuilder {
    /**
     * The id overloads accept numbers, one or more char-sequence keys, or a key combined with a
     * long, all nullable.
     */
    HotEventBoxBottomViewModelBuilder id(@Nullable Number... ids);

    HotEventBoxBottomViewModelBuilder setOnBindListener(OnModelBoundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener);

    HotEventBoxBottomViewModelBuilder id(@Nullable CharSequence key);

    HotEventBoxBottomViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    HotEventBoxBottomViewModelBuilder id(@Nullable CharSequence key, long id);

    HotEventBoxBottomViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener);

    HotEventBoxBottomViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener);

    HotEventBoxBottomViewModelBuilder setOnUnbindListener(OnModelUnboundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener);

    HotEventBoxBottomViewModelBuilder id(long id);

    HotEventBoxBottomViewModelBuilder id(long key, long id);

    HotEventBoxBottomViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override);

    /**
     * Both click setters take nullable listeners. The model-aware variant also passes the model
     * and view typed to this pair.
     */
    HotEventBoxBottomViewModelBuilder setOnClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener listener);

    HotEventBoxBottomViewModelBuilder setOnModelClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener);
}
