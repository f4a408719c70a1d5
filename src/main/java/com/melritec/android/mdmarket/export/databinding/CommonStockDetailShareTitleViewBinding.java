/*
 * Entry points for the common_stock_detail_share_title_view layout binding. inflate builds the
 * layout and its binding and attaches it to root only when asked, while bind wraps a view that is
 * already inflated. Both defer to DataBindingUtil, which returns the binding class registered for
 * the layout.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.mdmarket.export.R;

public abstract class CommonStockDetailShareTitleViewBinding extends MdMarketExportDataBinding {
  protected CommonStockDetailShareTitleViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommonStockDetailShareTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_stock_detail_share_title_view, root, attachToRoot);
  }

  public static CommonStockDetailShareTitleViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
