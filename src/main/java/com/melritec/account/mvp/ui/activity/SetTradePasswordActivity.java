package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import com.melritec.account.R;
import com.melritec.common.utils.ToastUtils2;

import account.api.AccountApi;

/** Sets the trade password (six digits, entered twice), after the member's identity was verified. */
public class SetTradePasswordActivity extends FormActivity {

    public static void start(Context context, int type) {
        FormActivity.start(context, new Intent(context, SetTradePasswordActivity.class).putExtra("type", type));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_set_trade_password_title);
        usePasswordFields(R.string.account_input_trade_password, R.string.account_input_password_again);
        firstInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        secondInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void submit() {
        if (first().length() != 6 || !TextUtils.isDigitsOnly(first())) {
            ToastUtils2.showToast(R.string.account_input_trade_password);
            return;
        }
        if (!first().equals(second())) {
            ToastUtils2.showToast(R.string.account_password_not_same);
            return;
        }
        AccountApi.api.setTradePassword(first(), getIntent().getStringExtra("verifyCredentials")).bindLifecycle(this)
                .enqueue(finishOnSuccess(R.string.account_set_success));
    }

    @Override
    public String getPageId() {
        return "50012";
    }
}
