/*
 * Holds a nullable title string and a nullable click listener for a HotEventBoxHeaderView that it
 * builds in code, and copies both onto the view when Epoxy binds it. A click listener can be given
 * either as a plain View.OnClickListener or as an Epoxy model click listener, which is wrapped
 * before it is stored. Every setter calls onMutation before it changes a field and then returns
 * this for chaining. After bind, handlePostBind fires the bound listener and then calls
 * afterPropsSet. unbind removes the click listener from the view. The title is compared by equals,
 * while listeners are compared only by whether each one is set.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link HotEventBoxHeaderView}, which is built in code rather than inflated.
 */
public class HotEventBoxHeaderViewModel
    extends EpoxyModel<HotEventBoxHeaderView>
    implements GeneratedModel<HotEventBoxHeaderView>, HotEventBoxHeaderViewModelBuilder {
  /**
   * Set by onBind and called from handlePostBind with the adapter position, before the view's
   * afterPropsSet runs.
   */
  private OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> boundListener;

  /**
   * Set by onUnbind and called from unbind after the base class unbinds.
   */
  private OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> unboundListener;

  /**
   * Set by onVisibilityStateChanged and called when the visibility state changes, before the base class.
   */
  private OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> visibilityStateChangedListener;

  /**
   * Set by onVisibilityChanged(listener) and called with the visible percentages and total sizes,
   * before the base class handles the change.
   */
  private OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> visibilityChangedListener;

  @Nullable
  private String title_String = null;
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener = null;


  @Override
  public HotEventBoxHeaderViewModel hide() {
    super.hide();
    return this;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this typed as the subclass, so a builder
   * chain keeps access to setTitle and setItemClickListener.
   */
  @Override
  public HotEventBoxHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(
      @androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(
      @androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(@androidx.annotation.Nullable Number... modelIds) {
    super.id(modelIds);
    return this;
  }

  /**
   * Returns the stored listener. When it was set through the model-listener overload, this is the
   * wrapper, not the listener that was passed in.
   */
  @Nullable
  public View.OnClickListener getItemClickListener() {
    return itemClickListener_OnClickListener;
  }

  /**
   * Stores the listener as given, and null is allowed. The latest call of either overload replaces
   * the value.
   */
  @Override
  public HotEventBoxHeaderViewModel setItemClickListener(
      @Nullable View.OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  /**
   * Null clears the field. Any other listener is wrapped in WrappedEpoxyModelClickListener so that
   * it fits the same View.OnClickListener field that the plain overload uses.
   */
  @Override
  public HotEventBoxHeaderViewModel setItemClickListener(
      @Nullable OnModelClickListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> itemClickListener) {
    onMutation();
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener =
          new WrappedEpoxyModelClickListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView>(itemClickListener);
    }
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource is inflated.
   */
  @Override
  public HotEventBoxHeaderViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HotEventBoxHeaderViewModel onBind(OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel onUnbind(OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel onVisibilityChanged(OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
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
      int totalWidth, HotEventBoxHeaderView object) {
    OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  /**
   * Always throws, because buildView supplies the view and a layout id is never needed.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HotEventBoxHeaderViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HotEventBoxHeaderView object) {
    OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Restores each field to its declared default of null, then resets base-class state.
   */
  @Override
  public HotEventBoxHeaderViewModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    title_String = null;
    itemClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Returns the full span count, so the header fills a whole grid row. For example, spanCount 2
   * returns 2.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public HotEventBoxHeaderViewModel show() {
    super.show();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public HotEventBoxHeaderViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Null is allowed and is passed straight to the view's setTitle on bind.
   */
  @Override
  public HotEventBoxHeaderViewModel setTitle(@Nullable String title) {
    onMutation();
    this.title_String = title;
    return this;
  }

  @Nullable
  public String getTitle() {
    return title_String;
  }

  /**
   * The base class unbinds first and the unbound listener runs next. Then the click listener is
   * set to null, so a recycled view stops calling this model's listener.
   */
  @Override
  public void unbind(HotEventBoxHeaderView object) {
    super.unbind(object);
    OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
  }





  /**
   * The title is compared by value, with two nulls counting as equal. Listeners count only as set
   * or unset, so two different non-null click listeners leave the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotEventBoxHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    HotEventBoxHeaderViewModel that = (HotEventBoxHeaderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) return false;
    return true;
  }

  /**
   * Mirrors equals: the title adds its hashCode, or 0 when null, and each listener adds 1 if set
   * and 0 if not.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }




  /**
   * Prints the title and the stored click listener, followed by the base class's string.
   */
  @Override
  public String toString() {
    return "HotEventBoxHeaderViewModel_{"
        + "title_String=" + title_String
        + ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * afterPropsSet is called on every bind, even when no bound listener is set.
   */
  @Override
  public void handlePostBind(HotEventBoxHeaderView object, int position) {
    OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HotEventBoxHeaderView object,
      int position) {
  }

  /**
   * The click listener is set before the title.
   */
  @Override
  public void bind(HotEventBoxHeaderView object) {
    super.bind(object);
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setTitle(title_String);
  }

  /**
   * When the previous model is of another type, this falls back to a full bind. Otherwise the
   * click listener is pushed only when exactly one of the two models has it null. The title is
   * pushed only when it differs; for example, "A" after "A" is skipped, while null after "A" calls
   * setTitle(null).
   */
  @Override
  public void bind(HotEventBoxHeaderView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof HotEventBoxHeaderViewModel)) {
      bind(object);
      return;
    }
    HotEventBoxHeaderViewModel that = (HotEventBoxHeaderViewModel) previousModel;
    super.bind(object);
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
  }

  /**
   * The view uses the parent's context and gets margin layout params with match-parent width and
   * wrap-content height.
   */
  @Override
  public HotEventBoxHeaderView buildView(ViewGroup parent) {
    HotEventBoxHeaderView v = new HotEventBoxHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
