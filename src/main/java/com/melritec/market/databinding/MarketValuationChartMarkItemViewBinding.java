/*
 * Abstract binding for the market_valuation_chart_mark_item_view layout. Its static inflate and
 * bind factories defer to DataBindingUtil and return the mapped binding, cast to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketValuationChartMarkItemViewBinding extends MarketDataBinding {
  protected MarketValuationChartMarkItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, root must be a real parent; when false, the view is returned
   * detached and root may be null.
   */
  public static MarketValuationChartMarkItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_valuation_chart_mark_item_view, root, attachToRoot);
  }

  public static MarketValuationChartMarkItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
