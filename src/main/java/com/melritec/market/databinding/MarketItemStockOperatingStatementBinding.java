package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockOperatingStatementBinding extends MarketDataBinding {
  protected MarketItemStockOperatingStatementBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketItemStockOperatingStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_operating_statement, root, attachToRoot);
  }

  public static MarketItemStockOperatingStatementBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
