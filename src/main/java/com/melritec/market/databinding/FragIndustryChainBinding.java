/*
 * Typed binding for the frag_industry_chain layout, obtained through inflate for new views or
 * through bind for views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustryChainBinding extends MarketDataBinding {
  protected FragIndustryChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The cast to this class is inferred from the return type; DataBindingUtil.inflate performs it
   * unchecked.
   */
  public static FragIndustryChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_chain, root, attachToRoot);
  }

  public static FragIndustryChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
