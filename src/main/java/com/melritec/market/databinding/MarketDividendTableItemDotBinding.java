/*
 * Abstract binding type for one layout resource without view fields. inflate builds the tree and
 * binding together, and bind wraps an existing tree of that layout, both via DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDividendTableItemDotBinding extends MarketDataBinding {
  protected MarketDividendTableItemDotBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil maps this layout id to its concrete subclass. attachToRoot true adds the
   * result to root.
   */
  public static MarketDividendTableItemDotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dividend_table_item_dot, root, attachToRoot);
  }

  /**
   * A view already carrying a binding tag returns that same binding, with no second instance
   * created.
   */
  public static MarketDividendTableItemDotBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
