/*
 * Typed binding for the frag_option_guide_main layout, giving callers an inflate factory for new
 * view trees and a bind factory for existing ones.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragOptionGuideMainBinding extends MarketDataBinding {
  protected FragOptionGuideMainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragOptionGuideMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_option_guide_main, root, attachToRoot);
  }

  /**
   * Call with the root view of a frag_option_guide_main tree.
   */
  public static FragOptionGuideMainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
