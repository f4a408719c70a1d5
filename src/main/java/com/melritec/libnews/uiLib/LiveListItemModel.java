package com.melritec.libnews.uiLib;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.m1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.android.mdnews.export.entity.LiveEntity;

import org.jetbrains.annotations.Nullable;

import listener.CommonVisibleListener;

public class LiveListItemModel extends s_2<LiveListItemView>
        implements com.airbnb.epoxy.b0_2<LiveListItemView>, LiveListItemModelBuilder {
  private com.airbnb.epoxy.u0_2<LiveListItemModel, LiveListItemView> boundListener;

  private z0_2<LiveListItemModel, LiveListItemView> unboundListener;

  private b1_2<LiveListItemModel, LiveListItemView> visibilityStateListener;

  private a1_2<LiveListItemModel, LiveListItemView> visibilityListener;
  @Nullable
  private LiveEntity liveEntity_LiveEntity;
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener;
  @Nullable
  private CommonVisibleListener<LiveEntity> visibleListener_ICommonVisibleListener;

  public LiveListItemModel() {
    this.liveEntity_LiveEntity = null;
    this.itemClickListener_OnClickListener = null;
    this.visibleListener_ICommonVisibleListener = null;
  }

  @Override
  public void L9(LiveListItemView view) {
    super.L9(view);
    view.setLiveEntity(liveEntity_LiveEntity);
    view.setItemClickListener(itemClickListener_OnClickListener);
    view.setVisibleListener(visibleListener_ICommonVisibleListener);
  }

  @Override
  public void M9(LiveListItemView view, s_2 previousModel) {
    if (!(previousModel instanceof LiveListItemModel)) {
      L9(view);
      return;
    }

    LiveListItemModel that = (LiveListItemModel) previousModel;
    super.L9(view);
    // The entity is compared with equals, handling null on either side.
    if (liveEntity_LiveEntity != null ? !liveEntity_LiveEntity.equals(that.liveEntity_LiveEntity) : that.liveEntity_LiveEntity != null) {
      view.setLiveEntity(liveEntity_LiveEntity);
    }
    // Listeners are compared only by presence, the same rule equals uses. Replacing one non-null
    // listener with another non-null one leaves the earlier instance on the view.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      view.setItemClickListener(itemClickListener_OnClickListener);
    }
    if ((visibleListener_ICommonVisibleListener == null) != (that.visibleListener_ICommonVisibleListener == null)) {
      view.setVisibleListener(visibleListener_ICommonVisibleListener);
    }
  }

  @Override
  public LiveListItemView O9(ViewGroup parent) {
    // The view is built in code and always fills the parent's width, with height wrapping its
    // content.
    LiveListItemView view = new LiveListItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void c3(LiveListItemView object, int position) {
    // The external bound listener runs before the view's own afterBind hook.
    com.airbnb.epoxy.u0_2<LiveListItemModel, LiveListItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    object.afterBind();
  }

  @Override
  public void Q5(EpoxyViewHolder holder, LiveListItemView object, int position) {
  }

  @Override
  protected int T9() {
    return 0;
  }

  @Override
  public int S9(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public void la(int position, LiveListItemView view) {
    b1_2<LiveListItemModel, LiveListItemView> visibilityStateListener = this.visibilityStateListener;
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, view, position);
    }
    // The external listener runs first, then the view's own handler, and then the superclass.
    view.onVisibilityStateChanged(position);
    super.la(position, view);
  }

  @Override
  public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                 int visibleWidth, LiveListItemView view) {
    a1_2<LiveListItemModel, LiveListItemView> visibilityListener = this.visibilityListener;
    if (visibilityListener != null) {
      visibilityListener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public LiveListItemModel V9() {
    super.V9();
    return this;
  }

  @Override
  public LiveListItemModel X9(long id) {
    super.X9(id);
    return this;
  }

  @Override
  public LiveListItemModel Y9(long id1, long id2) {
    super.Y9(id1, id2);
    return this;
  }

  @Override
  public LiveListItemModel Z9(@androidx.annotation.Nullable CharSequence key) {
    super.Z9(key);
    return this;
  }

  @Override
  public LiveListItemModel aa(@androidx.annotation.Nullable CharSequence key, long value) {
    super.aa(key, value);
    return this;
  }

  @Override
  public LiveListItemModel ba(@androidx.annotation.Nullable CharSequence key,
                              @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.ba(key, otherKeys);
    return this;
  }

  @Override
  public LiveListItemModel idNumbers(@androidx.annotation.Nullable Number... hashes) {
    super.ca(hashes);
    return this;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public LiveListItemModel itemClickListener(
      @Nullable View.OnClickListener itemClickListener) {
    // Every property setter calls ha() before writing its field. Keep that order in any new
    // setter.
    ha();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  @Override
  public LiveListItemModel itemClickListener(
      @Nullable x0_2<LiveListItemModel, LiveListItemView> itemClickListener) {
    ha();
    // Null clears the click listener. Otherwise the typed listener is wrapped into a plain
    // OnClickListener.
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new m1_2<LiveListItemModel, LiveListItemView>(itemClickListener);
    }
    return this;
  }

  @Override
  public LiveListItemModel fa(@LayoutRes int layoutRes) {
    // The view is created programmatically in O9, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Nullable
  public LiveEntity getLiveEntity() {
    return liveEntity_LiveEntity;
  }

  @Override
  public LiveListItemModel liveEntity(@Nullable LiveEntity liveEntity) {
    ha();
    this.liveEntity_LiveEntity = liveEntity;
    return this;
  }


  @Override
  public LiveListItemModel onBind(
      com.airbnb.epoxy.u0_2<LiveListItemModel, LiveListItemView> onModelBoundListener) {
    ha();
    this.boundListener = onModelBoundListener;
    return this;
  }

  @Override
  public LiveListItemModel onUnbind(
      z0_2<LiveListItemModel, LiveListItemView> onModelUnboundListener) {
    ha();
    this.unboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  @LayoutRes
  protected int P9() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LiveListItemModel onVisibilityChanged(
      a1_2<LiveListItemModel, LiveListItemView> onModelVisibilityChangedListener) {
    ha();
    this.visibilityListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LiveListItemModel onVisibilityStateChanged(
      b1_2<LiveListItemModel, LiveListItemView> onModelVisibilityStateChangedListener) {
    ha();
    this.visibilityStateListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public LiveListItemModel na() {
    // Returns every field, including the entity, to null before the superclass resets its own
    // state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    liveEntity_LiveEntity = null;
    itemClickListener_OnClickListener = null;
    visibleListener_ICommonVisibleListener = null;
    super.na();
    return this;
  }

  @Override
  public LiveListItemModel pa() {
    super.pa();
    return this;
  }

  @Override
  public LiveListItemModel qa(boolean show) {
    super.qa(show);
    return this;
  }

  @Override
  public LiveListItemModel spanSizeOverride(@androidx.annotation.Nullable s_2.c spanSizeOverride) {
    super.sa(spanSizeOverride);
    return this;
  }

  @Override
  public void ta(LiveListItemView view) {
    super.ta(view);
    z0_2<LiveListItemModel, LiveListItemView> listener = unboundListener;
    if (listener != null) {
      listener.a(this, view);
    }
    // Detaches both listeners from the recycled view so it does not keep them. The entity stays on
    // the view until the next bind replaces it.
    view.setItemClickListener(null);
    view.setVisibleListener(null);
  }
  @Override
  public LiveListItemModel visibleListener(
      @Nullable CommonVisibleListener<LiveEntity> visibleListener) {
    ha();
    this.visibleListener_ICommonVisibleListener = visibleListener;
    return this;
  }

  @Nullable
  public CommonVisibleListener<LiveEntity> getVisibleListener() {
    return visibleListener_ICommonVisibleListener;
  }

  @Override
  public LiveListItemModelBuilder idCharSequence(
      @androidx.annotation.Nullable CharSequence key) {
    return Z9(key);
  }

  @Override
  public s_2 ca(@androidx.annotation.Nullable Number[] hashes) {
    // The override and idNumbers route to super.ca. Calling ca here instead would recurse forever.
    return idNumbers(hashes);
  }

  @Override
  public LiveListItemModelBuilder idCharSequenceArray(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence[] otherKeys) {
    return ba(key, otherKeys);
  }

  @Override
  public LiveListItemModelBuilder idCharSequenceLong(
      @androidx.annotation.Nullable CharSequence key, long value) {
    return aa(key, value);
  }

  /**
   * Listeners count only by presence and the entity by equals. This is the same rule the partial
   * bind and hashCode follow.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LiveListItemModel)) return false;
    if (!super.equals(o)) return false;
    LiveListItemModel that = (LiveListItemModel) o;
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
    int result = super.hashCode();
    // Each listener adds 1 or 0 so that hashCode stays consistent with equals, which ignores
    // listener identity.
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
    return X9(key);
  }

  @Override
  public LiveListItemModelBuilder idLongLong(long key1, long key2) {
    return Y9(key1, key2);
  }

  @Override
  public s_2 sa(@androidx.annotation.Nullable s_2.c spanSizeOverride) {
    // Must end in super.sa, as spanSizeOverride does, or the two methods would call each other
    // endlessly.
    return spanSizeOverride(spanSizeOverride);
  }

  @Override
  public String toString() {
    return "LiveListItemViewModel_{" +
        "liveEntity_LiveEntity=" + liveEntity_LiveEntity +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        ", visibleListener_ICommonVisibleListener=" + visibleListener_ICommonVisibleListener +
        "}" + super.toString();
  }
}
