/*
 * Abstract binding for module_cn_hk_capital_header; inflate builds a new view tree and bind wraps
 * an inflated one, both through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ModuleCnHkCapitalHeaderBinding extends MarketDataBinding {
  protected ModuleCnHkCapitalHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the new view is not added to root, which only supplies its layout
   * params.
   */
  public static ModuleCnHkCapitalHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.module_cn_hk_capital_header, root, attachToRoot);
  }

  public static ModuleCnHkCapitalHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
