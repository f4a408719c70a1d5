/*
 * Typed binding for layout_cn_hk_capital_chart_view_item; inflate and bind route through
 * DataBindingUtil, which constructs the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LayoutCnHkCapitalChartViewItemBinding extends MarketDataBinding {
  protected LayoutCnHkCapitalChartViewItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view is returned
   * unattached.
   */
  public static LayoutCnHkCapitalChartViewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_cn_hk_capital_chart_view_item, root, attachToRoot);
  }

  /**
   * Returns the binding already tagged on the view, if present.
   */
  public static LayoutCnHkCapitalChartViewItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
