package com.melritec.account.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.ContactPresenterFactory;
import com.melritec.account.mvp.presenter.VerificationCodePresenter;
import com.melritec.account.utils.AccountFormatUtils;
import com.melritec.account.utils.LoginUtils;
import com.melritec.android.libui.textview.VerificationCodeEditText;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.VerificationCodeContract;
import event.FinishActivitiesEvent;
import eventbus.EventBusUtils;

/**
 * The code-entry page (/account/verificationCode): the code of the flow named by smsType goes to
 * the phone (mobile, countryCode) or email (email), sent by the page before (otpCodeSent) or by the
 * route's interceptor; a full code is checked, and the flow goes on with the proof the server gives.
 */
@BindEventBus
@Route(path = "/account/verificationCode")
public class VerificationCodeActivity extends FBaseTrackActivity<VerificationCodePresenter> implements VerificationCodeContract.View {

    private static final int CODE_LENGTH = 6;

    private String smsType;
    private String mobile;
    private int countryCode;
    private String email;
    private String challenge;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_verification_code;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        mPresenter = ContactPresenterFactory.newInstance();
    }

    @Override
    protected void initParams() {
        smsType = getIntent().getStringExtra("smsType");
        mobile = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getIntExtra("countryCode", 0);
        email = getIntent().getStringExtra("email");
        challenge = getIntent().getStringExtra("challenge");
        mPresenter.initParams(mobile, countryCode, challenge, smsType, email);
    }

    @Override
    protected void initViews() {
        TextView target = findViewById(R.id.tv_code_target);
        // the own number's checks (TOTP and others) name no contact: the code goes to the member's number
        String contact = !TextUtils.isEmpty(email) ? email : TextUtils.isEmpty(mobile) ? AccountHelper.getMobile() : mobile;
        target.setText(getString(R.string.account_verification_code_sent_to, AccountFormatUtils.maskAccount(contact)));
        TextView resend = findViewById(R.id.tv_resend);
        TextView voice = findViewById(R.id.tv_voice_code);
        VerificationCodeEditText codeInput = findViewById(R.id.et_verification_code);
        mPresenter.attachViews(this, resend, voice);
        mPresenter.setCodeInput(codeInput);
        resend.setOnClickListener(v -> mPresenter.sendVoiceCode("sms"));
        voice.setOnClickListener(v -> mPresenter.showNotReceiveDialog(false));
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH) {
                    checkCode(s.toString());
                }
            }
        });
        // The code is out: sent by the page before (otpCodeSent) or on the way here (LoginInterceptorImpl).
        mPresenter.startCountDown();
    }

    private boolean isEmailCode() {
        return !TextUtils.isEmpty(email);
    }

    /** A login logs in with the code; every other flow first trades the code for a proof. */
    private void checkCode(String code) {
        if ("login".equals(smsType) || "login_pwd".equals(smsType)) {
            mPresenter.loginByPhone(countryCode, mobile, code, challenge);
        } else if ("login_email".equals(smsType)) {
            mPresenter.loginByEmail(email, code, challenge);
        } else if ("third_login_bind_mobile".equals(smsType)) {
            mPresenter.bindThirdPlatformLogin(getIntent().getIntExtra("third_platform", -1), mobile, countryCode, code,
                    getIntent().getStringExtra("third_code"));
        } else if (isEmailCode()) {
            mPresenter.verifyCodeForAccount(code);
        } else {
            mPresenter.requestVerifyCredentials(code);
        }
    }

    /** The phone's code was right: the flow goes on with the proof. */
    @Override
    public void onVerifyCredentials(String verifyCredentials) {
        if ("change_mobile".equals(smsType)) {
            SetPhoneActivity.start(this, SetPhoneActivity.TYPE_CHANGE);
            finish();
        } else if ("change_mobile_new_mobile".equals(smsType)) {
            mPresenter.updateMobileNumber(verifyCredentials);
        } else if ("reset_password".equals(smsType)) {
            mPresenter.openSetPassword(verifyCredentials);
        } else if ("set_trade_password".equals(smsType)) {
            // the page SmsVerifyPresenter opens for this scene; it closes this one once the server took the password
            SetTradePasswordActivity.start(this, 3, verifyCredentials);
        } else if ("reset_trade_password".equals(smsType)) {
            // the new trade password's page closes this one once the server took it
            ForgetPasswordActivity.start(this, verifyCredentials, false);
        } else if ("totp".equals(smsType)) {
            // AccountService.openTotpSetting's check of the own number opens the authenticator settings
            TotpSettingActivity.start(this);
            EventBusUtils.post(new FinishActivitiesEvent(VerificationCodeActivity.class, VerifyMyPhoneActivity.class));
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** The email's code was right: a new address is saved, the old one's check opens the new address's page. */
    @Override
    public void onVerifyCredentialsFetched(String verifyCredentials) {
        if ("change_email_new".equals(smsType)) {
            mPresenter.updateContactInfo(email, verifyCredentials, null);
        } else if ("set_trade_password_email".equals(smsType)) {
            ForgetPasswordActivity.start(this, verifyCredentials, true);
        } else if ("verify_email".equals(smsType)) {
            SetEmailActivity.start(this, null);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoginSuccess(Login login) {
        dismissProgress();
        LoginUtils.handleLoginResult(this, login, isEmailCode() ? LoginUtils.CHANNEL_EMAIL : LoginUtils.CHANNEL_PHONE);
    }

    @Override
    public void onLoginError(int code, String message, String body) {
        LoginUtils.showMultiDeviceLoginDialog(this, code, message, body);
    }

    @Override
    public void onMobileRegistered(Login login) {
    }

    @Override
    public void onMobileNotRegistered(Login login) {
    }

    @Override
    public void showSendCodeError(int code, String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void onOpenSetPassword() {
        finish();
    }

    @Override
    public void onLoginProtectionChanged(boolean enabled) {
        finish();
    }

    @Override
    public void onTradeCodeVerified() {
        finish();
    }

    @Override
    public void onCodeVerified() {
        finish();
    }

    @Override
    public void onLoginTokenFetched(String token) {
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
        return "50018";
    }

    @Override
    public String getControlValue() {
        return null;
    }
}
