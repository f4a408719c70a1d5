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
   * Set by onBind and called from handlePostBind before afterPropsSet.
   */
  private OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> boundListener;

  /**
   * Despite its name, this holds the listener set by onUnbind, and ta calls it.
   */
  private OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> visibilityStateListener;

  /**
   * Despite its name, this holds the listener set by onVisibilityStateChanged, and la calls it.
   */
  private OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> detachedListener;

  private OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> visibilityChangedListener;

  /**
   * Defaults to false, and na() restores that default.
   */
  private boolean expanded_Boolean = false;
  /**
   * callback
   */
  @Nullable
  private Function1<? super View, Unit> clickCallback_Function1 = null;


  @Override
  public ContainerEventExpandViewModel V9() {
    super.V9();
    return this;
  }

  @Override
  public ContainerEventExpandViewModel X9(long id) {
    super.X9(id);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel Y9(long id1, long id2) {
    super.Y9(id1, id2);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
    super.Z9(key);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel aa(
      @androidx.annotation.Nullable CharSequence key1, long key2) {
    super.aa(key1, key2);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel ba(
      @androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.ba(key1, keys);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel id(@androidx.annotation.Nullable Number... modelIds) {
    // Calls super.ca, not ca, because this class's ca forwards back here and the call would never
    // end.
    super.ca(modelIds);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel fa(@LayoutRes int layoutRes) {
    // The view is built in O9, so asking for a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContainerEventExpandViewModel setExpand(boolean expand) {
    ha();
    this.expanded_Boolean = expand;
    return this;
  }

  public boolean getExpand() {
    return expanded_Boolean;
  }

  @Override
  public ContainerEventExpandViewModel onBind(OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    ha();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ContainerEventExpandViewModel onUnbind(OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    ha();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ContainerEventExpandViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    ha();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void ka(float percentVisibleHeight, float percentVisibleWidth, int totalHeight,
      int totalWidth, ContainerEventExpandView object) {
    // The listener runs before super.ka, so it sees each visibility change first.
    OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.ka(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  @Override
  public ContainerEventExpandViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener) {
    ha();
    this.detachedListener = listener;
    return this;
  }

  @Override
  public void la(int visibilityState, ContainerEventExpandView object) {
    OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = detachedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.la(visibilityState, object);
  }

  @Override
  @LayoutRes
  protected int P9() {
    // No layout exists for this view, and O9 creates it instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int S9(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int T9() {
    return 0;
  }

  @Override
  public ContainerEventExpandViewModel na() {
    boundListener = null;
    visibilityStateListener = null;
    detachedListener = null;
    visibilityChangedListener = null;
    // Expand and the click callback go back to their field defaults along with the listeners.
    expanded_Boolean = false;
    clickCallback_Function1 = null;
    super.na();
    return this;
  }

  @Override
  public ContainerEventExpandViewModel pa() {
    super.pa();
    return this;
  }

  @Override
  public EpoxyModel ca(@androidx.annotation.Nullable Number[] modelIds) {
    return id(modelIds);
  }

  @Override
  public ContainerEventExpandViewModel qa(boolean show) {
    super.qa(show);
    return this;
  }

  @Override
  public ContainerEventExpandViewModel spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Calls super.sa, not sa, because this class's sa forwards back here.
    super.sa(spanSizeOverride);
    return this;
  }

  @Override
  public void ta(ContainerEventExpandView object) {
    super.ta(object);
    OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // After the unbind listener runs, the view's click callback is cleared, so a recycled view
    // keeps no callback from this model.
    object.setClickCallback(null);
  }

  @Override
  public ContainerEventExpandViewModel setClickCallback(
      @Nullable Function1<? super View, Unit> clickCallback) {
    ha();
    this.clickCallback_Function1 = clickCallback;
    return this;
  }

  @Nullable
  public Function1<? super View, Unit> getClickCallback() {
    return clickCallback_Function1;
  }

  @Override
  public EpoxyModel sa(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverride(spanSizeOverride);
  }

  @Override
  public ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
    return Z9(key);
  }

  @Override
  public ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    return aa(key1, key2);
  }

  @Override
  public ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence[] keys) {
    return ba(key1, keys);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContainerEventExpandViewModel)) return false;
    if (!super.equals(o)) return false;
    ContainerEventExpandViewModel that = (ContainerEventExpandViewModel) o;
    // Listeners and the callback count only by presence, while expand is compared by value.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((detachedListener == null) != (that.detachedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (expanded_Boolean != that.expanded_Boolean) return false;
    if ((clickCallback_Function1 == null) != (that.clickCallback_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (detachedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (expanded_Boolean ? 1 : 0);
    result = 31 * result + (clickCallback_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public ContainerEventExpandViewModelBuilder id(long id) {
    return X9(id);
  }

  @Override
  public ContainerEventExpandViewModelBuilder id(long id1, long id2) {
    return Y9(id1, id2);
  }

  @Override
  public String toString() {
    return "ContainerEventExpandViewModel_{"
        + "expand_Boolean=" + expanded_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ContainerEventExpandView object, int position) {
    OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // afterPropsSet runs last, after L9 or M9 has pushed every property and the bound listener has
    // run.
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContainerEventExpandView object,
      int position) {
  }

  @Override
  public void L9(ContainerEventExpandView object) {
    // The callback is pushed before the expand state.
    super.L9(object);
    object.setClickCallback(clickCallback_Function1);
    object.setExpand(expanded_Boolean);
  }

  @Override
  public void M9(ContainerEventExpandView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is pushed.
    if (!(previousModel instanceof ContainerEventExpandViewModel)) {
      L9(object);
      return;
    }
    ContainerEventExpandViewModel that = (ContainerEventExpandViewModel) previousModel;
    super.L9(object);
    // The callback is pushed only when it switches between null and non-null. A different non-null
    // callback leaves the view's current one in place.
    if ((clickCallback_Function1 == null) != (that.clickCallback_Function1 == null)) {
      object.setClickCallback(clickCallback_Function1);
    }
    // The expand state is pushed only when it differs from the previous model's value.
    if (expanded_Boolean != that.expanded_Boolean) {
      object.setExpand(expanded_Boolean);
    }
  }

  @Override
  public ContainerEventExpandView O9(ViewGroup parent) {
    // Built from the parent's context, with full width and content height. MarginLayoutParams lets
    // the parent apply margins.
    ContainerEventExpandView v = new ContainerEventExpandView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
