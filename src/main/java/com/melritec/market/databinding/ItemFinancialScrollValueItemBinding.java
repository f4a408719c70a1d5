/*
 * Binding type for item_financial_scroll_value_item; both static factories delegate to
 * DataBindingUtil, which returns the concrete class for that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemFinancialScrollValueItemBinding extends MarketDataBinding {
  protected ItemFinancialScrollValueItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated tree under root; false only borrows its layout params.
   */
  public static ItemFinancialScrollValueItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_financial_scroll_value_item, root, attachToRoot);
  }

  /**
   * Reuses an existing binding on view.
   */
  public static ItemFinancialScrollValueItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
