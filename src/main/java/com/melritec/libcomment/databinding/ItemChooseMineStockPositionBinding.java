/*
 * Abstract binding for R.layout.item_choose_mine_stock_position with no view fields; inflate and
 * bind defer to DataBindingUtil and return its result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemChooseMineStockPositionBinding extends CommentDataBinding {
  protected ItemChooseMineStockPositionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemChooseMineStockPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_choose_mine_stock_position, root, attachToRoot);
  }

  /**
   * For a view already inflated from this layout; DataBindingUtil hands back a binding already
   * tied to that view instead of creating another.
   */
  public static ItemChooseMineStockPositionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
