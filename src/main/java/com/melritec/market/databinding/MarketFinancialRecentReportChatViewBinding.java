/*
 * Abstract binding for one layout resource. Callers obtain it by inflating the layout or by
 * binding views already created from it, both through DataBindingUtil, which supplies the concrete
 * subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFinancialRecentReportChatViewBinding extends MarketDataBinding {
  protected MarketFinancialRecentReportChatViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the result is added to root. With false, root only lends layout params
   * and may be null.
   */
  public static MarketFinancialRecentReportChatViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_financial_recent_report_chat_view, root, attachToRoot);
  }

  /**
   * Repeated calls on the same root return the binding kept in its tag rather than creating
   * another.
   */
  public static MarketFinancialRecentReportChatViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
