/*
 * Declares the chainable configuration calls for a CommentListBottomLongPortPlaceViewModel inside
 * Epoxy's build scope. It covers ids in several argument shapes, bound, unbound and visibility
 * listeners typed on the model and CommentListBottomLongPortPlaceView, and a span-size override.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for CommentListBottomLongPortPlaceViewModel. Every method returns the builder
 * so calls can be chained. The id variants differ only in the shape of their arguments.
 */
@EpoxyBuildScope
public interface CommentListBottomLongPortPlaceViewModelBuilder {
  
  /**
   * The numbers passed together are combined into a single model id, as the base model's
   * id(Number...) does, and a null array is allowed.
   */
  CommentListBottomLongPortPlaceViewModelBuilder idNumbers(@Nullable Number... value);
  
  CommentListBottomLongPortPlaceViewModelBuilder onBind(
      OnModelBoundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder idString(@Nullable CharSequence literalId);
  
  /**
   * f is the leading part of the id and args holds the remaining parts, and both may be null.
   */
  CommentListBottomLongPortPlaceViewModelBuilder idStrings(@Nullable CharSequence f,
      @Nullable CharSequence... args);
  
  /**
   * Combines a char sequence with a long into one id, in the same way as the base model's
   * id(CharSequence, long).
   */
  CommentListBottomLongPortPlaceViewModelBuilder idStringLong(@Nullable CharSequence formatString,
      long id);
  
  /**
   * Reports the visibility state as an int, unlike onVisibilityChanged below, which reports
   * visible fractions and pixel sizes.
   */
  CommentListBottomLongPortPlaceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder onDetached(
      OnModelUnboundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> value);
  
  CommentListBottomLongPortPlaceViewModelBuilder idLong(long id);
  
  /**
   * Two longs are combined into one id rather than the second replacing the first.
   */
  CommentListBottomLongPortPlaceViewModelBuilder idLongs(long id, long id2);
  
  CommentListBottomLongPortPlaceViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback value);
}
