package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcMarketNotionBoardBinding extends MarketDataBinding {
  protected AcMarketNotionBoardBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static AcMarketNotionBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_notion_board, root, attachToRoot);
  }

  public static AcMarketNotionBoardBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
