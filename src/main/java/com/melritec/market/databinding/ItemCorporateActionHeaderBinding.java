/*
 * Typed binding for item_corporate_action_header, created by inflating that layout or by binding
 * its existing root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCorporateActionHeaderBinding extends MarketDataBinding {
  /**
   * Only subclass constructors call this, as the class is abstract.
   */
  protected ItemCorporateActionHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the tree is added to root now.
   */
  public static ItemCorporateActionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_corporate_action_header, root, attachToRoot);
  }

  public static ItemCorporateActionHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
