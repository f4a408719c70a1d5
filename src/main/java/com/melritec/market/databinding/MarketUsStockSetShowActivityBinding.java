/*
 * Binding for the market_us_stock_set_show_activity layout. It holds typed references to a title
 * bar, three list item views and an image view, all resolved by id once in the constructor, and it
 * offers three static factories for inflating or binding that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.market.R;

public abstract class MarketUsStockSetShowActivityBinding extends MarketDataBinding {
  public final CustomTitleBar customTitleBar;

  public final CommonListItemView itemHide;

  public final CommonListItemView itemShowMerge;

  public final CommonListItemView itemShowPage;

  public final ImageView ivShow;

  protected MarketUsStockSetShowActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    // The parent constructor runs first, so the root is fully set up before the final fields below
    // are filled in.
    super(bindingComponent, root, localFieldCount);
    // findViewById returns null when the layout has no view with the given id, so each of these
    // final fields can be null and will never change afterwards.
    customTitleBar = root.findViewById(R.id.custom_title_bar);
    itemHide = root.findViewById(R.id.item_hide);
    itemShowMerge = root.findViewById(R.id.item_show_merge);
    itemShowPage = root.findViewById(R.id.item_show_page);
    ivShow = root.findViewById(R.id.iv_show);
  }

  public static MarketUsStockSetShowActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_us_stock_set_show_activity, root, attachToRoot);
  }

  public static MarketUsStockSetShowActivityBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root's layout attributes are not
    // resolved against any parent and the view is left unattached.
    return inflate(inflater, null, false);
  }

  public static MarketUsStockSetShowActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
