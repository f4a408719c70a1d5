/*
 * Binding for the ac_global_search layout that exposes its search field, cancel text, history list
 * and result container as fields, and is obtained by inflating the layout or binding an inflated
 * view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcGlobalSearchBinding extends MarketDataBinding {
  public final EditText etSearch;
  public final TextView tvCancel;
  public final LinearLayout llSearchHistory;
  public final FrameLayout flSearchResult;

  protected AcGlobalSearchBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // The views are looked up by id once, at construction, so each field is null if the layout has
    // no view with that id.
    etSearch = root.findViewById(R.id.et_search);
    tvCancel = root.findViewById(R.id.tv_cancel);
    llSearchHistory = root.findViewById(R.id.ll_search_history);
    flSearchResult = root.findViewById(R.id.fl_search_result);
  }

  public static AcGlobalSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_global_search, root, attachToRoot);
  }

  /**
   * The view must come from ac_global_search; DataBindingUtil.bind returns the binding already on
   * it or creates one.
   */
  public static AcGlobalSearchBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
