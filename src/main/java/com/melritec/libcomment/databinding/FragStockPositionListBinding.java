/*
 * Abstract binding for R.layout.frag_stock_position_list with no view fields; inflate and bind
 * defer to DataBindingUtil and return its result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragStockPositionListBinding extends CommentDataBinding {
  protected FragStockPositionListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root may be null only when attachToRoot is false; then no parent layout params are applied to
   * the inflated view.
   */
  public static FragStockPositionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_position_list, root, attachToRoot);
  }

  public static FragStockPositionListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
