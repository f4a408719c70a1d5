/*
 * Abstract binding for the act_common_list layout without view fields; its factories go through
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActCommonListBinding extends MarketDataBinding {
  protected ActCommonListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root as well as returned.
   */
  public static ActCommonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_common_list, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; it must come from this layout to pass the cast.
   */
  public static ActCommonListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
