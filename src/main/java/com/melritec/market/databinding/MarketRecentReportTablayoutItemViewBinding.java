/*
 * Abstract binding for the market_recent_report_tablayout_item_view layout; its static factories
 * delegate inflation and binding to DataBindingUtil, which returns the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketRecentReportTablayoutItemViewBinding extends MarketDataBinding {
  protected MarketRecentReportTablayoutItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout, adding it to root only when attachToRoot is true, and casts the
   * generic result to this type.
   */
  public static MarketRecentReportTablayoutItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_recent_report_tablayout_item_view, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static MarketRecentReportTablayoutItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
