/*
 * Typed binding for arbitrage_circle_and_hot_news. inflate creates the tree from that layout and
 * bind wraps an existing tree; both go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitrageCircleAndHotNewsBinding extends MarketDataBinding {
  /**
   * The observable field count is passed up from the subclass as 0.
   */
  protected ArbitrageCircleAndHotNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root provides only layout parameters and the view stays unattached.
   */
  public static ArbitrageCircleAndHotNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_circle_and_hot_news, root, attachToRoot);
  }

  /**
   * view must be the root of this layout; a binding already on it is returned.
   */
  public static ArbitrageCircleAndHotNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
