/*
 * Abstract binding for R.layout.fragment_blank, exposing only static ways to obtain an instance.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentBlankBinding extends MarketDataBinding {
  protected FragmentBlankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and casts the returned binding to this type through generic inference.
   */
  public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_blank, root, attachToRoot);
  }

  /**
   * Wraps a view that was inflated from this layout.
   */
  public static FragmentBlankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
