/*
 * Holds direct references to the watchlist settings views, each looked up once by id when the
 * binding is built; DataBinderMapperImpl creates it for this layout. Every binding hook below is a
 * no-op, because no variables or observable fields are bound. The binding therefore never
 * schedules or runs updates, and callers must set view state themselves.
 */
package com.melritec.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melritec.account.R;
import com.melritec.account.ui.NameCodeSampleView;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.uiLib.CustomTitleBar;

/** Binding of account_fragment_watchlist_setting_main (the watchlist settings); binds no variables. */
public class AccountFragmentWatchlistSettingMainBinding extends ViewDataBinding {
    public final CustomTitleBar titleBar;
    public final TextView tvStyleCompact;
    public final TextView tvStyleRegular;
    public final NameCodeSampleView sampleCodeDown;
    public final NameCodeSampleView sampleCodeUp;
    public final CommonListItemView itemStockIconSetting;
    public final CommonListItemView itemHoldingSwitch;
    public final CommonListItemView itemStockHoldingSetting;
    public final CommonListItemView itemOptionClearSetting;
    public final CommonListItemView itemFollowListSetting;
    public final CommonListItemView itemStockHeaderDataSetting;
    public final CommonListItemView itemPushSwitch;
    public final TextView watchlistTradeTitle;
    public final CommonListItemView itemSubscribeOrderStock;

    public AccountFragmentWatchlistSettingMainBinding(View root) {
        // Passes no binding component and a local field count of zero, so no observable fields are
        // tracked and onFieldChange is never given anything to react to.
        super((Object) null, root, 0);
        // None of these lookups is checked: an id missing from the layout leaves its field null,
        // and the failure surfaces only as a NullPointerException where that field is later used.
        titleBar = root.findViewById(R.id.title_bar);
        tvStyleCompact = root.findViewById(R.id.tv_style_compact);
        tvStyleRegular = root.findViewById(R.id.tv_style_regular);
        sampleCodeDown = root.findViewById(R.id.sample_code_down);
        sampleCodeUp = root.findViewById(R.id.sample_code_up);
        itemStockIconSetting = root.findViewById(R.id.item_stock_icon_setting);
        itemHoldingSwitch = root.findViewById(R.id.item_holding_switch);
        itemStockHoldingSetting = root.findViewById(R.id.item_stock_holding_setting);
        itemOptionClearSetting = root.findViewById(R.id.item_option_clear_setting);
        itemFollowListSetting = root.findViewById(R.id.item_follow_list_setting);
        itemStockHeaderDataSetting = root.findViewById(R.id.item_stock_header_data_setting);
        itemPushSwitch = root.findViewById(R.id.item_push_switch);
        watchlistTradeTitle = root.findViewById(R.id.watchlist_trade_title);
        itemSubscribeOrderStock = root.findViewById(R.id.item_subscribe_order_stock);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has any work to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
