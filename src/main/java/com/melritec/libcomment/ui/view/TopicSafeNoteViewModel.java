package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.R;

/**
 * Epoxy model for {@link TopicSafeNoteView}, inflated from a layout resource.
 */
public class TopicSafeNoteViewModel
    extends EpoxyModel<TopicSafeNoteView>
    implements GeneratedModel<TopicSafeNoteView>, TopicSafeNoteViewModelBuilder {
  /**
   * Set by onBind and called from handlePostBind once the view is bound.
   */
  private OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> boundListener;

  /**
   * Despite its name, this holds the listener set by onUnbind, and ta calls it.
   */
  private OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> visibilityStateListener;

  /**
   * Despite its name, this holds the listener set by onVisibilityStateChanged, and la calls it.
   */
  private OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> detachedListener;

  private OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> visibilityChangedListener;


  @Override
  public TopicSafeNoteViewModel X9(long id) {
    super.X9(id);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel Y9(long id1, long id2) {
    super.Y9(id1, id2);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel Z9(@Nullable CharSequence key) {
    super.Z9(key);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel aa(
      @Nullable CharSequence key1, long key2) {
    super.aa(key1, key2);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel ba(
      @Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.ba(key1, keys);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(@Nullable Number... modelIds) {
    // Calls super.ca, not ca, because this class's ca forwards back here and the call would never
    // end.
    super.ca(modelIds);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel fa(@LayoutRes int layoutRes) {
    super.fa(layoutRes);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onBind(OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    ha();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onUnbind(OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    ha();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    ha();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void ka(float percentVisibleHeight, float percentVisibleWidth, int totalHeight,
      int totalWidth, TopicSafeNoteView object) {
    // The listener runs before super.ka, so it sees each visibility change before the base class
    // handles it.
    OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.ka(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  @Override
  public TopicSafeNoteViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    ha();
    this.detachedListener = listener;
    return this;
  }

  @Override
  public void la(int visibilityState, TopicSafeNoteView object) {
    OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = detachedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.la(visibilityState, object);
  }

  @Override
  public TopicSafeNoteViewModel na() {
    // Clears every listener so that a reset model matches a fresh one in equals and hashCode.
    boundListener = null;
    visibilityStateListener = null;
    detachedListener = null;
    visibilityChangedListener = null;
    super.na();
    return this;
  }

  @Override
  public TopicSafeNoteViewModel pa() {
    super.pa();
    return this;
  }

  @Override
  @LayoutRes
  protected int P9() {
    return R.layout.view_topic_safe_note;
  }

  @Override
  public TopicSafeNoteViewModel qa(boolean show) {
    super.qa(show);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Calls super.sa, not sa, because this class's sa forwards back here.
    super.sa(spanSizeOverride);
    return this;
  }

  @Override
  public void ta(TopicSafeNoteView object) {
    // The base unbind runs first, and the unbind listener gets the view afterwards.
    super.ta(object);
    OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public int S9(int spanCount, int position, int itemCount) {
    // Always takes the full span count, whatever the position or item count.
    return spanCount;
  }

  @Override
  public TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key) {
    return Z9(key);
  }

  @Override
  public EpoxyModel ca(@Nullable Number[] modelIds) {
    return id(modelIds);
  }

  @Override
  public TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence[] keys) {
    return ba(key1, keys);
  }

  @Override
  public TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key1, long key2) {
    return aa(key1, key2);
  }

  @Override
  public void handlePostBind(TopicSafeNoteView object, int position) {
    OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TopicSafeNoteView object,
      int position) {
  }

  @Override
  public TopicSafeNoteViewModel V9() {
    super.V9();
    return this;
  }

  @Override
  public TopicSafeNoteViewModelBuilder id(long id) {
    return X9(id);
  }

  @Override
  public TopicSafeNoteViewModelBuilder id(long id1, long id2) {
    return Y9(id1, id2);
  }

  @Override
  public TopicSafeNoteViewModelBuilder layout(@LayoutRes int layoutRes) {
    return fa(layoutRes);
  }

  @Override
  public EpoxyModel sa(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverride(spanSizeOverride);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopicSafeNoteViewModel)) return false;
    if (!super.equals(o)) return false;
    TopicSafeNoteViewModel that = (TopicSafeNoteViewModel) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another keeps the models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((detachedListener == null) != (that.detachedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply. For example, with a base hash of 7 and
    // only boundListener set, the steps are 218, 6758, 209498, 6494438. The int wraps on overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (detachedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TopicSafeNoteViewModel_{}" + super.toString();
  }

  @Override
  public void L9(TopicSafeNoteView object) {
    super.L9(object);
  }

  @Override
  public void M9(TopicSafeNoteView object, EpoxyModel previousModel) {
    // This model has no properties of its own, so both branches end in the base L9.
    if (!(previousModel instanceof TopicSafeNoteViewModel)) {
      L9(object);
      return;
    }
    super.L9(object);
  }
}
