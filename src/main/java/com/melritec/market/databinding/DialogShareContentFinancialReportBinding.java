/*
 * Abstract binding type for the dialog_share_content_financial_report layout that also exposes the
 * share image view, set once when the binding is constructed.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogShareContentFinancialReportBinding extends MarketDataBinding {
  /**
   * Looked up by id in the constructor; findViewById returns null when the root holds no view with
   * iv_share_image.
   */
  public final android.widget.ImageView ivShareImage;

  protected DialogShareContentFinancialReportBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    ivShareImage = root.findViewById(R.id.iv_share_image);
  }

  public static DialogShareContentFinancialReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_content_financial_report, root, attachToRoot);
  }

  public static DialogShareContentFinancialReportBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
