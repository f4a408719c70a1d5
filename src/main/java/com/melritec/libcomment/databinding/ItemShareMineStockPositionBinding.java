/*
 * Abstract binding for R.layout.item_share_mine_stock_position with no view fields; inflate and
 * bind defer to DataBindingUtil and return its result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemShareMineStockPositionBinding extends CommentDataBinding {
  protected ItemShareMineStockPositionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view joins root; with false the caller attaches it and
   * root only supplies layout params.
   */
  public static ItemShareMineStockPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_share_mine_stock_position, root, attachToRoot);
  }

  public static ItemShareMineStockPositionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
