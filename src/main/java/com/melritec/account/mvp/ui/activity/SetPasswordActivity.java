/*
 * Sets a new login password that is entered twice in fields FormActivity provides. submit checks
 * the two entries, then sends the encrypted password in one of two ways: with the verification
 * proof the screen was started with, or with the captcha results it carries, packed in a
 * CaptchaBody. Either request is tied to the activity's lifecycle and gets finishOnSuccess, with
 * the success text, as its callback.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melritec.account.R;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.utils.ToastUtils2;

import java.util.HashMap;

import com.melritec.core.uitls.ActivityKeyUtils;

import account.api.AccountApi;

/**
 * Sets the login password (entered twice): with the credentials of a passed verification when the
 * screen has them, else with the captcha result it was opened with.
 */
public class SetPasswordActivity extends FormActivity {

    public static void start(Context context, int type) {
        FormActivity.start(context, new Intent(context, SetPasswordActivity.class).putExtra("type", type));
    }

    /**
     * Opens the screen in the proof path: a non-empty verifyCredentials makes submit skip the
     * captcha body.
     */
    public static void start(Context context, int type, String account, int regionCode, String verifyCredentials) {
        FormActivity.start(context, new Intent(context, SetPasswordActivity.class).putExtra("type", type)
                .putExtra("account", account).putExtra("regionCode", regionCode).putExtra("verifyCredentials", verifyCredentials));
    }

    /** After a captcha or a one-pass check: its result goes with the new password. */
    public static void startWithCaptcha(Context context, int type, String geeValidate, String onepassToken, String feedback) {
        // Only the two captcha results go into the intent; submit adds each to the body only when
        // it is non-empty.
        FormActivity.start(context, new Intent(context, SetPasswordActivity.class).putExtra("type", type)
                .putExtra("geeValidate", geeValidate).putExtra("onepassToken", onepassToken));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_set_password_title);
        usePasswordFields(R.string.account_input_new_password, R.string.account_input_password_again);
    }

    @Override
    protected void submit() {
        // Order matters: the empty check comes first, so two empty entries are reported as missing
        // rather than passing the match test.
        if (TextUtils.isEmpty(first())) {
            ToastUtils2.showToast(R.string.account_input_new_password);
            return;
        }
        if (!first().equals(second())) {
            ToastUtils2.showToast(R.string.account_password_not_same);
            return;
        }
        // A proof, when present, wins: the return below keeps the captcha extras from being used
        // even if both were passed.
        String credentials = getIntent().getStringExtra("verifyCredentials");
        if (!TextUtils.isEmpty(credentials)) {
            AccountApi.api.setPasswordByCredentials(ActivityKeyUtils.encrypt(first()), credentials).bindLifecycle(this)
                    .enqueue(finishOnSuccess(R.string.account_set_success));
            return;
        }
        // With neither captcha extra set, the body is sent with nothing added.
        CaptchaBody body = new CaptchaBody();
        String geeValidate = getIntent().getStringExtra("geeValidate");
        if (!TextUtils.isEmpty(geeValidate)) {
            body.geetest = new CaptchaBody.GeeTestBean(1, "", geeValidate);
        }
        String onepassToken = getIntent().getStringExtra("onepassToken");
        if (!TextUtils.isEmpty(onepassToken)) {
            body.onepass = new CaptchaBody.OnepassBean(onepassToken);
        }
        AccountApi.api.setPassword("", ActivityKeyUtils.encrypt(first()), body.toMap()).bindLifecycle(this)
                .enqueue(finishOnSuccess(R.string.account_set_success));
    }

    @Override
    public String getPageId() {
        return "50011";
    }
}
