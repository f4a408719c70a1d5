/*
 * Typed data binding for item_supply_large_rank; inflate and bind hand their work to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSupplyLargeRankBinding extends MarketDataBinding {
  protected ItemSupplyLargeRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is inferred as this type, so the layout must generate this binding class.
   */
  public static ItemSupplyLargeRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_supply_large_rank, root, attachToRoot);
  }

  /**
   * Reuses the view's existing binding when one is present.
   */
  public static ItemSupplyLargeRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
