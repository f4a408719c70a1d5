/*
 * Typed binding for the frag_stock_choose_position_list layout. Callers either inflate the layout
 * or wrap a view already inflated from it, and both factories return this abstract type while
 * DataBindingUtil provides the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragStockChoosePositionListBinding extends CommentDataBinding {
  protected FragStockChoosePositionListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated view joins root; when false, root only shapes layout
   * parameters and the caller attaches the view.
   */
  public static FragStockChoosePositionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_choose_position_list, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new hierarchy.
   */
  public static FragStockChoosePositionListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
