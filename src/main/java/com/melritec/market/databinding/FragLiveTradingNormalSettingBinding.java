/*
 * Typed binding for the frag_live_trading_normal_setting layout; inflate creates views and binding
 * together, and bind wraps views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragLiveTradingNormalSettingBinding extends MarketDataBinding {
  protected FragLiveTradingNormalSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragLiveTradingNormalSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_live_trading_normal_setting, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view if there is one, and throws for views from a
   * layout without data binding.
   */
  public static FragLiveTradingNormalSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
