/*
 * Abstract binding type for the dialog_stock_grade_share_content layout, produced either by
 * inflating the layout or by binding a view inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockGradeShareContentBinding extends MarketDataBinding {
  protected DialogStockGradeShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil's generic result is cast to this type, which holds while the layout id maps to
   * a subclass of it.
   */
  public static DialogStockGradeShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_grade_share_content, root, attachToRoot);
  }

  public static DialogStockGradeShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
