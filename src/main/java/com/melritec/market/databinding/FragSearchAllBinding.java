/*
 * Typed binding for the frag_search_all layout that also exposes its RecyclerView, looked up once
 * when the binding is built.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.market.R;

public abstract class FragSearchAllBinding extends MarketDataBinding {
  /**
   * Holds the view with id recycle_view_all; findViewById returns null if the layout lacks it.
   */
  public final RecyclerView recycleViewAll;

  protected FragSearchAllBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    recycleViewAll = root.findViewById(R.id.recycle_view_all);
  }

  /**
   * A null root gives a detached view.
   */
  public static FragSearchAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_search_all, root, attachToRoot);
  }

  public static FragSearchAllBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
