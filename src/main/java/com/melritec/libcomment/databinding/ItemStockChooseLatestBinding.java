/*
 * Abstract binding for R.layout.item_stock_choose_latest exposing no views; creation goes through
 * DataBindingUtil, which returns the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemStockChooseLatestBinding extends CommentDataBinding {
  protected ItemStockChooseLatestBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockChooseLatestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_choose_latest, root, attachToRoot);
  }

  /**
   * For a view already inflated from this layout; DataBindingUtil reuses the binding attached to
   * it when one exists instead of making another.
   */
  public static ItemStockChooseLatestBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
