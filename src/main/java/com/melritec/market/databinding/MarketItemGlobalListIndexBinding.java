/*
 * Binding type for R.layout.market_item_global_list_index, obtained by inflating the layout or by
 * binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalListIndexBinding extends MarketDataBinding {
  protected MarketItemGlobalListIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the view is added to root; otherwise root only lends layout
   * parameters.
   */
  public static MarketItemGlobalListIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_list_index, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so a view from any other binding layout throws
   * ClassCastException.
   */
  public static MarketItemGlobalListIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
