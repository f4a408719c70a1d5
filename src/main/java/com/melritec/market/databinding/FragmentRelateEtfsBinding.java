/*
 * Abstract binding for R.layout.fragment_relate_etfs, declaring no view fields of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentRelateEtfsBinding extends MarketDataBinding {
  protected FragmentRelateEtfsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; otherwise root supplies params.
   */
  public static FragmentRelateEtfsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_relate_etfs, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentRelateEtfsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
