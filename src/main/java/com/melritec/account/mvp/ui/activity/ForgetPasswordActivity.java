/*
 * Resets the trade password on the form layout. It shows the two numeric trade password fields and
 * validates them with isTradePasswordEntered. It then passes the first entry, with the
 * verification credentials from the intent, to ResetPasswordPresenter, choosing the email or phone
 * path by the byEmail extra. The presenter answers through NetworkContext.View, either closing
 * this page or sending the member to the welcome login.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.melritec.account.mvp.presenter.ResetPasswordPresenter;
import com.melritec.account.mvp.presenter.ResetPasswordPresenterFactory;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.NetworkContext;
import event.FinishActivitiesEvent;

/**
 * A new trade password (six digits, entered twice) after a forgotten one: with the proof of the
 * phone's code (or of the email's, byEmail) the server resets it (ResetPasswordPresenter).
 */
@BindEventBus
public class ForgetPasswordActivity extends FormActivity implements NetworkContext.View {

    private ResetPasswordPresenter presenter;

    public static void start(Context context, String verifyCredentials, boolean byEmail) {
        // Both extras are read back in submit. byEmail defaults to false there, so a missing extra
        // takes the phone path.
        FormActivity.start(context, new Intent(context, ForgetPasswordActivity.class)
                .putExtra("verifyCredentials", verifyCredentials).putExtra("byEmail", byEmail));
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Assigned to the base class's mPresenter as well, while this typed field lets submit call
        // the reset methods directly.
        presenter = ResetPasswordPresenterFactory.newInstance();
        mPresenter = presenter;
    }

    @Override
    protected void initForm() {
        useTradePasswordFields();
    }

    @Override
    protected void submit() {
        // Stops on a bad entry; isTradePasswordEntered has already shown the reason.
        if (!isTradePasswordEntered()) {
            return;
        }
        String verifyCredentials = getIntent().getStringExtra("verifyCredentials");
        if (getIntent().getBooleanExtra("byEmail", false)) {
            // Only the first entry is sent, because the second only confirms it.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50022";
    }
}
