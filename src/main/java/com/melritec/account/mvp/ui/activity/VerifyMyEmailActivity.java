/*
 * Shows the email address a verification code will be sent to, masked, and has
 * ChangeEmailPresenter send the code when the member taps the button. initParams settles the
 * address before initViews uses it. It tries the email extra first, then the decoded email_cipher
 * extra, then the address AccountHelper holds. The send button is handed to the presenter's
 * GeeTest setup before its click listener is set, and a tap passes the type extra along with the
 * address.
 */
package com.melritec.account.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.presenter.ChangeEmailPresenter;
import com.melritec.account.utils.AccountFormatUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import codec.EncodeUtils;
import event.FinishActivitiesEvent;

/**
 * Verifies the member's own email (/mine/account/verify_email) before the change type names (e.g.
 * set_trade_password_email): the address (email, or read from email_cipher) is shown masked, and
 * past the captcha a code goes to it.
 */
@BindEventBus
@Route(path = "/mine/account/verify_email")
public class VerifyMyEmailActivity extends FBaseTrackActivity<ChangeEmailPresenter> {

    private String email;

    @Override
    protected int getLayoutId() {
        // This is the phone screen's layout; here tv_phone holds the masked email.
        return R.layout.account_activity_verify_my_phone;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // The presenter is created directly here; nothing is taken from the AppComponent.
        mPresenter = new ChangeEmailPresenter();
    }

    @Override
    protected void initParams() {
        email = getIntent().getStringExtra("email");
        if (TextUtils.isEmpty(email)) {
            // This runs only when the plain email extra is null or empty.
            email = EncodeUtils.decodeBase(getIntent().getStringExtra("email_cipher"));
        }
        if (TextUtils.isEmpty(email)) {
            // This is the last fallback, used when neither extra gave an address.
            email = AccountHelper.getEmail();
        }
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_phone)).setText(AccountFormatUtils.maskAccount(email));
        Button send = findViewById(R.id.btn_send_code);
        mPresenter.startGeeTest(this, send, "VerifyMyEmailActivity");
        // The type extra is read at tap time and is null if the screen was opened without it.
        send.setOnClickListener(v -> mPresenter.sendEmailVerificationCode(email, getIntent().getStringExtra("type")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50021";
    }

    @Override
    public String getControlValue() {
        return null;
    }
}
