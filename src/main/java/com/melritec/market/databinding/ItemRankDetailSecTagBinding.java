/*
 * Abstract binding type for the item_rank_detail_sec_tag layout, whose static factories leave
 * creation of the concrete binding to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRankDetailSecTagBinding extends MarketDataBinding {
  protected ItemRankDetailSecTagBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the returned root view is not yet in any parent; root only provides
   * the layout parameters it is inflated with.
   */
  public static ItemRankDetailSecTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rank_detail_sec_tag, root, attachToRoot);
  }

  public static ItemRankDetailSecTagBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
