/*
 * Abstract binding for the item_option_guide_hope layout; callers never construct it directly but
 * get the concrete subclass from inflate or bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionGuideHopeBinding extends MarketDataBinding {
  protected ItemOptionGuideHopeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemOptionGuideHopeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_guide_hope, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout; DataBindingUtil's generic result is cast to
   * this binding type as it is returned.
   */
  public static ItemOptionGuideHopeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
