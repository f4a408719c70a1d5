/*
 * Abstract binding for R.layout.fragment_market_cn_hk, declaring no view fields of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentMarketCnHkBinding extends MarketDataBinding {
  protected FragmentMarketCnHkBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, attaching only if attachToRoot is true; the result is cast to this type.
   */
  public static FragmentMarketCnHkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_market_cn_hk, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentMarketCnHkBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
