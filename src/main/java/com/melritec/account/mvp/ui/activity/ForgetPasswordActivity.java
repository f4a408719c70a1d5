package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melritec.account.R;
import com.melritec.account.mvp.presenter.ResetPasswordPresenter;
import com.melritec.account.mvp.presenter.ResetPasswordPresenterFactory;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.utils.ToastUtils2;

import contract.NetworkContext;

/**
 * A new trade password (six digits, entered twice) after a forgotten one: with the proof of the
 * phone's code (or of the email's, byEmail) the server resets it (ResetPasswordPresenter).
 */
public class ForgetPasswordActivity extends FormActivity implements NetworkContext.View {

    private ResetPasswordPresenter presenter;

    public static void start(Context context, String verifyCredentials, boolean byEmail) {
        FormActivity.start(context, new Intent(context, ForgetPasswordActivity.class)
                .putExtra("verifyCredentials", verifyCredentials).putExtra("byEmail", byEmail));
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        presenter = ResetPasswordPresenterFactory.newInstance();
        mPresenter = presenter;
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
        String verifyCredentials = getIntent().getStringExtra("verifyCredentials");
        if (getIntent().getBooleanExtra("byEmail", false)) {
            presenter.verifyEmailAndReset(first(), verifyCredentials);
        } else {
            presenter.verifyPhoneAndReset(first(), verifyCredentials);
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void goToLogin() {
        WelcomeActivity.startWelcome(this);
        finish();
    }

    @Override
    public String getPageId() {
        return "50015";
    }
}
