/*
 * Typed binding for the item_star_rank layout, created by two static factories that delegate to
 * DataBindingUtil; this class declares no views or variables of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStarRankBinding extends MarketDataBinding {
  protected ItemStarRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStarRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_star_rank, root, attachToRoot);
  }

  /**
   * Works on a view from this layout; the generic result becomes this type through the declared
   * return.
   */
  public static ItemStarRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
