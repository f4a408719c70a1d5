/*
 * Binds the item_stock_detail_operation layout and keeps direct references to its icon image and
 * name text. The constructor looks both views up once, and the two static factories create the
 * binding through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailOperationBinding extends MarketDataBinding {
  /**
   * Set once in the constructor from R.id.iv_icon.
   */
  public final ImageView ivIcon;

  /**
   * Set once in the constructor from R.id.tv_name.
   */
  public final TextView tvName;

  protected ItemStockDetailOperationBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // findViewById searches the root and its descendants and returns null when no view has that
    // ID, so either field can be null if the layout lacks the ID.
    ivIcon = root.findViewById(R.id.iv_icon);
    tvName = root.findViewById(R.id.tv_name);
  }

  public static ItemStockDetailOperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_operation, root, attachToRoot);
  }

  public static ItemStockDetailOperationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
