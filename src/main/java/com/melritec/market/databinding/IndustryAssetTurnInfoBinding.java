/*
 * Gives the industry asset turn info layout a typed binding, made by inflating it or by binding a
 * view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryAssetTurnInfoBinding extends MarketDataBinding {
  protected IndustryAssetTurnInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, which returns this layout's binding rather than a plain
   * view.
   */
  public static IndustryAssetTurnInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_asset_turn_info, root, attachToRoot);
  }

  public static IndustryAssetTurnInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
