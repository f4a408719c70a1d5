/*
 * Typed binding for activity_related_stock. Its inflate and bind factories both delegate to
 * DataBindingUtil and return the result as this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityRelatedStockBinding extends MarketDataBinding {
  /**
   * Field count is chosen by the subclass, which passes 0.
   */
  protected ActivityRelatedStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view stays detached.
   */
  public static ActivityRelatedStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_related_stock, root, attachToRoot);
  }

  /**
   * For an already inflated view of this layout; an existing binding on it is returned.
   */
  public static ActivityRelatedStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
