/*
 * Uses a switch on the form layout to turn biometric login on or off on the server, and mirrors
 * the result in AccountPreferences. The switch starts from the stored preference. Each tap calls
 * setEnabled, which checks the sensor, sends the new state and stores it only when the server
 * accepts it. A rejected or failed change turns the switch back through showChecked, which
 * detaches the listener so the revert sends no second request.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.melritec.account.AccountPreferences;
import com.melritec.account.R;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.biometric.BiometricUtils;

import java.util.Map;

import account.api.AccountApi;
import callback.RequestCallback2;

/** Turns logging in with the device's biometric sensor on or off. */
public class BiometricLoginSettingActivity extends FormActivity {

    /**
     * Kept in a field so that showChecked can detach and reattach the same listener.
     */
    private final CompoundButton.OnCheckedChangeListener switchListener = (button, checked) -> setEnabled(checked);

    public static void start(Context context) {
        FormActivity.start(context, new Intent(context, BiometricLoginSettingActivity.class));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_login_biometric);
        descView.setText(getString(R.string.common_enable_biometric_s, BiometricUtils.getBiometricName(this)));
        hideFields();
        submitButton.setVisibility(View.GONE);
        switchView.setVisibility(View.VISIBLE);
        // Set before the listener is attached, so showing the initial state sends nothing.
        switchView.setChecked(AccountPreferences.getInstance().isTouchIdEnabled());
        switchView.setOnCheckedChangeListener(switchListener);
    }

    /** Turns the switch without asking the server again, then listens to the member's taps anew. */
    private void showChecked(boolean checked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(switchListener);
    }

    private void setEnabled(boolean enabled) {
        // Only turning the setting on needs a sensor. Turning it off always goes to the server.
        if (enabled && !BiometricUtils.isSupported(this)) {
            showChecked(false);
            ToastUtils2.showToast(R.string.account_biometric_not_supported);
            return;
        }
        // Sends 1 to turn biometric login on and 0 to turn it off.
        AccountApi.api.setBioLoginSwitch(enabled ? 1 : 0).bindLifecycle(this).enqueue(new RequestCallback2<Map<String, String>>() {
            @Override
            public void onReqSuccess(Map<String, String> result) {
                AccountPreferences.getInstance().setTouchIdEnabled(enabled);
            }

            @Override
            public void onReqFailed(int code, String message) {
                // Puts the switch back to its state before the tap, without another request.
                showChecked(!enabled);
                ToastUtils2.showToast(message);
            }
        });
    }

    @Override
    protected void submit() {
    }

    @Override
    public String getPageId() {
        return "50014";
    }
}
