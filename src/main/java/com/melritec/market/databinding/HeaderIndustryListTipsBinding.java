/*
 * Gives the industry list tips header layout a typed binding, obtained either by inflation or by
 * binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderIndustryListTipsBinding extends MarketDataBinding {
  protected HeaderIndustryListTipsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static HeaderIndustryListTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_industry_list_tips, root, attachToRoot);
  }

  public static HeaderIndustryListTipsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
