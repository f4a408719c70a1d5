/*
 * Typed binding for the frag_live_trading_comment_setting layout; inflate builds fresh views with
 * their binding, and bind wraps a tree inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragLiveTradingCommentSettingBinding extends MarketDataBinding {
  protected FragLiveTradingCommentSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent may be null; passing true for attachToRoot adds the inflated view to it, passing
   * false uses it only for layout params.
   */
  public static FragLiveTradingCommentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_live_trading_comment_setting, root, attachToRoot);
  }

  public static FragLiveTradingCommentSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
