/*
 * A login screen with two modes that a text link switches between: SMS code, the default, and
 * password. In code mode, GeeCheckApi puts a captcha in front of the send-code button and sends
 * the code with the dial code shown. Login then posts the number, dial code and code, with device
 * and invite data, to AccountApi and hands the result to LoginUtils. In password mode the account
 * and password go to LoginPresenter2, which reports back through LoginContract.View. The dial code
 * starts at 86 and changes when an AreaCodeSelectedEvent arrives from the country picker.
 */
package com.melritec.account.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.melritec.account.R;
import com.melritec.account.geetest.GeeCheckApi;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.LoginPresenter2;
import com.melritec.account.mvp.presenter.NotifyPresenterFactory;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import account.api.AccountApi;
import callback.RequestCallback2;
import captcha.SendCodeCallback;
import contract.LoginContract;
import event.FinishActivitiesEvent;
import events.AreaCodeSelectedEvent;

/**
 * Login with the phone number and a code sent to it by SMS: the code is sent after the captcha is
 * passed, and the number and code log the member in (a new number registers a member). Its password
 * mode logs in with the account (phone or email) and the login password (LoginPresenter2).
 */
@BindEventBus
@Route(path = "/account/phoneLogin")
public class PhoneLoginActivity extends FBaseTrackActivity<LoginPresenter2> implements LoginContract.View {

    private static final String EXTRA_CAN_BACK = "canBack";
    private static final String EXTRA_USER_INDEX = "userIndex";
    private static final String EXTRA_CHANNEL = "channel";
    private static final String EXTRA_MOBILE = "mobile";
    /**
     * Shown until a country is picked, and given to GeeCheckApi.attach in initViews.
     */
    private static final String DEFAULT_AREA_CODE = "86";

    /**
     * Created with the activity and bound to its lifecycle in initViews.
     */
    private final GeeCheckApi geeCheckApi = new GeeCheckApi();
    private TextView areaCodeText;
    private EditText mobileInput;
    private EditText codeInput;
    private EditText passwordInput;
    /**
     * Starts false, so the screen opens in code mode. Each tap on the mode link flips it.
     */
    private boolean passwordMode;

    public static void start(Context context, boolean canBack) {
        // -1 means no stored user.
        start(context, canBack, -1);
    }

