/*
 * Lets the user pick how long a trade password stays valid, from durations in seconds read from
 * tenant config or a built-in default. initParams fills durations and initViews inflates one
 * checkable row per entry in the same order, so the two lists share indices. Tapping a row checks
 * it at once and sends the value to the server. On success the value is stored locally and the
 * trade token is refreshed if one exists; on failure the checks are reset from the stored value.
 * onResume re-syncs the checks with the stored value each time the screen returns.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import account.api.AccountApi;
import callback.RequestCallback2;

@Route(path = "/mine/account/pwd_duration_setting")
public class TradePwdDurationSettingActivity extends SettingBaseActivity {

    /**
     * One row per duration, index i here matching index i in durations.
     */
    private List<CommonListItemView> itemViews = new ArrayList<>();
    /**
     * Trimmed duration strings as configured; refreshSelection matches against them as text, not
     * as numbers.
     */
    private List<String> durations = new ArrayList<>();

    /**
     * Progress stays up until one of the success or failure branches dismisses it; the request is
     * bound to this activity's lifecycle.
     */
    private void saveExpiresIn(String expiresIn) {
        showProgress();
        AccountApi.api
                .updateAccountSetting("trade_expires_in", expiresIn)
                .bindLifecycle(this)
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String paramT) {
                        // expiresIn comes straight from durations, so a non-integer config entry
                        // would make Integer.parseInt throw NumberFormatException here.
                        AccountHelper.setTradeExpiresIn(Integer.parseInt(expiresIn));
                        TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
                        // The routed service can be null; each branch still dismisses the
                        // progress.
                        if (tradeService != null) {
                            // Refresh the trade token so the new duration takes effect
                            if (tradeService.hasToken()) {
                                tradeService.refreshToken(new TradeService.TradeCallback() {
                                    @Override
                                    public void onFail(String code) {
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        dismissProgress();
                                    }
                                }, true);

                            } else {
                                dismissProgress();
                            }
                        } else {
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onReqFailed(int errCode, String msg) {
                        // Undoes the check set in onOptionClick by re-checking the row for the
                        // value still stored.
                        refreshSelection();
                        dismissProgress();
                    }
                });
    }

    private void selectOption(int position) {
        // Covers -1 from indexOf when the stored value is not among the options; the rows are then
        // left as they are.
        if (position < 0 || position >= itemViews.size()) {
            return;
        }
        // Exactly one row ends up checked.
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).getCheckBox().setChecked(i == position);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TradePwdDurationSettingActivity.class);
        context.startActivity(intent);
    }

    private void refreshSelection() {
        // Example: a stored value of 7200 becomes "7200", index 1 with the default options; a
        // config entry written as "07200" would not match it.
        int value = AccountHelper.getTradeExpiresIn();
        int position = durations.indexOf(value + "");
        selectOption(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_trade_pwd_duration;
    }

    @Override
    protected void initParams() {
        // The value is expected to be a comma-separated list of seconds.
        String validityOptions = TenantConfigManager.getInstance().getResolvedUrl("trade_password_validity_option");
        // Fallback durations in seconds
        if (TextUtils.isEmpty(validityOptions)) {
            validityOptions = "1800,7200,14400";
        }
        // For example, "1800, 7200" yields "1800" and "7200" after trimming. split drops trailing
        // empty pieces, but an inner empty piece as in "1800,,7200" stays as an empty entry.
        String[] split = validityOptions.split(",");
        for (String splitItem : split) {
            durations.add(splitItem.trim());
        }
    }

    @Override
    protected void initViews() {
        setPageTitle(R.string.account_trade_pwd_duration);
        LinearLayout layout = findViewById(R.id.item_root);
        for (int i = 0; i < durations.size(); i++) {
            // Inflated without a parent so the params passed to addView set the row size.
            View item = LayoutInflater.from(this).inflate(R.layout.account_activity_trade_pwd_duration_item, null, false);
            CommonListItemView itemDuration = item.findViewById(R.id.item_duration);
            // The string is parsed to a number and formatted with the plural hour and minute
            // strings.
            itemDuration.setText(DateUtils.formatDuration(NumberUtils.parseNumber(durations.get(i)), getString(R.string.common_hour_number_plural), getString(R.string.common_minute_number_plural)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.account_common_list_item_height));
            itemViews.add(itemDuration);
            layout.addView(item, params);
            // Final copy of the loop index for the click lambda.
            final int position = i;
            itemDuration.setOnClickListener(v -> onOptionClick(position, v));

        }
        // Applied once after every row exists, so the style covers the whole group.
        CommonListItemView.applyGroupStyle(null, true, DensityUtils.dp2px(8.0F), itemViews);

    }

    /**
     * Returns true so SettingBaseActivity's trade-token check applies to this screen.
     */
    @Override
    protected boolean needCheckTradeToken() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews on first show too, so the initial check comes from here.
        refreshSelection();
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @SensorsDataInstrumented
    private void onOptionClick(int position, View v) {
        selectOption(position);
        saveExpiresIn(durations.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
