/*
 * Binding type for item_corporate_dividend; DataBindingUtil builds the concrete instance whether
 * the layout is inflated here or bound later.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCorporateDividendBinding extends MarketDataBinding {
  protected ItemCorporateDividendBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the tree to root before returning.
   */
  public static ItemCorporateDividendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_corporate_dividend, root, attachToRoot);
  }

  /**
   * Returns any binding already tagged on view.
   */
  public static ItemCorporateDividendBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
