package com.melritec.account.mvp.ui.activity;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.biometric.BiometricUtils;

import account.api.AccountApi;
import callback.RequestCallback2;

/**
 * Logs the last member in again with the device's biometric sensor. Without a usable sensor the
 * member logs in on the welcome screen instead.
 */
@Route(path = "/account/biometricLogin")
public class BiometricLoginActivity extends FormActivity {

    private static final int MODE_BIOMETRIC = 1;

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_login_biometric);
        hideFields();
        if (!BiometricUtils.isSupported(this)) {
            descView.setText(R.string.account_biometric_not_supported);
            submitButton.setOnClickListener(v -> {
                LoginUtils.startWelcome(this, -1);
                finish();
            });
            return;
        }
        descView.setText(getString(R.string.common_enable_biometric_s, BiometricUtils.getBiometricName(this)));
    }

    @Override
    protected void submit() {
        showProgress();
        AccountApi.api.loginByBio(MODE_BIOMETRIC).bindLifecycle(this).enqueue(new RequestCallback2<Login>() {
            @Override
            public void onReqSuccess(Login login) {
                dismissProgress();
                LoginUtils.handleLoginResult(BiometricLoginActivity.this, login, LoginUtils.CHANNEL_BIOMETRIC);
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
    public String getPageId() {
        return "50015";
    }
}
