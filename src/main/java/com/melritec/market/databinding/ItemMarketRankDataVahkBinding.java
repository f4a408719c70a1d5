/*
 * Binding for the item_market_rank_data_vahk layout, obtained by inflating that layout or by
 * wrapping a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketRankDataVahkBinding extends MarketDataBinding {
  protected ItemMarketRankDataVahkBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is accepted with attachToRoot false, but the view then receives no parent layout
   * params.
   */
  public static ItemMarketRankDataVahkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_rank_data_vahk, root, attachToRoot);
  }

  public static ItemMarketRankDataVahkBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
