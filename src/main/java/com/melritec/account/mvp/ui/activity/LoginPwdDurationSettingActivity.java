/*
 * Shows the login password validity choices as a radio group added below the title, with the
 * fields and the submit button hidden. Tapping an option saves its day count right away through
 * AccountSettings, so there is no submit step.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melritec.account.R;
import com.melritec.account.utils.AccountSettings;

/**
 * How long the login password stays valid before it must be changed: 30, 90 or 180 days, or
 * without end. The choice is kept on the server.
 */
public class LoginPwdDurationSettingActivity extends FormActivity {

    /**
     * 0 is shown with the forever label. The other values use the days plural; for example, 90 is
     * passed as both the count and the format argument.
     */
    private static final int[] DAYS = {30, 90, 180, 0};
    private static final String KEY = "login_password_duration";

    public static void start(Context context) {
        FormActivity.start(context, new Intent(context, LoginPwdDurationSettingActivity.class));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_login_pwd_duration_title);
        hideFields();
        submitButton.setVisibility(View.GONE);
        RadioGroup group = new RadioGroup(this);
        for (int days : DAYS) {
            RadioButton option = new RadioButton(this);
            // Each button needs its own id for the RadioGroup to keep only one checked.
            option.setId(View.generateViewId());
            option.setText(days == 0 ? getString(R.string.account_duration_forever)
                    : getResources().getQuantityString(R.plurals.account_duration_days, days, days));
            // Saved as a string, such as "180" or "0". The stored value is not read back here, so
            // no option starts checked.
            option.setOnClickListener(v -> AccountSettings.save(KEY, String.valueOf(days)));
            group.addView(option);
        }
        ((LinearLayout) titleView.getParent()).addView(group);
    }

    @Override
    protected void submit() {
    }

    @Override
    public String getPageId() {
        return "50017";
    }
}
