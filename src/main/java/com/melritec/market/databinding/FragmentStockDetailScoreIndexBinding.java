/*
 * Abstract binding for R.layout.fragment_stock_detail_score_index, declaring no view fields of its
 * own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockDetailScoreIndexBinding extends MarketDataBinding {
  protected FragmentStockDetailScoreIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; the result is cast to this
   * type.
   */
  public static FragmentStockDetailScoreIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_detail_score_index, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentStockDetailScoreIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
