/*
 * Declares the chainable setters for configuring a DolphinCollectionContainerModel inside Epoxy's
 * build scope: its collection list and title, its bind, unbind and visibility callbacks, its
 * identity and its grid span. Every method returns the builder, so a caller can set several
 * properties in one chained expression before the model is added.
 */
package com.melritec.libnews.uiLib;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.mdcomment.export.entity.CollectionInfo;

import java.util.List;

/**
 * A builder interface to generate {@link DolphinCollectionContainerModel} objects.
 */
@EpoxyBuildScope
public interface DolphinCollectionContainerModelBuilder {

  DolphinCollectionContainerModelBuilder setCollections(
      @org.jetbrains.annotations.Nullable List<CollectionInfo> collections);
  DolphinCollectionContainerModelBuilder setCollectionTitle(
      @org.jetbrains.annotations.Nullable String collectionTitle_String);

  DolphinCollectionContainerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener);

  DolphinCollectionContainerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener);

  DolphinCollectionContainerModelBuilder onBind(
      com.airbnb.epoxy.OnModelBoundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener);

  DolphinCollectionContainerModelBuilder onUnbind(
      OnModelUnboundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener);

  /**
   * Each id overload sets the identity Epoxy uses to match this model between list rebuilds. Give
   * a model one stable id before it is added.
   */
  DolphinCollectionContainerModelBuilder id(@Nullable CharSequence key);

  DolphinCollectionContainerModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  DolphinCollectionContainerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  DolphinCollectionContainerModelBuilder id(@Nullable Number... ids);

  DolphinCollectionContainerModelBuilder id(long id);

  DolphinCollectionContainerModelBuilder id(long id1, long id2);

  /**
   * Passing null leaves span sizing to the model's own getSpanSize.
   */
  DolphinCollectionContainerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
