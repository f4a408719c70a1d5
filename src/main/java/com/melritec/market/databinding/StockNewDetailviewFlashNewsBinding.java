/*
 * Typed access to the stock_new_detailview_flash_news layout, which exposes no child views; the
 * binding is obtained by inflating the layout or by binding a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewFlashNewsBinding extends MarketDataBinding {
  protected StockNewDetailviewFlashNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewFlashNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_flash_news, root, attachToRoot);
  }

  /**
   * Only views inflated from a data-binding layout are accepted; any other view makes the call
   * throw instead of returning.
   */
  public static StockNewDetailviewFlashNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
