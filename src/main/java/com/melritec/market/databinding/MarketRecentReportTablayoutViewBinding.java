/*
 * Abstract binding for the market_recent_report_tablayout_view layout, whose static factories
 * obtain instances through DataBindingUtil, either by inflating the layout or by wrapping an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketRecentReportTablayoutViewBinding extends MarketDataBinding {
  protected MarketRecentReportTablayoutViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root may be null or only provide layout parameters.
   */
  public static MarketRecentReportTablayoutViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_recent_report_tablayout_view, root, attachToRoot);
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this type.
   */
  public static MarketRecentReportTablayoutViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
