/*
 * Epoxy model for a full-width MarketTemperatureAndTitleBarView created in code, carrying a market
 * string and a TemperatureMarketDataItem to the view. Each setter calls onMutation, stores its
 * value and returns this for chaining. reset clears both data fields and all listeners so the
 * model can be reused. A full bind pushes both values. A rebind against an earlier model of this
 * class pushes only values that differ by equals. handlePostBind then fires the bound listener and
 * calls afterPropsSet. equals and hashCode cover both data fields, but for listeners only whether
 * each one is set.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem;

import org.jetbrains.annotations.Nullable;

public class MarketTemperatureAndTitleBarViewModel extends EpoxyModel<MarketTemperatureAndTitleBarView>
    implements GeneratedModel<MarketTemperatureAndTitleBarView>,
        MarketTemperatureAndTitleBarViewModelBuilder {
  /**
   * Stored by setClickListener and invoked from handlePostBind before afterPropsSet.
   */
  private OnModelBoundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
      onModelBoundListener_EpoxyGeneratedModel;
  /**
   * Invoked by unbind once the base class has unbound the view.
   */
  private OnModelUnboundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
      unboundListener_EpoxyGeneratedModel;
  /**
   * Receives the integer state from onVisibilityStateChanged before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
      visibilityStateListener_EpoxyGeneratedModel;
  /**
   * Receives the percentages and pixel sizes from onVisibilityChanged before the base class
   * handles it.
   */
  private OnModelVisibilityChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
      visibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Sent to the view through setMarket. It may be null, and equals, hashCode and the diffed bind
   * all treat null as an ordinary value.
   */
  @Nullable private String market;
  /**
   * Sent to the view through setItemData. Its equals method decides whether a diffed rebind sends
   * it again.
   */
  @Nullable private TemperatureMarketDataItem itemData;

  /**
   * This and the other pass-through overrides delegate to EpoxyModel and return this, narrowing
   * the return type so builder chains keep the concrete model type.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel id(@androidx.annotation.Nullable CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel id(
      @androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  /** Add one or more ids to this model that will be used to by RecyclerView to set stable ids. */
  @Override
  public MarketTemperatureAndTitleBarViewModel id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * onMutation runs before the field changes so Epoxy's usage validation can catch edits to a
   * model already added to a controller. The view sees the new item only at its next bind.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel setItemData(
      @Nullable TemperatureMarketDataItem itemData) {
    onMutation();
    this.itemData = itemData;
    return this;
  }

  @Nullable
  public TemperatureMarketDataItem getItemData() {
    return this.itemData;
  }

  /**
   * Always throws, because buildView supplies the view and no layout resource can be used, so
   * layout() must never be chained on this model.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel layout(
    @LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Like setItemData, this only stores the value. The view receives it on the next bind.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel setMarket(@Nullable String market) {
    onMutation();
    this.market = market;
    return this;
  }

  @Nullable
  public String getMarket() {
    return this.market;
  }

  /**
   * The listener stored here runs in handlePostBind on every bind, full or diffed.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel setClickListener(
      OnModelBoundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> listener) {
    onMutation();
    this.onModelBoundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel setUnboundListener(
      OnModelUnboundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
          unboundListener) {
    onMutation();
    this.unboundListener_EpoxyGeneratedModel = unboundListener;
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel setVisibilityChangedListener(
      OnModelVisibilityChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
          visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener_EpoxyGeneratedModel = visibilityChangedListener;
    return this;
  }

  /**
   * Always throws for the same reason as layout().
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The listener sees the values first, then the base class handles them. With no listener set,
   * only the base call runs.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      MarketTemperatureAndTitleBarView object) {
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
  public MarketTemperatureAndTitleBarViewModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView>
          visibilityStateListener) {
    onMutation();
    this.visibilityStateListener_EpoxyGeneratedModel = visibilityStateListener;
    return this;
  }

  /**
   * Same order as onVisibilityChanged: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MarketTemperatureAndTitleBarView object) {
    if (visibilityStateListener_EpoxyGeneratedModel != null) {
      visibilityStateListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Returns the whole span count so the view takes a full grid row. For example, with 4 spans it
   * returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears the data fields as well as the listeners, so a reused model binds a null market and a
   * null item unless they are set again.
   */
  @Override
  public MarketTemperatureAndTitleBarViewModel reset() {
    onModelBoundListener_EpoxyGeneratedModel = null;
    unboundListener_EpoxyGeneratedModel = null;
    visibilityStateListener_EpoxyGeneratedModel = null;
    visibilityChangedListener_EpoxyGeneratedModel = null;
    this.market = null;
    this.itemData = null;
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
  public MarketTemperatureAndTitleBarViewModel show() {
    super.show();
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarketTemperatureAndTitleBarViewModel spanSizeOverride(
    @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base unbind runs first, then the listener.
   */
  @Override
  public void unbind(MarketTemperatureAndTitleBarView object) {
    super.unbind(object);
    if (unboundListener_EpoxyGeneratedModel != null) {
      unboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Listeners count only by presence. Data fields use null-safe equals, so two models with null
   * markets, equal items and the same listeners set are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarketTemperatureAndTitleBarViewModel)) return false;
    if (!super.equals(o)) return false;
    MarketTemperatureAndTitleBarViewModel that = (MarketTemperatureAndTitleBarViewModel) o;
    if ((onModelBoundListener_EpoxyGeneratedModel == null) != (that.onModelBoundListener_EpoxyGeneratedModel == null))
      return false;
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null))
      return false;
    if ((visibilityStateListener_EpoxyGeneratedModel == null) != (that.visibilityStateListener_EpoxyGeneratedModel == null))
      return false;
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null))
      return false;
    if (market != null ? !market.equals(that.market) : that.market != null) return false;
    if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to keep hashCode in line with equals. For a base hash h with only
    // the bound listener set, the four steps give 923521*h + 29791, which is 31^4*h + 31^3.
    result = 31 * result + (onModelBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    // A null field contributes 0, which matches equals treating two nulls as equal.
    result = 31 * result + (market != null ? market.hashCode() : 0);
    result = 31 * result + (itemData != null ? itemData.hashCode() : 0);
    return result;
  }

  /**
   * Prints both data fields followed by the base description.
   */
  @Override
  public String toString() {
    return "MarketTemperatureAndTitleBarViewModel_{"
        + "market_String="
        + market
        + ", itemData_TemperatureMarketDataItem="
        + itemData
        + "}"
        + super.toString();
  }

  /**
   * A full bind sends both values every time, the item first and then the market, whatever the
   * view showed before.
   */
  @Override
  public void bind(MarketTemperatureAndTitleBarView object) {
    super.bind(object);
    object.setItemData(itemData);
    object.setMarket(market);
  }

  /**
   * If the previous model is not of this class, nothing is known about the view's current values,
   * so this falls back to a full bind.
   */
  @Override
  public void bind(MarketTemperatureAndTitleBarView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MarketTemperatureAndTitleBarViewModel)) {
      bind(object);
      return;
    }

    MarketTemperatureAndTitleBarViewModel that = (MarketTemperatureAndTitleBarViewModel) previousModel;
    super.bind(object);
    // Only changed values are sent again. For example, if only the market changed from "A" to "B",
    // setItemData is skipped and setMarket("B") is called. A field that was null and stays null
    // counts as unchanged.
    if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) {
      object.setItemData(itemData);
    }
    if (market != null ? !market.equals(that.market) : that.market != null) {
      object.setMarket(market);
    }
  }

  /**
   * Creates the view from the parent's context, matching the parent's width and wrapping its
   * content's height.
   */
  @Override
  public MarketTemperatureAndTitleBarView buildView(ViewGroup parent) {
    MarketTemperatureAndTitleBarView view = new MarketTemperatureAndTitleBarView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Epoxy calls this after either bind path, so the listener and afterPropsSet run even when the
   * diffed bind sent no values.
   */
  @Override
  public void handlePostBind(MarketTemperatureAndTitleBarView object, int viewIndex) {
    if (onModelBoundListener_EpoxyGeneratedModel != null) {
      onModelBoundListener_EpoxyGeneratedModel.onModelBound(this, object, viewIndex);
    }
    // Runs last, after the listener, so the view acts only once every value for this bind has been
    // set.
    object.afterPropsSet();
  }

  /**
   * Empty, because no work is needed before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, MarketTemperatureAndTitleBarView object, int viewIndex) {
  }
}
