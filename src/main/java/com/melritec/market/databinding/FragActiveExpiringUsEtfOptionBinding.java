/*
 * Typed binding for the frag_active_expiring_us_etf_option layout, obtained through inflate for
 * new views or bind for a view tree that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragActiveExpiringUsEtfOptionBinding extends MarketDataBinding {
  protected FragActiveExpiringUsEtfOptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragActiveExpiringUsEtfOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_active_expiring_us_etf_option, root, attachToRoot);
  }

  /**
   * A view that already carries a binding gets that same binding back; a view from a layout
   * without binding makes this call throw.
   */
  public static FragActiveExpiringUsEtfOptionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
