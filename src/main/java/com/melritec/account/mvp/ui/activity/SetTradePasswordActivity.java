package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.melritec.account.R;

import account.api.AccountApi;

/** Sets the trade password (six digits, entered twice), after the member's identity was verified. */
public class SetTradePasswordActivity extends FormActivity {

    public static void start(Context context, int type) {
        FormActivity.start(context, new Intent(context, SetTradePasswordActivity.class).putExtra("type", type));
    }

    @Override
    protected void initForm() {
        useTradePasswordFields();
    }

    @Override
    protected void submit() {
        if (!isTradePasswordEntered()) {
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
