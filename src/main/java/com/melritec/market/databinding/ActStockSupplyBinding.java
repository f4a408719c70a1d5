/*
 * Abstract binding for the act_stock_supply layout without view fields; its static factories go
 * through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActStockSupplyBinding extends MarketDataBinding {
  protected ActStockSupplyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root as well as returned.
   */
  public static ActStockSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_stock_supply, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; it must come from this layout to pass the cast.
   */
  public static ActStockSupplyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
