/*
 * Abstract binding for R.layout.frag_stock_current_position with no view fields of its own; both
 * static methods hand creation to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragStockCurrentPositionBinding extends CommentDataBinding {
  protected FragStockCurrentPositionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params and the caller adds the view.
   */
  public static FragStockCurrentPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_stock_current_position, root, attachToRoot);
  }

  public static FragStockCurrentPositionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
