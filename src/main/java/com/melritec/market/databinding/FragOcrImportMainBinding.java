/*
 * Typed binding for the frag_ocr_import_main layout, created by inflate for a new tree or by bind
 * for a view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragOcrImportMainBinding extends MarketDataBinding {
  protected FragOcrImportMainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated tree to root right away.
   */
  public static FragOcrImportMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_ocr_import_main, root, attachToRoot);
  }

  public static FragOcrImportMainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
