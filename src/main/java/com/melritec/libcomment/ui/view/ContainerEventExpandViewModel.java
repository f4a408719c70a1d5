/*
 * Holds an expand flag and a nullable click callback for a ContainerEventExpandView that it builds
 * in code, and copies both onto the view when Epoxy binds it. Every setter calls onMutation before
 * it changes a field, and then returns this so that calls can be chained. After bind,
 * handlePostBind fires the bound listener and then calls afterPropsSet on the view. unbind clears
 * the click callback from the view. equals, hashCode and the diffing bind compare the expand flag
 * by value, but they compare listeners and the callback only by whether each one is set.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link ContainerEventExpandView}, which is built in code rather than inflated.
 */
public class ContainerEventExpandViewModel
    extends EpoxyModel<ContainerEventExpandView>
    implements GeneratedModel<ContainerEventExpandView>, ContainerEventExpandViewModelBuilder {
  /**
   * Set by onBind and called from handlePostBind with the adapter position, before the view's
   * afterPropsSet runs.
   */
  private OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> boundListener;

  /**
   * Set by onUnbind and called from unbind after the base class unbinds.
   */
  private OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> unboundListener;

  /**
   * Set by onVisibilityStateChanged and called when the visibility state changes, before the base class.
   */
  private OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> visibilityStateChangedListener;

  /**
   * Set by onVisibilityChanged(listener) and called with the visible percentages and total sizes,
   * before the base class handles the change.
   */
  private OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> visibilityChangedListener;

  /**
   * Defaults to false, and reset() restores that default.
   */
  private boolean expanded_Boolean = false;
  /**
   * callback
   */
  @Nullable
  private Function1<? super View, Unit> clickCallback_Function1 = null;


  @Override
  public ContainerEventExpandViewModel hide() {
    super.hide();
    return this;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this typed as the subclass, so a builder
   * chain keeps access to setExpand and setClickCallback.
   */
  @Override
  public ContainerEventExpandViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(
      @androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(
      @androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(@androidx.annotation.Nullable Number... modelIds) {
    super.id(modelIds);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource is ever inflated
   * for this model.
   */
  @Override
  public ContainerEventExpandViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * onMutation runs before the field is written, so Epoxy's mutation check sees the change before
   * the model is altered.
   */
  @Override
  public ContainerEventExpandViewModel setExpand(boolean expand) {
    onMutation();
    this.expanded_Boolean = expand;
    return this;
  }

  public boolean getExpand() {
    return expanded_Boolean;
  }

  @Override
  public ContainerEventExpandViewModel onBind(OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ContainerEventExpandViewModel onUnbind(OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ContainerEventExpandViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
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
      int totalWidth, ContainerEventExpandView object) {
    OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  @Override
  public ContainerEventExpandViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContainerEventExpandView object) {
    OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Always throws, because buildView supplies the view and a layout id is never needed.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the full span count, so the item fills a whole grid row. For example, spanCount 3
   * returns 3 at any position.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Restores each field to its declared default: listeners and callback become null and expand
   * becomes false. Base-class state is reset after that.
   */
  @Override
  public ContainerEventExpandViewModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    expanded_Boolean = false;
    clickCallback_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public ContainerEventExpandViewModel show() {
    super.show();
    return this;
  }


  @Override
  public ContainerEventExpandViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base class unbinds first and the unbound listener runs next. Then the click callback is
   * set to null, so a recycled view no longer holds this model's callback.
   */
  @Override
  public void unbind(ContainerEventExpandView object) {
    super.unbind(object);
    OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setClickCallback(null);
  }

  /**
   * Null is accepted. bind then passes null to the view's setClickCallback.
   */
  @Override
  public ContainerEventExpandViewModel setClickCallback(
      @Nullable Function1<? super View, Unit> clickCallback) {
    onMutation();
    this.clickCallback_Function1 = clickCallback;
    return this;
  }

  @Nullable
  public Function1<? super View, Unit> getClickCallback() {
    return clickCallback_Function1;
  }





  /**
   * Listeners and the callback count only as set or unset. Two models with the same expand flag
   * and different non-null callbacks are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContainerEventExpandViewModel)) return false;
    if (!super.equals(o)) return false;
    ContainerEventExpandViewModel that = (ContainerEventExpandViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (expanded_Boolean != that.expanded_Boolean) return false;
    if ((clickCallback_Function1 == null) != (that.clickCallback_Function1 == null)) return false;
    return true;
  }

  /**
   * Mirrors equals: each listener or callback adds 1 if set and 0 if null, and the expand flag
   * adds 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (expanded_Boolean ? 1 : 0);
    result = 31 * result + (clickCallback_Function1 != null ? 1 : 0);
    return result;
  }



  /**
   * Only the expand flag is printed, followed by the base class's string.
   */
  @Override
  public String toString() {
    return "ContainerEventExpandViewModel_{"
        + "expand_Boolean=" + expanded_Boolean
        + "}"
        + super.toString();
  }

  /**
   * afterPropsSet is called on every bind, even when no bound listener is set.
   */
  @Override
  public void handlePostBind(ContainerEventExpandView object, int position) {
    OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContainerEventExpandView object,
      int position) {
  }

  /**
   * The click callback is set before the expand flag.
   */
  @Override
  public void bind(ContainerEventExpandView object) {
    super.bind(object);
    object.setClickCallback(clickCallback_Function1);
    object.setExpand(expanded_Boolean);
  }

  /**
   * When the previous model is of another type, this falls back to a full bind. Otherwise only
   * changed properties are pushed to the view. The callback is pushed only when exactly one of the
   * two models has it null. The flag is pushed only when it differs; for example, previous true
   * and current false calls setExpand(false).
   */
  @Override
  public void bind(ContainerEventExpandView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ContainerEventExpandViewModel)) {
      bind(object);
      return;
    }
    ContainerEventExpandViewModel that = (ContainerEventExpandViewModel) previousModel;
    super.bind(object);
    if ((clickCallback_Function1 == null) != (that.clickCallback_Function1 == null)) {
      object.setClickCallback(clickCallback_Function1);
    }
    if (expanded_Boolean != that.expanded_Boolean) {
      object.setExpand(expanded_Boolean);
    }
  }

  /**
   * The view uses the parent's context and gets margin layout params with match-parent width and
   * wrap-content height.
   */
  @Override
  public ContainerEventExpandView buildView(ViewGroup parent) {
    ContainerEventExpandView v = new ContainerEventExpandView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
