/*
 * Abstract binding for R.layout.item_container_target_stock exposing no views; creation is
 * delegated to DataBindingUtil, which returns the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemContainerTargetStockBinding extends CommentDataBinding {
  protected ItemContainerTargetStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null and the returned view is left unattached.
   */
  public static ItemContainerTargetStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_container_target_stock, root, attachToRoot);
  }

  public static ItemContainerTargetStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