    /** userIndex: the stored user the login is for, -1 for none. */
    public static void start(Context context, boolean canBack, long userIndex) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_CAN_BACK, canBack);
        intent.putExtra(EXTRA_USER_INDEX, userIndex);
        start(context, intent);
    }

    /** Opens the login with the number filled in. */
    public static void start(Context context, String mobile, long userIndex) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        intent.putExtra(EXTRA_USER_INDEX, userIndex);
        start(context, intent);
    }

    /** Opens the login for one of the login channels (e.g. "PhoneOther"). */
    public static void startWithChannel(Activity activity, String channel, boolean canBack) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_CAN_BACK, canBack);
        start(activity, intent);
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start this screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_phone_login;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        areaCodeText = findViewById(R.id.tv_area_code);
        mobileInput = findViewById(R.id.et_mobile);
        codeInput = findViewById(R.id.et_code);
        Button sendCode = findViewById(R.id.btn_send_code);
        Button login = findViewById(R.id.btn_login);
        areaCodeText.setText(DEFAULT_AREA_CODE);
        areaCodeText.setOnClickListener(v -> RouteTable.instance.showPhoneSelectCountry(true).navigate());
        String mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        if (!TextUtils.isEmpty(mobile)) {
            mobileInput.setText(mobile);
        }
        // This first attach uses the send button and the default dial code. sendCode attaches
        // again with the number field and the dial code shown at that moment, so a later country
        // pick is used.
        geeCheckApi.attach(this, sendCode, DEFAULT_AREA_CODE);
        geeCheckApi.start(this, sendCode, "login");
        geeCheckApi.bindLifecycle(this);
        sendCode.setOnClickListener(v -> sendCode());
        login.setOnClickListener(v -> login());
        passwordInput = findViewById(R.id.et_password);
        // The presenter runs its own captcha on the login button, separate from the send-code one.
        // mPresenter comes from setupComponent and must already be set when this runs.
        mPresenter.startGeeTest(this, login, "login");
        TextView mode = findViewById(R.id.tv_login_mode);
        mode.setOnClickListener(v -> {
            passwordMode = !passwordMode;
            // Code mode shows the code row and hides the password field. The link text then offers
            // the other mode.
            findViewById(R.id.ll_code).setVisibility(passwordMode ? View.GONE : View.VISIBLE);
            passwordInput.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
            mode.setText(passwordMode ? R.string.common_code_login : R.string.account_password_login);
        });
    }

    private String mobile() {
        // Trimmed, so surrounding spaces are never sent or checked.
        return mobileInput.getText().toString().trim();
    }

    private void sendCode() {
        if (TextUtils.isEmpty(mobile())) {
            ToastUtils2.showToast(R.string.account_input_phone_number);
            return;
        }
        geeCheckApi.attach(this, mobileInput, areaCodeText.getText().toString());
        geeCheckApi.sendCode(mobile(), new SendCodeCallback() {
            @Override
            public void onSuccess(String token) {
                ToastUtils2.showToast(R.string.account_code_sent);
                codeInput.requestFocus();
            }

            @Override
            public void onFailed(String code, String message, boolean captchaFailed) {
                // A failure with an empty message shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }
            }
        }, "sms");
    }

    private void login() {
        if (passwordMode) {
            // The password is sent untrimmed. In this mode the number field may hold a phone or an
            // email account, and only emptiness is checked locally.
            String password = passwordInput.getText().toString();
            if (TextUtils.isEmpty(mobile())) {
                ToastUtils2.showToast(R.string.account_input_phone_number);
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils2.showToast(R.string.account_input_password);
            } else {
                mPresenter.submitPassword(mobile(), password);
            }
            // Password mode ends here. Its outcome arrives through onLoginSuccess or
            // onLoginFailed.
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile())) {
            ToastUtils2.showToast(R.string.account_input_phone_number);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showToast(R.string.account_input_verification_code);
            return;
        }
        // The dial code shown, for example "86", is sent as the number 86.
        int countryCode = Integer.parseInt(areaCodeText.getText().toString());
        showProgress();
        // Device identifiers and both invite codes are read from LoginUtils when the request is
        // made.
        AccountApi.api.loginWithMobileCode(mobile(), countryCode, code, new HashMap<>(),
                LoginUtils.getDeviceIdentifiers(), LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode())
                .bindLifecycle(this)
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        dismissProgress();
                        // Saved with the phone login type before the result is handled. This
                        // screen does not finish itself afterwards.
                        LoginUtils.saveLoginConfig(mobile(), com.melritec.account.config.AccountConfig.LOGIN_TYPE_PHONE);
                        LoginUtils.handleLoginResult(PhoneLoginActivity.this, login, LoginUtils.CHANNEL_PHONE);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                        dismissProgress();
                        ToastUtils2.showToast(message);
                    }
                });
    }

    @Override
    public void onLoginSuccess(Login login) {
        // Password logins are reported under CHANNEL_PHONE_PWD, while code logins use
        // CHANNEL_PHONE.
        LoginUtils.handleLoginResult(this, login, LoginUtils.CHANNEL_PHONE_PWD);
    }

    @Override
    public void onLoginFailed(int code, String message, String data) {
        // Password-login failures go to LoginUtils with their code, message and data. Code-mode
        // failures only show a toast.
        LoginUtils.showMultiDeviceLoginDialog(this, code, message, data);
    }

    @Override
    public void showLoading() {
        // Lets LoginPresenter2 drive the same progress overlay that the code login uses.
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /** The dial code picked on /account/phoneSelectCountry goes with the number. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaCodeSelected(AreaCodeSelectedEvent event) {
        // Only the shown text changes. GeeCheckApi picks it up on the next sendCode, and login
        // parses it.
        areaCodeText.setText(event.areaCode.getDial_code());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50009";
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Stored in the base class's mPresenter, which initViews and login use.
        mPresenter = NotifyPresenterFactory.newInstance();
    }
}
