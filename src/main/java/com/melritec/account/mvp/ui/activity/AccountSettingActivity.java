/*
 * Builds the account settings menu on the shared form layout. With the input fields and the submit
 * button hidden, it adds one tappable text row per setting below the title, and each row opens its
 * own screen or a routed page.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.account.R;
import com.melritec.common.router.RouteTable;

/**
 * The member's account settings: the entries to the security and trade settings screens.
 */
public class AccountSettingActivity extends FormActivity {

    public static void start(Context context) {
        FormActivity.start(context, new Intent(context, AccountSettingActivity.class));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_setting_title);
        hideFields();
        submitButton.setVisibility(View.GONE);
        // The rows go into the title's parent, so the layout must keep the title directly inside a
        // LinearLayout or this cast fails. Rows appear in the order of the calls below.
        LinearLayout root = (LinearLayout) titleView.getParent();
        addEntry(root, R.string.account_login_biometric, () -> BiometricLoginSettingActivity.start(this));
        addEntry(root, R.string.account_set_password_title, () -> SetPasswordActivity.start(this, 1));
        addEntry(root, R.string.account_trade_setting, () -> RouteTable.instance.showTradeSetting().navigate());
        addEntry(root, R.string.account_commonly_used_phone, () -> UsedPhoneActivity.start(this));
        addEntry(root, R.string.account_phone, () -> RouteTable.instance.showVerifyMyPhone("change_mobile").navigate());
    }

    private void addEntry(LinearLayout root, int textRes, Runnable action) {
        TextView entry = new TextView(this);
        entry.setText(textRes);
        // Converts 14 dp to pixels. At density 2.0 each row gets 28 px above and below its text.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        entry.setPadding(0, padding, 0, padding);
        entry.setOnClickListener(v -> action.run());
        root.addView(entry);
    }

    /**
     * Left empty because initForm hides the submit button.
     */
    @Override
    protected void submit() {
    }

    @Override
    public String getPageId() {
        return "50016";
    }
}
