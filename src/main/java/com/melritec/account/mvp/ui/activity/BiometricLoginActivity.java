/*
 * Uses the form layout for logging in with the device's biometric sensor. initForm checks sensor
 * support first. Without a sensor, it replaces the submit button's click so the button opens the
 * welcome login and closes this screen. With a sensor, the button reaches submit, which runs the
 * biometric prompt. Once the key is ready, submit sends the biometric login request and hands the
 * result to LoginUtils.
 */
package com.melritec.account.mvp.ui.activity;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.uiLib.dialog.biometric.BiometricBaseDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.biometric.BiometricCallback;
import com.melritec.common.utils.biometric.BiometricOptions;
import com.melritec.common.utils.biometric.BiometricUtils;

import account.api.AccountApi;
import callback.RequestCallback2;

/**
 * Logs the last member in again with the device's biometric sensor. Without a usable sensor the
 * member logs in on the welcome screen instead.
 */
@Route(path = "/account/biometricLogin")
public class BiometricLoginActivity extends FormActivity {

    /**
     * Login mode value sent to loginByBio.
     */
    private static final int MODE_BIOMETRIC = 1;

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_login_biometric);
        hideFields();
        if (!BiometricUtils.isSupported(this)) {
            descView.setText(R.string.account_biometric_not_supported);
            // Replaces the listener that FormActivity set just before calling initForm, so submit
            // is not reached on devices without a usable sensor.
            submitButton.setOnClickListener(v -> {
                LoginUtils.startWelcome(this, -1);
                finish();
            });
            return;
        }
        descView.setText(getString(R.string.common_enable_biometric_s, BiometricUtils.getBiometricName(this)));
    }

    /** The login is sent only once the member's biometric has matched on this device. */
    @Override
    protected void submit() {
        BiometricUtils.authenticate(this, new BiometricCallback() {
            @Override
            public void onKeyReady(int errorCode) {
                showProgress();
                AccountApi.api.loginByBio(MODE_BIOMETRIC).bindLifecycle(BiometricLoginActivity.this).enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        dismissProgress();
                        LoginUtils.handleLoginResult(BiometricLoginActivity.this, login, LoginUtils.CHANNEL_BIOMETRIC);
                        // Closes this screen once the login result is handed over. On failure the
                        // screen stays open for another try.
                        finish();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        dismissProgress();
                        ToastUtils2.showToast(message);
                    }
                });
            }

            @Override
            public void onDialogShown(int errorCode, BiometricBaseDialog dialog, BiometricOptions options) {
            }

            @Override
            public void onBiometricFail(int errorCode) {
            }

            @Override
            public void onCancel(int errorCode) {
            }

            // Errors reported by the sensor are shown with their own message.
            @Override
            public void onError(int errorCode, int faceCode, CharSequence errString) {
                ToastUtils2.showToast(errString);
            }
        });
    }

    @Override
    public String getPageId() {
        return "50015";
    }
}
