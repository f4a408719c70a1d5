/*
 * Typed entry point to the stock_new_detailview_important_news layout with no view fields; the
 * binding comes from inflating the layout or from binding a view that was already inflated from
 * it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewImportantNewsBinding extends MarketDataBinding {
  protected StockNewDetailviewImportantNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller gets the root view back unattached and must add it to a
   * parent itself.
   */
  public static StockNewDetailviewImportantNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_important_news, root, attachToRoot);
  }

  public static StockNewDetailviewImportantNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
