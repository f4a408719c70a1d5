/*
 * Typed access to the simple stock picker layout, either through inflating it here or through
 * binding a root view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentSimpleStockPickerBinding extends MarketDataBinding {
  protected MarketFragmentSimpleStockPickerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentSimpleStockPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view stays out of root, which only gives layout params.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_simple_stock_picker, root, attachToRoot);
  }

  public static MarketFragmentSimpleStockPickerBinding bind(View view) {
    // The view must be this layout's root; a binding already tagged there is reused.
    return DataBindingUtil.bind(view);
  }
}
