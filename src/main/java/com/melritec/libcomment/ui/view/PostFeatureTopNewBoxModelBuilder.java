/*
 * Chainable setters for an Epoxy model whose view is a PostFeatureTopNewBoxView. Its two content
 * properties are a visibility-listener payload and an article list. The other setters cover the id
 * overloads, the bind, unbind and visibility hooks, a span-size override and a layout resource,
 * and each returns the builder so calls can be chained.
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

import listener.CommonVisibleListener;

/**
 * A builder interface for {@link PostFeatureTopNewBoxModel}.
 */
@EpoxyBuildScope
public interface PostFeatureTopNewBoxModelBuilder {

  /**
   * Takes a CommonVisibleListener typed on Object, or null.
   */
  PostFeatureTopNewBoxModelBuilder payload(@Nullable CommonVisibleListener<Object> payload);

  PostFeatureTopNewBoxModelBuilder id(long id);

  PostFeatureTopNewBoxModelBuilder id(long id1, long id2);

  PostFeatureTopNewBoxModelBuilder id(@Nullable CharSequence key);

  /**
   * Takes the concrete ArrayList type rather than List, so callers must pass an ArrayList of
   * Article or null.
   */
  PostFeatureTopNewBoxModelBuilder articles(@Nullable ArrayList<Article> articles);

  PostFeatureTopNewBoxModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PostFeatureTopNewBoxModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Several numbers can be combined into a single model id.
   */
  PostFeatureTopNewBoxModelBuilder id(@Nullable Number... ids);

  PostFeatureTopNewBoxModelBuilder onBind(
      OnModelBoundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener);

  PostFeatureTopNewBoxModelBuilder onUnbind(
      OnModelUnboundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener);

  PostFeatureTopNewBoxModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener);

  PostFeatureTopNewBoxModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener);

  PostFeatureTopNewBoxModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override);

  PostFeatureTopNewBoxModelBuilder layout(@LayoutRes int layoutRes);
}
