/*
 * Typed data binding for item_supply_info; the static factories route through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSupplyInfoBinding extends MarketDataBinding {
  protected ItemSupplyInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id selects the generated binding, which is then cast to this type.
   */
  public static ItemSupplyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_supply_info, root, attachToRoot);
  }

  /**
   * A view that is already bound returns its existing binding.
   */
  public static ItemSupplyInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
