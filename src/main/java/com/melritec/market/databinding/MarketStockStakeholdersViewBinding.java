/*
 * Typed access to market_stock_stakeholders_view: inflate builds the views and binding from the
 * layout id, and bind wraps views that were already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockStakeholdersViewBinding extends MarketDataBinding {
  protected MarketStockStakeholdersViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketStockStakeholdersViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_stakeholders_view, root, attachToRoot);
  }

  /**
   * DataBindingUtil returns the binding for this view, and it is cast implicitly to this type
   * through generic inference.
   */
  public static MarketStockStakeholdersViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
