/*
 * Abstract binding type for one layout with no view fields. The static inflate and bind factories
 * produce or recover the concrete subclass through DataBindingUtil, returned as this abstract
 * type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFinancialRencentReportItemViewBinding extends MarketDataBinding {
  protected MarketFinancialRencentReportItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With a null root and attachToRoot false, the inflated tree comes back standalone for the
   * caller to place.
   */
  public static MarketFinancialRencentReportItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_financial_rencent_report_item_view, root, attachToRoot);
  }

  /**
   * The view must come from this layout, since a view of another layout yields a
   * ClassCastException at this return.
   */
  public static MarketFinancialRencentReportItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
