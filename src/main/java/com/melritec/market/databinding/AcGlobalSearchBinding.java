package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcGlobalSearchBinding extends MarketDataBinding {
  protected AcGlobalSearchBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static AcGlobalSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_global_search, root, attachToRoot);
  }

  public static AcGlobalSearchBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
