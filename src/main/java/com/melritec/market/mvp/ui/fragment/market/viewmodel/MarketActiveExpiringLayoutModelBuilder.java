/*
 * Declares the chainable setters for a MarketActiveExpiringLayoutModel, whose view is a
 * MarketActiveExpiringLayout. The setters cover several id forms, bound, unbound and visibility
 * listeners, a span-size override, the child models, and carousel settings such as padding, item
 * spacing, prefetch count and how many items show at once. Every method returns the builder so
 * calls chain. The Epoxy build-scope marker keeps calls in a nested Kotlin builder block from
 * reaching an outer builder.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/** Builder interface for model {@link MarketActiveExpiringLayoutModel}. */
@EpoxyBuildScope
public interface MarketActiveExpiringLayoutModelBuilder {
  /**
   * Takes one or more numbers that together form the model id. The other id methods below take
   * char sequences or longs instead.
   */
  MarketActiveExpiringLayoutModelBuilder numberIds(@Nullable Number... ids);

  /**
   * Takes a bound listener, not a click callback. By its type, it receives the model and the view
   * after binding.
   */
  MarketActiveExpiringLayoutModelBuilder clickListener(
      OnModelBoundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> clickListener);

  MarketActiveExpiringLayoutModelBuilder charSequenceId(@androidx.annotation.Nullable CharSequence key);

  MarketActiveExpiringLayoutModelBuilder charSequenceIds(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... value);

  MarketActiveExpiringLayoutModelBuilder charSequenceIdWithLong(@androidx.annotation.Nullable CharSequence key, long value);

  MarketActiveExpiringLayoutModelBuilder visibilityStateChangedListener(OnModelVisibilityStateChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityStateListener);

  MarketActiveExpiringLayoutModelBuilder visibilityChangedListener(
      OnModelVisibilityChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout>
          visibilityChangedListener);

  MarketActiveExpiringLayoutModelBuilder unboundListener(OnModelUnboundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> unboundListener);

  MarketActiveExpiringLayoutModelBuilder longId(long key);

  MarketActiveExpiringLayoutModelBuilder longIdPair(long key, long value);

  MarketActiveExpiringLayoutModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes the child models shown in the carousel. The parameter is marked non-null, so pass an
   * empty list rather than null.
   */
  MarketActiveExpiringLayoutModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * A fractional count of items visible at once in a Carousel. For example, 2.5 shows two full
   * items and half of the next.
   */
  MarketActiveExpiringLayoutModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  /**
   * Sets how many items the carousel's layout manager prefetches when the carousel is nested in
   * another list.
   */
  MarketActiveExpiringLayoutModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  MarketActiveExpiringLayoutModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * Item spacing can be given directly here or as a dimension resource through itemSpacingRes.
   */
  MarketActiveExpiringLayoutModelBuilder itemSpacingPx(@Dimension(unit = Dimension.DP) int itemSpacingPx);

  /**
   * Nullable Carousel.Padding for the space around the items.
   */
  MarketActiveExpiringLayoutModelBuilder padding(@androidx.annotation.Nullable Carousel.Padding padding);

  MarketActiveExpiringLayoutModelBuilder itemSpacingRes(@DimenRes int itemSpacingRes);
}
