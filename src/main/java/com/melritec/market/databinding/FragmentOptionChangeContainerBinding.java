/*
 * Abstract binding for R.layout.fragment_option_change_container, declaring no view fields, with
 * static inflate and bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentOptionChangeContainerBinding extends MarketDataBinding {
  protected FragmentOptionChangeContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view stays unattached.
   */
  public static FragmentOptionChangeContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_option_change_container, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentOptionChangeContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
