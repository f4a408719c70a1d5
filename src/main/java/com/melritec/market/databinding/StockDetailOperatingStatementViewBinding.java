package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailOperatingStatementViewBinding extends MarketDataBinding {
  protected StockDetailOperatingStatementViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockDetailOperatingStatementViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_operating_statement_view, root, attachToRoot);
  }

  public static StockDetailOperatingStatementViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
