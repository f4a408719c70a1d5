/*
 * Abstract binding for R.layout.fragment_global_purchase_industry_detail that caches seven child
 * views as public final fields, each looked up once in the constructor.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.market.R;
import com.melritec.market.mvvm.ui.widget.GlobalHeatMapLayout;
import com.melritec.market.mvvm.ui.widget.ListEmptyView;

public abstract class FragmentGlobalPurchaseIndustryDetailBinding extends MarketDataBinding {
  /**
   * Each field holds whatever findViewById returned, so it stays null when the layout lacks that
   * id.
   */
  public final View rankTypeLayout;
  public final View rankNumLayout;
  public final TextView tvRankType;
  public final TextView tvRankNum;
  public final GlobalHeatMapLayout heatMapLayout;
  public final RecyclerView rvIndustry;
  public final ListEmptyView emptyView;

  protected FragmentGlobalPurchaseIndustryDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Each generic findViewById result is cast to its field's type, so an id placed on a different
    // widget class throws ClassCastException here.
    rankTypeLayout = root.findViewById(R.id.rank_type_layout);
    rankNumLayout = root.findViewById(R.id.rank_num_layout);
    tvRankType = root.findViewById(R.id.tv_rank_type);
    tvRankNum = root.findViewById(R.id.tv_rank_num);
    heatMapLayout = root.findViewById(R.id.heat_map_layout);
    rvIndustry = root.findViewById(R.id.rv_industry);
    emptyView = root.findViewById(R.id.empty_view);
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true.
   */
  public static FragmentGlobalPurchaseIndustryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_global_purchase_industry_detail, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentGlobalPurchaseIndustryDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
