/*
 * Typed data binding for layout_cn_hk_capital_detail; the two static factories hand off to
 * DataBindingUtil, which creates the generated class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LayoutCnHkCapitalDetailBinding extends MarketDataBinding {
  protected LayoutCnHkCapitalDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic return is inferred as this type, so the layout must generate this binding class.
   */
  public static LayoutCnHkCapitalDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_cn_hk_capital_detail, root, attachToRoot);
  }

  /**
   * Reuses any binding already stored on the view.
   */
  public static LayoutCnHkCapitalDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
