/*
 * Typed data binding for layout_cn_hk_capital_chart_view; both static factories delegate to
 * DataBindingUtil, which builds the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LayoutCnHkCapitalChartViewBinding extends MarketDataBinding {
  protected LayoutCnHkCapitalChartViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id selects the generated binding, and that binding is cast to this type.
   */
  public static LayoutCnHkCapitalChartViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_cn_hk_capital_chart_view, root, attachToRoot);
  }

  /**
   * A view that is already bound returns its existing binding.
   */
  public static LayoutCnHkCapitalChartViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
