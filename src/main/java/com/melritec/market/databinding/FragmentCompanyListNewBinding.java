/*
 * Abstract binding for R.layout.fragment_company_list_new, declaring no view fields of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentCompanyListNewBinding extends MarketDataBinding {
  protected FragmentCompanyListNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true; otherwise root only lends
   * layout params.
   */
  public static FragmentCompanyListNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_company_list_new, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentCompanyListNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
