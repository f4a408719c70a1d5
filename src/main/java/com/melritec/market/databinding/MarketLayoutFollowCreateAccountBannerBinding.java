/*
 * Abstract binding for the market_layout_follow_create_account_banner layout, with static
 * factories that create it through DataBindingUtil, either by inflating the layout or by wrapping
 * an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutFollowCreateAccountBannerBinding extends MarketDataBinding {
  protected MarketLayoutFollowCreateAccountBannerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout, adding it to root only when attachToRoot is true; the generic
   * result is cast to this type on return.
   */
  public static MarketLayoutFollowCreateAccountBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_follow_create_account_banner, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static MarketLayoutFollowCreateAccountBannerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
