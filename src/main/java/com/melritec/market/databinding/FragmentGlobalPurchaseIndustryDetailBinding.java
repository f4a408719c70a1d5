package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentGlobalPurchaseIndustryDetailBinding extends MarketDataBinding {
  protected FragmentGlobalPurchaseIndustryDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentGlobalPurchaseIndustryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_global_purchase_industry_detail, root, attachToRoot);
  }

  public static FragmentGlobalPurchaseIndustryDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
