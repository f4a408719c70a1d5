/*
 * Connects the item_common_legend_key_value layout to this binding type: inflate for new views,
 * bind for existing ones, both through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCommonLegendKeyValueBinding extends MarketDataBinding {
  protected ItemCommonLegendKeyValueBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated views join root immediately.
   */
  public static ItemCommonLegendKeyValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_common_legend_key_value, root, attachToRoot);
  }

  /**
   * Reuses any binding already stored on view.
   */
  public static ItemCommonLegendKeyValueBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
