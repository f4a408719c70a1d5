/*
 * Typed binding for the frag_transaction layout that looks up fourteen views by id when it is
 * built and holds three settable values: a TransactionViewModel, a
 * UsBeforeAfterTransactionViewModel and a Boolean. Callers create it through inflate or bind, then
 * pass data in with the setters. The views stay fixed once found, while the three values can be
 * replaced at any time.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.common.uiLib.indicate.SwitchIndicator;
import com.melritec.market.R;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;
import com.melritec.market.mvvm.viewmodel.UsBeforeAfterTransactionViewModel;

public abstract class FragTransactionBinding extends MarketDataBinding {
  /**
   * Each view field is final and filled once in the constructor; findViewById returns null for any
   * id missing from the inflated layout.
   */
  public final FrameLayout flTitle;
  public final ImageView ivBack;
  public final ImageView ivRefresh;
  public final SwitchIndicator switchIndicator;
  public final TextView tvTransactionStatistics;
  public final TextView tvTransactionTrade;
  public final TextView tvTransactionLastDone;
  public final TextView tvTransactionRise;
  public final TextView tvTransactionPrice;
  public final TextView tvTransactionPreClose;
  public final TextView tvTransactionPreClosePrice;
  public final View vPreCloseLine;
  public final FrameLayout groupTransactionDetail;
  public final FrameLayout groupTransactionStatistics;

  /**
   * mData, mAfterData and mIsVAHK start as null until their setters run.
   */
  protected TransactionViewModel mData;
  protected UsBeforeAfterTransactionViewModel mAfterData;
  /**
   * Boxed Boolean, so null is a possible value distinct from false.
   */
  protected Boolean mIsVAHK;

  protected FragTransactionBinding(Object bindingComponent, View root, int localFieldCount) {
    // The superclass constructor must run first; the lookups below search the whole tree under
    // root.
    super(bindingComponent, root, localFieldCount);
    flTitle = root.findViewById(R.id.fl_title);
    ivBack = root.findViewById(R.id.iv_back);
    ivRefresh = root.findViewById(R.id.iv_refresh);
    switchIndicator = root.findViewById(R.id.switch_indicator);
    tvTransactionStatistics = root.findViewById(R.id.tv_transaction_statistics);
    tvTransactionTrade = root.findViewById(R.id.tv_transaction_trade);
    tvTransactionLastDone = root.findViewById(R.id.tv_transaction_last_done);
    tvTransactionRise = root.findViewById(R.id.tv_transaction_rise);
    tvTransactionPrice = root.findViewById(R.id.tv_transaction_price);
    tvTransactionPreClose = root.findViewById(R.id.tv_transaction_pre_close);
    tvTransactionPreClosePrice = root.findViewById(R.id.tv_transaction_pre_close_price);
    vPreCloseLine = root.findViewById(R.id.v_pre_close_line);
    groupTransactionDetail = root.findViewById(R.id.group_transaction_detail);
    groupTransactionStatistics = root.findViewById(R.id.group_transaction_statistics);
  }

  public void setData(TransactionViewModel data) {
    // Only stores the reference; this setter requests no rebind of its own.
    mData = data;
  }

  public TransactionViewModel getData() {
    return mData;
  }

  public void setAfterData(UsBeforeAfterTransactionViewModel afterData) {
    mAfterData = afterData;
  }

  public UsBeforeAfterTransactionViewModel getAfterData() {
    return mAfterData;
  }

  public void setIsVAHK(Boolean isVAHK) {
    // Any Boolean, including null, is kept as given.
    mIsVAHK = isVAHK;
  }

  public Boolean getIsVAHK() {
    return mIsVAHK;
  }

  public static FragTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree under root.
    return DataBindingUtil.inflate(inflater, R.layout.frag_transaction, root, attachToRoot);
  }

  public static FragTransactionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
