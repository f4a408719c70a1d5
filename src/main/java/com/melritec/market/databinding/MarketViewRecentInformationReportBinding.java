/*
 * Abstract binding for market_view_recent_information_report; the two static factories delegate to
 * DataBindingUtil and narrow its generic result to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewRecentInformationReportBinding extends MarketDataBinding {
  protected MarketViewRecentInformationReportBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewRecentInformationReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_recent_information_report, root, attachToRoot);
  }

  /**
   * Works only on a view inflated from a binding layout; an existing binding on the view is
   * returned instead of a new one.
   */
  public static MarketViewRecentInformationReportBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
