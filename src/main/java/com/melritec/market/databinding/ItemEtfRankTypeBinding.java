/*
 * Binding class for item_etf_rank_type; callers obtain it from inflate or bind, as it cannot be
 * built directly.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemEtfRankTypeBinding extends MarketDataBinding {
  protected ItemEtfRankTypeBinding(Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount passes through unchanged.
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id selects the concrete binding that is returned.
   */
  public static ItemEtfRankTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_etf_rank_type, root, attachToRoot);
  }

  public static ItemEtfRankTypeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
