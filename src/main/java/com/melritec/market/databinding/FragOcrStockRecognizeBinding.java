/*
 * Typed binding for the frag_ocr_stock_recognize layout; DataBindingUtil does the work in both
 * factories, inflating the layout in one and binding an existing view in the other.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragOcrStockRecognizeBinding extends MarketDataBinding {
  protected FragOcrStockRecognizeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragOcrStockRecognizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_ocr_stock_recognize, root, attachToRoot);
  }

  /**
   * The view must come from that layout.
   */
  public static FragOcrStockRecognizeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
