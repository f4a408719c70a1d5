/*
 * Abstract binding for the market_search_portai_view layout; its static factories obtain instances
 * through DataBindingUtil by inflating or by wrapping a view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketSearchPortaiViewBinding extends MarketDataBinding {
  protected MarketSearchPortaiViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null or only supplies layout parameters for the new view.
   */
  public static MarketSearchPortaiViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_search_portai_view, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout, cast to this type.
   */
  public static MarketSearchPortaiViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
