/*
 * Typed wrapper for the item_stock_detail_style_score_header layout. Inflate builds a new view
 * tree and bind attaches to an existing one; DataBindingUtil does both, and the class adds no
 * members.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailStyleScoreHeaderBinding extends MarketDataBinding {
  protected ItemStockDetailStyleScoreHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root provides layout parameters; if attachToRoot is false, the caller must add the returned
   * view itself.
   */
  public static ItemStockDetailStyleScoreHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_style_score_header, root, attachToRoot);
  }

  public static ItemStockDetailStyleScoreHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
