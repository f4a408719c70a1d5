/*
 * Typed binding for activity_large_enterprise_suppliers. inflate builds the view tree from that
 * layout, and bind wraps a view tree that already exists; both go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityLargeEnterpriseSuppliersBinding extends MarketDataBinding {
  /**
   * Subclasses choose the observable field count; the Impl uses 0.
   */
  protected ActivityLargeEnterpriseSuppliersBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated layout is added to root as a child.
   */
  public static ActivityLargeEnterpriseSuppliersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_large_enterprise_suppliers, root, attachToRoot);
  }

  /**
   * A second call on the same view returns the binding that is already tagged there.
   */
  public static ActivityLargeEnterpriseSuppliersBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
