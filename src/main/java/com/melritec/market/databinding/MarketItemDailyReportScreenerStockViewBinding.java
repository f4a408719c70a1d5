/*
 * Binding type for R.layout.market_item_daily_report_screener_stock_view, obtained by inflating
 * the layout or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemDailyReportScreenerStockViewBinding extends MarketDataBinding {
  protected MarketItemDailyReportScreenerStockViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned binding's view
   * stays detached.
   */
  public static MarketItemDailyReportScreenerStockViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_daily_report_screener_stock_view, root, attachToRoot);
  }

  /**
   * The inferred generic result is cast to this type, so a view from any other binding layout
   * throws ClassCastException.
   */
  public static MarketItemDailyReportScreenerStockViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
