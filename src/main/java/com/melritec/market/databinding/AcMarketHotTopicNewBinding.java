/*
 * Binding type for the ac_market_hot_topic_new layout, obtained by inflating that layout or by
 * binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcMarketHotTopicNewBinding extends MarketDataBinding {
  protected AcMarketHotTopicNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil inflates the layout and returns its generated binding; attachToRoot decides
   * whether the view joins root.
   */
  public static AcMarketHotTopicNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_hot_topic_new, root, attachToRoot);
  }

  public static AcMarketHotTopicNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
