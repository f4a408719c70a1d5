/*
 * Abstract binding for the ac_option_guide layout without view fields; both static factories go
 * through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcOptionGuideBinding extends MarketDataBinding {
  protected AcOptionGuideBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root as well as returned.
   */
  public static AcOptionGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_option_guide, root, attachToRoot);
  }

  /**
   * Binds a view that is already inflated; it must come from this layout to pass the cast.
   */
  public static AcOptionGuideBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
