/*
 * Abstract binding for the item_rank_detail_new layout; instances come only from inflate or bind,
 * both of which delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRankDetailNewBinding extends MarketDataBinding {
  protected ItemRankDetailNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRankDetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rank_detail_new, root, attachToRoot);
  }

  /**
   * Expects the root of a view tree inflated from this layout; the library's generic result is
   * cast to this binding type at the return.
   */
  public static ItemRankDetailNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
