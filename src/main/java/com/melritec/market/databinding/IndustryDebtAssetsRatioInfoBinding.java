/*
 * Gives the industry debt assets ratio info layout a typed binding, obtained by inflating the
 * layout or by binding an already inflated view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryDebtAssetsRatioInfoBinding extends MarketDataBinding {
  protected IndustryDebtAssetsRatioInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not attached.
   */
  public static IndustryDebtAssetsRatioInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_debt_assets_ratio_info, root, attachToRoot);
  }

  public static IndustryDebtAssetsRatioInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
