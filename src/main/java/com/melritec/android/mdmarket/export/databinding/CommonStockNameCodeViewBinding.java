/*
 * Entry points for the common_stock_name_code_view layout binding. inflate builds the layout and
 * its binding and attaches it to root only on request, while bind wraps a view that is already
 * inflated. Both defer to DataBindingUtil, which returns the binding class registered for the
 * layout.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.mdmarket.export.R;

public abstract class CommonStockNameCodeViewBinding extends MdMarketExportDataBinding {
  protected CommonStockNameCodeViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommonStockNameCodeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_stock_name_code_view, root, attachToRoot);
  }

  public static CommonStockNameCodeViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
