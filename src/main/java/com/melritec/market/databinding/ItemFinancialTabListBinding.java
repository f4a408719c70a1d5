/*
 * Binding type for item_financial_tab_list; its static inflate and bind methods both rely on
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemFinancialTabListBinding extends MarketDataBinding {
  protected ItemFinancialTabListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root may be null, in which case nothing is attached.
   */
  public static ItemFinancialTabListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_financial_tab_list, root, attachToRoot);
  }

  /**
   * Returns the tagged binding for view or creates one.
   */
  public static ItemFinancialTabListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
