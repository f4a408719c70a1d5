/*
 * Binding for R.layout.comment_profile_medal_setting that, besides the usual static factories,
 * exposes a title bar and nine CommonListItemView switches as public final fields. The protected
 * constructor resolves each view once by id under root, so callers read the fields directly
 * instead of calling findViewById. inflate and bind delegate to DataBindingUtil, which builds the
 * concrete class and so runs these lookups.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libcomment.R;

public abstract class CommentProfileMedalSettingBinding extends CommentDataBinding {
  /**
   * Assigned once in the constructor below and never changed, so each field stays tied to the
   * views of this root.
   */
  public final CustomTitleBar titleBar;
  public final CommonListItemView switchContent;
  public final CommonListItemView switchOrder;
  public final CommonListItemView switchStock;
  public final CommonListItemView switchStockRateOfReturn;
  public final CommonListItemView switchAssetsRateOfReturn;
  public final CommonListItemView switchInvestRateOfReturn;
  public final CommonListItemView switchDynamicWearStock;
  public final CommonListItemView switchDynamicWearStockRateOfReturn;
  public final CommonListItemView switchStockAmount;

  protected CommentProfileMedalSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Each field is filled by an id lookup under root; an id missing from the layout leaves that
    // field null, and the generic findViewById casts to the field's type, so a view of another
    // class throws ClassCastException here.
    titleBar = root.findViewById(R.id.title_bar);
    switchContent = root.findViewById(R.id.switch_content);
    switchOrder = root.findViewById(R.id.switch_order);
    switchStock = root.findViewById(R.id.switch_stock);
    switchStockRateOfReturn = root.findViewById(R.id.switch_stock_rate_of_return);
    switchAssetsRateOfReturn = root.findViewById(R.id.switch_assets_rate_of_return);
    switchInvestRateOfReturn = root.findViewById(R.id.switch_invest_rate_of_return);
    switchDynamicWearStock = root.findViewById(R.id.switch_dynamic_wear_stock);
    switchDynamicWearStockRateOfReturn = root.findViewById(R.id.switch_dynamic_wear_stock_rate_of_return);
    switchStockAmount = root.findViewById(R.id.switch_stock_amount);
  }

  public static CommentProfileMedalSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_medal_setting, root, attachToRoot);
  }

  public static CommentProfileMedalSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
