/*
 * Typed access to the comment_activity_stock_financial_data_choose layout; both factories hand off
 * to DataBindingUtil and cast to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentActivityStockFinancialDataChooseBinding extends CommentDataBinding {
  protected CommentActivityStockFinancialDataChooseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params; if the layout resolves to another
   * binding type, the cast on return throws ClassCastException.
   */
  public static CommentActivityStockFinancialDataChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_activity_stock_financial_data_choose, root, attachToRoot);
  }

  /**
   * Returns any binding already tagged on the view, otherwise builds one from its layout.
   */
  public static CommentActivityStockFinancialDataChooseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
