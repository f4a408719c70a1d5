/*
 * Epoxy model for ContainerIndustrialChainView, a view built in code rather than inflated,
 * carrying one ContainerCounter item and a Kotlin function that takes a ContainerCounter. The
 * chainable setters call onMutation and then store their value. bind pushes the callback and then
 * the item to the view, the two-model bind pushes only what changed, and unbind clears the view's
 * callback. Four optional listeners are stored alongside and fired from the bind, visibility and
 * unbind hooks. equals and hashCode compare the item by value but the listeners and the callback
 * only by whether they are set, so that is all Epoxy's diffing sees of them.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.ContainerCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * The same instance is configured through the builder calls and then bound by the adapter through
 * the model hooks, so every setter returns this.
 */
public class ContainerIndustrialChainViewModel_ extends EpoxyModel<ContainerIndustrialChainView> implements GeneratedModel<ContainerIndustrialChainView>, ContainerIndustrialChainViewModelBuilder {
  /**
   * Fired from handlePostBind with the bound position; null means nothing is called.
   */
  private com.airbnb.epoxy.OnModelBoundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> onBoundListener;

  /**
   * Fired from unbind after the base unbind and before the view's callback is cleared.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> onDetachedListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> onVisibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> onVisibilityChangedListener;


  @Nullable
  public ContainerCounter getItem() {
    return item;
  }

  /**
   * Null until setItem and again after reset, and bind passes it to the view unchanged, including
   * null.
   */
  @Nullable
  private ContainerCounter item = null;

  @Override
  public void handlePostBind(ContainerIndustrialChainView object, int index) {
    {
      // The listener runs before the view's afterPropsSet, so it sees the view after bind has set
      // the item and callback but before the view's own post-property step.
      OnModelBoundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener = onBoundListener;
      if (listener != null) {
        listener.onModelBound(this, object, index);
      }
    }
    object.afterPropsSet();
  }

  /**
   * Nothing is prepared before binding, because all view setup happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContainerIndustrialChainView object,
      int position) {
  }

  @Override
  public ContainerIndustrialChainViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ id(@androidx.annotation.Nullable CharSequence id,
      long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... other) {
    super.id(id, other);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ idNumbers(@androidx.annotation.Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ setItem(@Nullable ContainerCounter item) {
    // onMutation runs before the assignment so the base model can check that the change is still
    // allowed. Every setter in this class follows the same order.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ layout(@LayoutRes int layoutRes) {
    // Throws for any layoutRes, because buildView creates the view in code and no layout is ever
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContainerIndustrialChainViewModel_ onBind(
      OnModelBoundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener) {
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ onDetached(
      OnModelUnboundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener) {
    onMutation();
    this.onDetachedListener = listener;
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(), since the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ContainerIndustrialChainView view) {
    {
      // The listener is called before the base handling and receives this model, the view, the two
      // visible fractions and the two visible pixel sizes, in that order.
      OnModelVisibilityChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener = onVisibilityChangedListener;
      if (listener != null) {
        listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);

  }

  @Override
  public ContainerIndustrialChainViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContainerIndustrialChainView view) {
    {
      // The listener runs first and the base class's handling runs afterwards, matching
      // onVisibilityChanged above.
      OnModelVisibilityStateChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener = onVisibilityStateChangedListener;
      if (listener != null) {
        listener.onVisibilityStateChanged(this, view, visibilityState);
      }
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int originalPosition, int totalSpanCount, int position) {
    return originalPosition;
  }

  @Override
  public ContainerIndustrialChainViewModel_ reset() {
    // Clears all four listeners, the item and the callback before the base reset, so a reused
    // model starts with nothing set.
    onBoundListener = null;
    onDetachedListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.item = null;
    this.callback = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ContainerIndustrialChainViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContainerIndustrialChainViewModel_ withSpanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ContainerIndustrialChainView object) {
    super.unbind(object);
    // The detach listener sees the view while it still holds the callback. The callback is cleared
    // only afterwards, so a recycled view does not keep a reference to this model's function.
    OnModelUnboundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener = onDetachedListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setCallback(null);
  }

  @Override
  public ContainerIndustrialChainViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id) {
    // The builder-interface names route to the matching id overloads, so both spellings share one
    // implementation and return this same instance.
    return id(id);
  }

  @Override
  public EpoxyModel id(@androidx.annotation.Nullable Number[] numbers) {
    // Forwards to idNumbers, which calls the base id(Number...) through super, so the call does
    // not loop back here.
    return idNumbers(numbers);
  }

  @Override
  public ContainerIndustrialChainViewModelBuilder idStrings(
      @androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence[] other) {
    return id(id, other);
  }

  @Override
  public ContainerIndustrialChainViewModelBuilder idStringLong(
      @androidx.annotation.Nullable CharSequence id, long id2) {
    return id(id, id2);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContainerIndustrialChainViewModel_)) return false;
    if (!super.equals(o)) return false;
    ContainerIndustrialChainViewModel_ that = (ContainerIndustrialChainViewModel_) o;
    // Listeners and the callback only count by whether they are set
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onDetachedListener == null) != (that.onDetachedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // The item is compared with equals, and null matches only null.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // A different non-null function on its own leaves two models equal, so diffing treats that
    // change as no change.
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with factor 31 in int arithmetic, which wraps on overflow. For example,
    // with only the callback set and a base hash h, the five earlier steps multiply h by 31 and
    // add 0 each time, and the last step gives 31^6·h + 1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onDetachedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public ContainerIndustrialChainViewModelBuilder idLong(long id) {
    return id(id);
  }

  @Override
  public ContainerIndustrialChainViewModelBuilder idLongs(long id1, long id2) {
    return id(id1, id2);
  }

  @Override
  public EpoxyModel spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public String toString() {
    // Only the item is printed, and the listeners and callback are left out.
    return "ContainerIndustrialChainViewModel_{"
        + "item_ContainerCounter=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void bind(ContainerIndustrialChainView object) {
    // The callback is set before the item, so the view already holds the current callback when
    // setItem runs.
    super.bind(object);
    object.setCallback(callback);
    object.setItem(item);
  }

  @Override
  public void bind(ContainerIndustrialChainView object, EpoxyModel otherModel) {
    // A previous model of another class gives nothing to compare against, so every property is
    // bound.
    if (!(otherModel instanceof ContainerIndustrialChainViewModel_)) {
      bind(object);
      return;
    }
    ContainerIndustrialChainViewModel_ that = (ContainerIndustrialChainViewModel_) otherModel;
    super.bind(object);
    // Only properties that differ from the previously bound model are pushed to the view
    if ((callback == null) != (that.callback == null)) {
      // The callback is pushed only when it changes between set and unset. If a non-null function
      // replaces another non-null one, the view keeps the earlier function.
      object.setCallback(callback);
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  @Override
  public ContainerIndustrialChainView buildView(ViewGroup parent) {
    ContainerIndustrialChainView view = new ContainerIndustrialChainView(parent.getContext());
    // The view gets full parent width and content height, and MarginLayoutParams lets the parent
    // apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public ContainerIndustrialChainViewModel_ setCallback(
      @Nullable Function1<? super ContainerCounter, Unit> callback) {
    // Stored after onMutation like the other setters, and it reaches the view only through bind.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Nullable
  public Function1<? super ContainerCounter, Unit> getCallback() {
    return callback;
  }

  /**
   * Null until setCallback and after reset. bind hands it to the view, and unbind sets the view's
   * callback back to null.
   */
  @Nullable
  private Function1<? super ContainerCounter, Unit> callback = null;
}
