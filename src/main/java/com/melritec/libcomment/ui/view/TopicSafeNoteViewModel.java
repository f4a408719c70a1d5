/*
 * Wraps a TopicSafeNoteView that Epoxy inflates from the view_topic_safe_note layout. The model
 * has no properties of its own to push onto the view. Its own state is limited to the bound,
 * unbound and visibility listeners, each set through a chaining setter that calls onMutation
 * first. Binding does only the base-class work, and handlePostBind fires the bound listener, with
 * no afterPropsSet step. equals and hashCode see only whether each listener is set, on top of the
 * base-class comparison.
 */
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
   * Set by onBind and called from handlePostBind with the adapter position.
   */
  private OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> boundListener;

  /**
   * Set by onUnbind and called from unbind after the base class unbinds.
   */
  private OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> unboundListener;

  /**
   * Set by onVisibilityStateChanged and called when the visibility state changes, before the base class.
   */
  private OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> visibilityStateChangedListener;

  /**
   * Set by onVisibilityChanged(listener) and called with the visible percentages and total sizes,
   * before the base class handles the change.
   */
  private OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> visibilityChangedListener;


  /**
   * Each id overload forwards to EpoxyModel and returns this typed as the subclass, so builder
   * chains keep the concrete type.
   */
  @Override
  public TopicSafeNoteViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(
      @Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(
      @Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel id(@Nullable Number... modelIds) {
    super.id(modelIds);
    return this;
  }

  /**
   * Unlike the code-built models, this one accepts a layout id and forwards it to the base class,
   * which can then use it in place of the default layout.
   */
  @Override
  public TopicSafeNoteViewModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onBind(OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onUnbind(OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public TopicSafeNoteViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * The user listener gets this model and the view first, and the base class is notified
   * afterwards.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight,
      int totalWidth, TopicSafeNoteView object) {
    OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  @Override
  public TopicSafeNoteViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopicSafeNoteView object) {
    OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Only the four listeners are cleared here, because the model has no other fields. Base-class
   * state is reset afterwards.
   */
  @Override
  public TopicSafeNoteViewModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public TopicSafeNoteViewModel show() {
    super.show();
    return this;
  }

  /**
   * Used when no layout has been set through layout(int).
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.view_topic_safe_note;
  }

  @Override
  public TopicSafeNoteViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopicSafeNoteViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base class unbinds first, and the unbound listener runs after it. No view property needs
   * clearing.
   */
  @Override
  public void unbind(TopicSafeNoteView object) {
    super.unbind(object);
    OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Returns the full span count, so the note fills a whole grid row. For example, spanCount 4
   * returns 4.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Only the bound listener runs here, because the view has no afterPropsSet step in this model.
   */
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
  public TopicSafeNoteViewModel hide() {
    super.hide();
    return this;
  }

  /**
   * With no properties, two models differ here only in which listeners are set or in base-class
   * state.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopicSafeNoteViewModel)) return false;
    if (!super.equals(o)) return false;
    TopicSafeNoteViewModel that = (TopicSafeNoteViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  /**
   * Each listener adds 1 if set and 0 if not, matching equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TopicSafeNoteViewModel_{}" + super.toString();
  }

  /**
   * Nothing is copied to the view beyond the base class's own bind.
   */
  @Override
  public void bind(TopicSafeNoteView object) {
    super.bind(object);
  }

  /**
   * A previous model of another type takes the same path as a matching one, because both end in
   * the base bind and there are no properties to diff.
   */
  @Override
  public void bind(TopicSafeNoteView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TopicSafeNoteViewModel)) {
      bind(object);
      return;
    }
    super.bind(object);
  }
}
