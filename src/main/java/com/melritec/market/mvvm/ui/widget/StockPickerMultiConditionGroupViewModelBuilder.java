/*
 * Declares the chainable setter contract for the Epoxy model of a
 * StockPickerMultiConditionGroupView. Each method returns the builder, so calls chain. The id
 * overloads set the model's identity, the four on* methods attach bind, unbind and visibility
 * callbacks, and stageItems and onStageItemSelected carry the group's data and a per-item
 * callback.
 */
package com.melritec.market.mvvm.ui.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.ScreenerMultiConfigStageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface StockPickerMultiConditionGroupViewModelBuilder {

  /**
   * The overloads build the model's id from longs, numbers or character sequences.
   */
  StockPickerMultiConditionGroupViewModelBuilder id(long _id);

  StockPickerMultiConditionGroupViewModelBuilder id(long id1, long id2);

  StockPickerMultiConditionGroupViewModelBuilder id(@Nullable CharSequence key, long id);

  StockPickerMultiConditionGroupViewModelBuilder id(@Nullable CharSequence key);

  StockPickerMultiConditionGroupViewModelBuilder id(@Nullable Number... _ids);

  StockPickerMultiConditionGroupViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  /**
   * Callbacks are typed with StockPickerMultiConditionGroupViewModel_, so each receives that model
   * class along with the view.
   */
  StockPickerMultiConditionGroupViewModelBuilder onBind(
      OnModelBoundListener<StockPickerMultiConditionGroupViewModel_, StockPickerMultiConditionGroupView> listener);

  StockPickerMultiConditionGroupViewModelBuilder onUnbind(
      OnModelUnboundListener<StockPickerMultiConditionGroupViewModel_, StockPickerMultiConditionGroupView> listener);

  StockPickerMultiConditionGroupViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StockPickerMultiConditionGroupViewModel_, StockPickerMultiConditionGroupView> listener);

  StockPickerMultiConditionGroupViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StockPickerMultiConditionGroupViewModel_, StockPickerMultiConditionGroupView> listener);

  /**
   * Set this if you want to override the span size for your model in a grid layout.
   * See {@link EpoxyModel.SpanSizeOverrideCallback}
   */
  StockPickerMultiConditionGroupViewModelBuilder spanSizeOverride(@Nullable
          EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The list may be null; the interface sets no size limit.
   */
  StockPickerMultiConditionGroupViewModelBuilder stageItems(@org.jetbrains.annotations.Nullable
      List<ScreenerMultiConfigStageItem> stageItems);

  /**
   * A Kotlin function taking one ScreenerMultiConfigStageItem and returning Unit; null is
   * accepted.
   */
  StockPickerMultiConditionGroupViewModelBuilder onStageItemSelected(
      @org.jetbrains.annotations.Nullable Function1<? super ScreenerMultiConfigStageItem, Unit> onStageItemSelected);

}
