/*
 * Holds the data for one full-width live-stream row in an Epoxy list and pushes it onto a
 * LiveListItemView that is built in code. Chained setters record a LiveEntity, a click listener, a
 * visibility listener and optional bind, unbind and visibility callbacks, and each setter calls
 * onMutation first. Epoxy then calls buildView, bind (with or without the previous model for
 * diffing), handlePostBind, the visibility hooks and unbind. equals and hashCode decide when Epoxy
 * sees a change: the entity is compared by value, but every listener only by whether it is set.
 */
package com.melritec.libnews.uiLib;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.mdnews.export.entity.LiveEntity;

import org.jetbrains.annotations.Nullable;

import listener.CommonVisibleListener;

/**
 * Implements GeneratedModel so that Epoxy calls handlePreBind and handlePostBind around binding,
 * and LiveListItemModelBuilder so that callers can chain the setters below.
 */
public class LiveListItemModel extends EpoxyModel<LiveListItemView>
        implements GeneratedModel<LiveListItemView>, LiveListItemModelBuilder {
  /**
   * The four callback fields are optional; a null one is simply skipped when its event fires.
   */
  private OnModelBoundListener<LiveListItemModel, LiveListItemView> boundListener;

  private OnModelUnboundListener<LiveListItemModel, LiveListItemView> unboundListener;

  private OnModelVisibilityStateChangedListener<LiveListItemModel, LiveListItemView> visibilityStateListener;

  private OnModelVisibilityChangedListener<LiveListItemModel, LiveListItemView> visibilityListener;
  @Nullable
  private LiveEntity liveEntity_LiveEntity;
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener;
  @Nullable
  private CommonVisibleListener<LiveEntity> visibleListener_ICommonVisibleListener;

  /**
   * A fresh model has every view property unset, so binding it gives the view a null entity and
   * null listeners.
   */
  public LiveListItemModel() {
    this.liveEntity_LiveEntity = null;
    this.itemClickListener_OnClickListener = null;
    this.visibleListener_ICommonVisibleListener = null;
  }

  @Override
  public void bind(LiveListItemView view) {
    super.bind(view);
    view.setLiveEntity(liveEntity_LiveEntity);
    view.setItemClickListener(itemClickListener_OnClickListener);
    view.setVisibleListener(visibleListener_ICommonVisibleListener);
  }

  @Override
  public void bind(LiveListItemView view, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every property is
    // pushed as in a full bind.
    if (!(previousModel instanceof LiveListItemModel)) {
      bind(view);
      return;
    }

    LiveListItemModel that = (LiveListItemModel) previousModel;
    super.bind(view);
    // The entity is set again only when it differs by equals, including a change to or from null;
    // an equal entity leaves the view untouched.
    if (liveEntity_LiveEntity != null ? !liveEntity_LiveEntity.equals(that.liveEntity_LiveEntity) : that.liveEntity_LiveEntity != null) {
      view.setLiveEntity(liveEntity_LiveEntity);
    }
    // Listeners are compared only by presence, matching equals. A change between set and unset is
    // pushed, but replacing one non-null listener with another is not pushed here.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      view.setItemClickListener(itemClickListener_OnClickListener);
    }
    if ((visibleListener_ICommonVisibleListener == null) != (that.visibleListener_ICommonVisibleListener == null)) {
      view.setVisibleListener(visibleListener_ICommonVisibleListener);
    }
  }

  @Override
  public LiveListItemView buildView(ViewGroup parent) {
    // The view is built in code with the full parent width and content height; no layout resource
    // is inflated, which is why layout and getDefaultLayout throw.
    LiveListItemView view = new LiveListItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(LiveListItemView object, int position) {
    // The bound callback runs before view.afterBind(), so it sees the view with all properties
    // already set.
    OnModelBoundListener<LiveListItemModel, LiveListItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    object.afterBind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LiveListItemView object, int position) {
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the whole width of a grid: with 3 spans the result is 3, so each item sits on
    // its own line.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityStateChanged(int position, LiveListItemView view) {
    // The order is the model's callback, then the view's own handler, then Epoxy's base handling.
    OnModelVisibilityStateChangedListener<LiveListItemModel, LiveListItemView> visibilityStateListener = this.visibilityStateListener;
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, position);
    }
    view.onVisibilityStateChanged(position);
    super.onVisibilityStateChanged(position, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                 int visibleWidth, LiveListItemView view) {
    OnModelVisibilityChangedListener<LiveListItemModel, LiveListItemView> visibilityListener = this.visibilityListener;
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public LiveListItemModel hide() {
    super.hide();
    return this;
  }

  /**
   * The id, show and hide overrides only narrow the return type to this class so that chains keep
   * it; the behaviour is the base class's.
   */
  @Override
  public LiveListItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveListItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LiveListItemModel id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveListItemModel id(@androidx.annotation.Nullable CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public LiveListItemModel id(@androidx.annotation.Nullable CharSequence key,
                              @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * idNumbers is the named form of the Number-varargs id; id(Number[]) further down delegates to
   * it.
   */
  @Override
  public LiveListItemModel idNumbers(@androidx.annotation.Nullable Number... hashes) {
    super.id(hashes);
    return this;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public LiveListItemModel itemClickListener(
      @Nullable View.OnClickListener itemClickListener) {
    // Every property setter calls onMutation() before writing its field. Keep that order in any new
    // setter.
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  /**
   * Wraps the model-aware callback in WrappedEpoxyModelClickListener so that it receives this
   * model and its view on a click; null clears the stored listener.
   */
  @Override
  public LiveListItemModel itemClickListener(
      @Nullable OnModelClickListener<LiveListItemModel, LiveListItemView> itemClickListener) {
    onMutation();
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<LiveListItemModel, LiveListItemView>(itemClickListener);
    }
    return this;
  }

  /**
   * Always throws, since the view comes from buildView rather than from a layout resource.
   */
  @Override
  public LiveListItemModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Nullable
  public LiveEntity getLiveEntity() {
    return liveEntity_LiveEntity;
  }

  @Override
  public LiveListItemModel liveEntity(@Nullable LiveEntity liveEntity) {
    onMutation();
    this.liveEntity_LiveEntity = liveEntity;
    return this;
  }


  @Override
  public LiveListItemModel onBind(
      OnModelBoundListener<LiveListItemModel, LiveListItemView> onModelBoundListener) {
    onMutation();
    this.boundListener = onModelBoundListener;
    return this;
  }

  @Override
  public LiveListItemModel onUnbind(
      OnModelUnboundListener<LiveListItemModel, LiveListItemView> onModelUnboundListener) {
    onMutation();
    this.unboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LiveListItemModel onVisibilityChanged(
      OnModelVisibilityChangedListener<LiveListItemModel, LiveListItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.visibilityListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LiveListItemModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LiveListItemModel, LiveListItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Clears every property and callback back to the constructor's state before the base reset
   * clears the rest.
   */
  @Override
  public LiveListItemModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    liveEntity_LiveEntity = null;
    itemClickListener_OnClickListener = null;
    visibleListener_ICommonVisibleListener = null;
    super.reset();
    return this;
  }

  @Override
  public LiveListItemModel show() {
    super.show();
    return this;
  }

  @Override
  public LiveListItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LiveListItemModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LiveListItemView view) {
    // After the unbind callback runs, both listeners are cleared on the view so a recycled view
    // keeps no click or visibility handler from this row. The entity is left on the view.
    super.unbind(view);
    OnModelUnboundListener<LiveListItemModel, LiveListItemView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    view.setItemClickListener(null);
    view.setVisibleListener(null);
  }
  @Override
  public LiveListItemModel visibleListener(
      @Nullable CommonVisibleListener<LiveEntity> visibleListener) {
    onMutation();
    this.visibleListener_ICommonVisibleListener = visibleListener;
    return this;
  }

  @Nullable
  public CommonVisibleListener<LiveEntity> getVisibleListener() {
    return visibleListener_ICommonVisibleListener;
  }

  /**
   * idCharSequence, idCharSequenceArray, idCharSequenceLong, idLong and idLongLong are separately
   * named aliases for the id overloads and return the builder type.
   */
  @Override
  public LiveListItemModelBuilder idCharSequence(
      @androidx.annotation.Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public EpoxyModel id(@androidx.annotation.Nullable Number[] hashes) {
    return idNumbers(hashes);
  }

  @Override
  public LiveListItemModelBuilder idCharSequenceArray(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence[] otherKeys) {
    return id(key, otherKeys);
  }

  @Override
  public LiveListItemModelBuilder idCharSequenceLong(
      @androidx.annotation.Nullable CharSequence key, long value) {
    return id(key, value);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LiveListItemModel)) return false;
    // super.equals compares the base model state, such as the id, before the fields below are
    // checked.
    if (!super.equals(o)) return false;
    LiveListItemModel that = (LiveListItemModel) o;
    // Each listener counts only by whether it is set, so two models with different non-null
    // listeners are equal, and that difference alone never triggers a rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (liveEntity_LiveEntity != null ? !liveEntity_LiveEntity.equals(that.liveEntity_LiveEntity) : that.liveEntity_LiveEntity != null) {
      return false;
    }
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      return false;
    }
    if ((visibleListener_ICommonVisibleListener == null) != (that.visibleListener_ICommonVisibleListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and only the entity contributes its own hash, so
    // equal models always hash alike. For example, with r the result after the entity step, a set
    // click listener and an unset visibility listener give 31*(31*r+1)+0 = 961r+31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (liveEntity_LiveEntity != null ? liveEntity_LiveEntity.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (visibleListener_ICommonVisibleListener != null ? 1 : 0);
    return result;
  }

  @Override
  public LiveListItemModelBuilder idLong(long key) {
    return id(key);
  }

  @Override
  public LiveListItemModelBuilder idLongLong(long key1, long key2) {
    return id(key1, key2);
  }

  @Override
  public String toString() {
    // Only the entity and the two view listeners are printed, followed by the base model's string;
    // the four callbacks are left out.
    return "LiveListItemViewModel_{" +
        "liveEntity_LiveEntity=" + liveEntity_LiveEntity +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        ", visibleListener_ICommonVisibleListener=" + visibleListener_ICommonVisibleListener +
        "}" + super.toString();
  }
}
