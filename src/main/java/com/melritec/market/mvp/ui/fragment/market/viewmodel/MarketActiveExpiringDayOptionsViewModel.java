/*
 * Epoxy model for a full-width MarketActiveExpiringDayOptionsView that is created in code, so both
 * layout hooks throw instead of returning a resource. It holds no view data of its own. Its state
 * is the id and visibility kept by EpoxyModel, plus four optional listeners. Each setter calls
 * onMutation, stores its value and returns this, so builder calls chain. Epoxy drives the rest:
 * buildView creates the view, bind and then handlePostBind attach it and fire the bound listener,
 * the visibility callbacks forward to their listeners, and unbind fires the unbound listener.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class MarketActiveExpiringDayOptionsViewModel
        extends EpoxyModel<MarketActiveExpiringDayOptionsView>
        implements GeneratedModel<MarketActiveExpiringDayOptionsView>,
        MarketActiveExpiringDayOptionsViewModelBuilder {
  /**
   * Stored by setClickListener and invoked from handlePostBind with the view and its index after
   * each bind.
   */
  private OnModelBoundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
      onModelBoundListener_EpoxyGeneratedModel;
  /**
   * Stored by setUnboundListener and invoked by unbind once the base class has unbound the view.
   */
  private OnModelUnboundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
      unboundListener_EpoxyGeneratedModel;
  /**
   * Receives the integer state passed to onVisibilityStateChanged before the base class handles
   * it.
   */
  private OnModelVisibilityStateChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
      visibilityStateListener_EpoxyGeneratedModel;
  /**
   * Receives the visible percentages and pixel sizes from onVisibilityChanged before the base
   * class handles it.
   */
  private OnModelVisibilityChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
      visibilityChangedListener_EpoxyGeneratedModel;

  /**
   * This and the other pass-through overrides delegate to EpoxyModel and return this, narrowing
   * the return type so a chain of builder calls keeps the concrete model type.
   */
  @Override
  public MarketActiveExpiringDayOptionsViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel id(@Nullable CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel id(
      @Nullable CharSequence id, @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  /** Add one or more ids to this model that will be used to by RecyclerView to set stable ids. */
  @Override
  public MarketActiveExpiringDayOptionsViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and not from a layout resource, so
   * layout() must never appear in a builder chain for this model.
   */
  @Override
  public MarketActiveExpiringDayOptionsViewModel layout(
    @LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * onMutation runs before the field changes so that Epoxy's usage validation can catch edits to a
   * model already added to a controller. The stored listener is the bound listener that
   * handlePostBind calls.
   */
  @Override
  public MarketActiveExpiringDayOptionsViewModel setClickListener(
      OnModelBoundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> listener) {
    onMutation();
    this.onModelBoundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel setUnboundListener(
      OnModelUnboundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
          unboundListener) {
    onMutation();
    this.unboundListener_EpoxyGeneratedModel = unboundListener;
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel setVisibilityChangedListener(
      OnModelVisibilityChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
          visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener_EpoxyGeneratedModel = visibilityChangedListener;
    return this;
  }

  /**
   * Always throws for the same reason as layout(). This model supplies its view through buildView.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The listener is called before the base class. With no listener set, only the base call runs.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      MarketActiveExpiringDayOptionsView object) {
    if (visibilityChangedListener_EpoxyGeneratedModel != null) {
      visibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(
          this,
          object,
          percentVisibleHeight,
          percentVisibleWidth,
          visibleHeight,
          visibleWidth);
    }
    super.onVisibilityChanged(
        percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView>
          visibilityStateListener) {
    onMutation();
    this.visibilityStateListener_EpoxyGeneratedModel = visibilityStateListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MarketActiveExpiringDayOptionsView object) {
    if (visibilityStateListener_EpoxyGeneratedModel != null) {
      visibilityStateListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Returns the whole span count, so in a grid the view takes a full row. For example, with 3
   * spans it returns 3 at any position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears all four listeners before the base reset, so a reused model keeps no callbacks from its
   * last use.
   */
  @Override
  public MarketActiveExpiringDayOptionsViewModel reset() {
    onModelBoundListener_EpoxyGeneratedModel = null;
    unboundListener_EpoxyGeneratedModel = null;
    visibilityStateListener_EpoxyGeneratedModel = null;
    visibilityChangedListener_EpoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Overridden to return 0 because the base implementation derives the type from the layout, and
   * getDefaultLayout here throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel show() {
    super.show();
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarketActiveExpiringDayOptionsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base unbind runs first and the listener runs after it. This is the reverse of the order
   * used in the visibility hooks.
   */
  @Override
  public void unbind(MarketActiveExpiringDayOptionsView object) {
    super.unbind(object);
    if (unboundListener_EpoxyGeneratedModel != null) {
      unboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Listeners are compared only by whether each one is set, not by identity. Two models that
   * differ only in which listener object they hold are therefore equal, which matches the 1-or-0
   * terms in hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarketActiveExpiringDayOptionsViewModel)) return false;
    if (!super.equals(o)) return false;
    MarketActiveExpiringDayOptionsViewModel that = (MarketActiveExpiringDayOptionsViewModel) o;
    if ((onModelBoundListener_EpoxyGeneratedModel == null)
        != (that.onModelBoundListener_EpoxyGeneratedModel == null)) return false;
    if ((unboundListener_EpoxyGeneratedModel == null)
        != (that.unboundListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityStateListener_EpoxyGeneratedModel == null)
        != (that.visibilityStateListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityChangedListener_EpoxyGeneratedModel == null)
        != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With no listeners set and a base hash of h, the result is 923521*h, which is 31^4*h. Setting
    // only the bound listener adds 29791.
    result = 31 * result + (onModelBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * The model has no fields of its own, so the braces stay empty and the base description follows.
   */
  @Override
  public String toString() {
    return "MarketActiveExpiringDayOptionsViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void bind(MarketActiveExpiringDayOptionsView object) {
    super.bind(object);
  }

  /**
   * If the previous model is another instance of this class, only the base bind runs. Otherwise
   * bind(object) is called, which also does only the base bind, because this model pushes no data
   * to the view.
   */
  @Override
  public void bind(MarketActiveExpiringDayOptionsView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MarketActiveExpiringDayOptionsViewModel)) {
      bind(object);
      return;
    }

    super.bind(object);
  }

  /**
   * Creates the view from the parent's context, matching the parent's width and wrapping its
   * content's height.
   */
  @Override
  public MarketActiveExpiringDayOptionsView buildView(ViewGroup parent) {
    MarketActiveExpiringDayOptionsView view = new MarketActiveExpiringDayOptionsView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Epoxy calls this after bind. It fires the listener stored by setClickListener, passing the
   * view index.
   */
  @Override
  public void handlePostBind(MarketActiveExpiringDayOptionsView object, int viewIndex) {
    if (onModelBoundListener_EpoxyGeneratedModel != null) {
      onModelBoundListener_EpoxyGeneratedModel.onModelBound(this, object, viewIndex);
    }
  }

  /**
   * Empty, because no work is needed before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, MarketActiveExpiringDayOptionsView object, int viewIndex) {
  }
}
