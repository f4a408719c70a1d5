/*
 * Binding for the item_market_rank_tab_dialog layout, reached via inflate for a fresh view or via
 * bind for one already built.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketRankTabDialogBinding extends MarketDataBinding {
  protected ItemMarketRankTabDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemMarketRankTabDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_rank_tab_dialog, root, attachToRoot);
  }

  /**
   * The view passed in should be this layout's root; an existing binding on it is reused rather
   * than rebuilt.
   */
  public static ItemMarketRankTabDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
