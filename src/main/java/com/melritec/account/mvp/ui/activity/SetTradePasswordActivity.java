/*
 * Collects the trade password through FormActivity's trade-password fields. It hands the first
 * entry, with the verifyCredentials proof from the start intent, to ResetPasswordPresenter. The
 * presenter then ends the page through finishPage or goToLogin.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.melritec.account.mvp.presenter.ResetPasswordPresenter;
import com.melritec.account.mvp.presenter.ResetPasswordPresenterFactory;
import com.melritec.common.di.component.AppComponent;

import contract.NetworkContext;

/**
 * Sets the trade password (six digits, entered twice) with the proof of the member's passed
 * verification (verifyCredentials): ResetPasswordPresenter sends it, marks the trade password set and
 * closes the verification pages.
 */
public class SetTradePasswordActivity extends FormActivity implements NetworkContext.View {

    private ResetPasswordPresenter presenter;

    public static void start(Context context, int type) {
        // Without a proof the extra is null, and submit passes that null on to the presenter.
        start(context, type, null);
    }

    public static void start(Context context, int type, String verifyCredentials) {
        FormActivity.start(context, new Intent(context, SetTradePasswordActivity.class).putExtra("type", type)
                .putExtra("verifyCredentials", verifyCredentials));
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        presenter = ResetPasswordPresenterFactory.newInstance();
        // The same object is stored twice: the typed field for calls made here, and mPresenter for
        // the base class.
        mPresenter = presenter;
    }

    @Override
    protected void initForm() {
        useTradePasswordFields();
    }

    @Override
    protected void submit() {
        // Nothing is sent unless both entries pass isTradePasswordEntered.
        if (!isTradePasswordEntered()) {
            return;
        }
        presenter.verifyEmailAndReset(first(), getIntent().getStringExtra("verifyCredentials"));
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
        return "50012";
    }
}
