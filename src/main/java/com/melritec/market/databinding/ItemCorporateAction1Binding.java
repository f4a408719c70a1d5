/*
 * Typed binding for item_corporate_action_1: inflate creates views plus binding, bind wraps views
 * already inflated from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCorporateAction1Binding extends MarketDataBinding {
  /**
   * localFieldCount flows straight to MarketDataBinding; the Impl uses 0.
   */
  protected ItemCorporateAction1Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemCorporateAction1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_corporate_action_1, root, attachToRoot);
  }

  /**
   * A view from another binding layout fails the implicit cast.
   */
  public static ItemCorporateAction1Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
