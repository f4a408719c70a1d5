package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for CommentListBottomLongPortPlaceViewModel_. Every method returns the builder
 * so calls can be chained. The id variants differ only in the shape of their arguments.
 */
@EpoxyBuildScope
public interface CommentListBottomLongPortPlaceViewModelBuilder {
  
  CommentListBottomLongPortPlaceViewModelBuilder idNumbers(@Nullable Number... value);
  
  /**
   * Listener types name the concrete model and view, so callbacks receive both without casts.
   */
  CommentListBottomLongPortPlaceViewModelBuilder onBind(
      OnModelBoundListener<CommentListBottomLongPortPlaceViewModel_, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder idString(@Nullable CharSequence literalId);
  
  CommentListBottomLongPortPlaceViewModelBuilder idStrings(@Nullable CharSequence f,
      @Nullable CharSequence... args);
  
  CommentListBottomLongPortPlaceViewModelBuilder idStringLong(@Nullable CharSequence formatString,
      long id);
  
  CommentListBottomLongPortPlaceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentListBottomLongPortPlaceViewModel_, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentListBottomLongPortPlaceViewModel_, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder onDetached(
      OnModelUnboundListener<CommentListBottomLongPortPlaceViewModel_, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder idLong(long id);
  
  CommentListBottomLongPortPlaceViewModelBuilder idLongs(long id, long id2);
  
  CommentListBottomLongPortPlaceViewModelBuilder withSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback value);
}
