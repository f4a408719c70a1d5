/*
 * Typed binding for the dialog_stock_valuation_index_share_content layout, reached either by
 * inflating that layout with inflate or by wrapping existing views with bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockValuationIndexShareContentBinding extends MarketDataBinding {
  protected DialogStockValuationIndexShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil.inflate infers its generic return type, so narrowing to this class is an
   * unchecked cast; a different binding class would fail at this return.
   */
  public static DialogStockValuationIndexShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_valuation_index_share_content, root, attachToRoot);
  }

  public static DialogStockValuationIndexShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
