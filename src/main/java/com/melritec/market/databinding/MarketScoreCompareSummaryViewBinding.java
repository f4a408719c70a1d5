/*
 * Abstract binding for the market_score_compare_summary_view layout, with static factories
 * delegating to DataBindingUtil to inflate the layout or bind an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketScoreCompareSummaryViewBinding extends MarketDataBinding {
  protected MarketScoreCompareSummaryViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout resource, attaching it to root only when attachToRoot is true, and
   * casts the result to this type.
   */
  public static MarketScoreCompareSummaryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_score_compare_summary_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketScoreCompareSummaryViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
