/*
 * Abstract binding type for the dialog_industry_concept_share layout, produced either by inflating
 * that layout or by binding a view inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogIndustryConceptShareBinding extends MarketDataBinding {
  protected DialogIndustryConceptShareBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root gives the new views their layout params and receives them only if attachToRoot is true.
   */
  public static DialogIndustryConceptShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_industry_concept_share, root, attachToRoot);
  }

  public static DialogIndustryConceptShareBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
