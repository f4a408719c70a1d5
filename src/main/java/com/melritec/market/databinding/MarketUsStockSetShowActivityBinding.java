package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketUsStockSetShowActivityBinding extends MarketDataBinding {
  protected MarketUsStockSetShowActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketUsStockSetShowActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_us_stock_set_show_activity, root, attachToRoot);
  }

  public static MarketUsStockSetShowActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
