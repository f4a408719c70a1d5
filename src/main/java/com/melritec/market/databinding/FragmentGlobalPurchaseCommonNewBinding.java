/*
 * Abstract binding for R.layout.fragment_global_purchase_common_new that adds no fields of its
 * own, only static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentGlobalPurchaseCommonNewBinding extends MarketDataBinding {
  protected FragmentGlobalPurchaseCommonNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout; generic inference casts the returned binding to this type.
   */
  public static FragmentGlobalPurchaseCommonNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_global_purchase_common_new, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static FragmentGlobalPurchaseCommonNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
