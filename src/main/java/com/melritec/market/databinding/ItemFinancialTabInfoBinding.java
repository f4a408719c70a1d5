/*
 * Typed binding for item_financial_tab_info, created by inflate for new views or by bind for an
 * inflated root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemFinancialTabInfoBinding extends MarketDataBinding {
  /**
   * Reachable only from subclass constructors, since the class is abstract.
   */
  protected ItemFinancialTabInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemFinancialTabInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_financial_tab_info, root, attachToRoot);
  }

  /**
   * Fails the cast if view belongs to another binding layout.
   */
  public static ItemFinancialTabInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
