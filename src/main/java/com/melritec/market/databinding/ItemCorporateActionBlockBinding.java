/*
 * Binding type for item_corporate_action_block; its static methods supply the concrete instance
 * for new or existing views.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCorporateActionBlockBinding extends MarketDataBinding {
  protected ItemCorporateActionBlockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If root is null the inflated tree is returned unattached.
   */
  public static ItemCorporateActionBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_corporate_action_block, root, attachToRoot);
  }

  /**
   * Reuses the view's tagged binding when present.
   */
  public static ItemCorporateActionBlockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
