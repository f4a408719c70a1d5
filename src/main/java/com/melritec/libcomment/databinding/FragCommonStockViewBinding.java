/*
 * Typed binding for the frag_common_stock_view layout. Its factories inflate the layout or wrap an
 * existing view, returning this abstract type while DataBindingUtil builds the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragCommonStockViewBinding extends CommentDataBinding {
  protected FragCommonStockViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, the returned root view is not in root and must be attached by the
   * caller.
   */
  public static FragCommonStockViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_common_stock_view, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragCommonStockViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
