/*
 * Typed binding for the act_topic_stock_detail layout that, unlike the bindings with no fields,
 * holds twenty final references to views inside it. The constructor first forwards its arguments
 * to CommentDataBinding and then looks up each field once by id under root, so every field is set
 * before a subclass constructor body runs. Callers get an instance through the static inflate or
 * bind, both of which go through DataBindingUtil rather than calling the constructor directly.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.melritec.libcomment.R;
import com.melritec.libcomment.ui.widget.chart.TopicKlineLayout;
import com.melritec.libcomment.ui.widget.chart.TopicKlineView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActTopicStockDetailBinding extends CommentDataBinding {
  public final View titleBarLayout;
  public final ImageView titleBarBack;
  public final View layoutStockInfo;
  public final TextView tvMarket;
  public final TextView tvStockName;
  public final TextView tvLastDone;
  public final TextView tvChangeRate;
  public final TextView titleBarCondition;
  public final View titleBarSpace;
  public final ImageView titleBarShare;
  public final TopicKlineLayout klineLayout;
  public final TopicKlineView klineView;
  public final TextView tvStartDate;
  public final TextView tvEndDate;
  public final ImageView ivTrendStatus;
  public final TextView tvTopicDate;
  public final TextView tvTopicCount;
  public final SmartRefreshLayout refreshLayout;
  public final EpoxyRecyclerView rvStockTopic;
  public final View loadingView;

  /**
   * Each lookup uses the generic findViewById, so a view whose class differs from the field type
   * throws ClassCastException here, and an id absent from the layout leaves that final field null
   * for the life of the binding.
   */
  protected ActTopicStockDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    titleBarLayout = root.findViewById(R.id.title_bar_layout);
    titleBarBack = root.findViewById(R.id.title_bar_back);
    layoutStockInfo = root.findViewById(R.id.layout_stock_info);
    tvMarket = root.findViewById(R.id.tv_market);
    tvStockName = root.findViewById(R.id.tv_stock_name);
    tvLastDone = root.findViewById(R.id.tv_last_done);
    tvChangeRate = root.findViewById(R.id.tv_change_rate);
    titleBarCondition = root.findViewById(R.id.title_bar_condition);
    titleBarSpace = root.findViewById(R.id.title_bar_space);
    titleBarShare = root.findViewById(R.id.title_bar_share);
    klineLayout = root.findViewById(R.id.kline_layout);
    klineView = root.findViewById(R.id.kline_view);
    tvStartDate = root.findViewById(R.id.tv_start_date);
    tvEndDate = root.findViewById(R.id.tv_end_date);
    ivTrendStatus = root.findViewById(R.id.iv_trend_status);
    tvTopicDate = root.findViewById(R.id.tv_topic_date);
    tvTopicCount = root.findViewById(R.id.tv_topic_count);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    rvStockTopic = root.findViewById(R.id.rv_stock_topic);
    loadingView = root.findViewById(R.id.loading_view);
  }

  /**
   * The generic result is cast to this type on return; with attachToRoot false, root only supplies
   * layout params for the new view.
   */
  public static ActTopicStockDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_topic_stock_detail, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; a view not inflated from a binding
   * layout makes DataBindingUtil throw.
   */
  public static ActTopicStockDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
