package com.melritec.libcomment.ui.view;

/**
 * Marks a build scope, so in nested Kotlin builder blocks the outer builder's methods are not
 * reachable without an explicit receiver.
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerEventItemViewModelBuilder {

  /**
   * Every method returns the builder, so calls can be chained in any order.
   */
  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder selected(boolean selected);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder setOnItemClick(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<? super com.melritec.android.mdcomment.export.entity.ContainerEvent, kotlin.Unit> onItemClick);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder setShowDivider(boolean showDivider);

  /**
   * The id overloads all set the same model key. Use one form consistently for a given item so its
   * identity stays stable across builds.
   */
  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.Number ... ids);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<com.melritec.libcomment.ui.view.ContainerEventItemViewModel, com.melritec.libcomment.ui.view.ContainerEventItemView> listener);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder setEvent(@org.jetbrains.annotations.Nullable com.melritec.android.mdcomment.export.entity.ContainerEvent event);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key1, @androidx.annotation.Nullable java.lang.CharSequence... key2);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key, long id);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.ContainerEventItemViewModel, com.melritec.libcomment.ui.view.ContainerEventItemView> listener);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.ContainerEventItemViewModel, com.melritec.libcomment.ui.view.ContainerEventItemView> listener);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<com.melritec.libcomment.ui.view.ContainerEventItemViewModel, com.melritec.libcomment.ui.view.ContainerEventItemView> listener);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(long id);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder id(long id1, long id2);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  com.melritec.libcomment.ui.view.ContainerEventItemViewModelBuilder setDividerHeight(int dividerHeight);
}
