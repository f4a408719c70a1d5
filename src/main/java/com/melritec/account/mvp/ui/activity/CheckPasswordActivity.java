/*
 * Shows a password prompt and sends the entered login password to the server, with the check type
 * taken from the intent extra "type" (0 when the extra is missing). On success it applies the
 * state of any login waiting in AccountHelper, then returns RESULT_OK to the caller. The
 * forgot-password link starts a reset for the account AccountHelper holds for the current login. A
 * FinishActivitiesEvent that lists this class closes the screen.
 */
package com.melritec.account.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.api.AccountApi;
import callback.RequestCallback2;
import event.FinishActivitiesEvent;

/**
 * Asks for the login password again: as the second step of a login that needs it (the login
 * waits in AccountHelper and completes once the password is accepted), or before a sensitive
 * setting. type says which check the server makes.
 */
@BindEventBus
@Route(path = "/account/checkPassword")
public class CheckPasswordActivity extends FBaseTrackActivity<BasePresenter<?, ?>> {

    private EditText passwordInput;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_check_password;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        passwordInput = findViewById(R.id.et_password);
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> check());
        findViewById(R.id.tv_forget_password).setOnClickListener(v ->
                LoginUtils.resetPassword(this, AccountHelper.getInstance().getLoginAccount()));
    }

    private void check() {
        // The input is not trimmed, so spaces count as part of the password. Only an empty field
        // is refused locally.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.showToast(R.string.account_input_password);
            return;
        }
        // The type is sent as a string, so a missing extra gives "0".
        int type = getIntent().getIntExtra("type", 0);
        showProgress();
        AccountApi.api.checkPassword(password, String.valueOf(type)).bindLifecycle(this).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                dismissProgress();
                // A pending login's state is applied only now that the password has been accepted.
                // Without one, the caller just receives RESULT_OK.
                Login pending = AccountHelper.getInstance().getTfaLogin();
                if (pending != null) {
                    LoginUtils.applyLoginState(pending);
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onReqFailed(int code, String message) {
                // The screen stays open with the input kept, so the member can try again.
                dismissProgress();
                ToastUtils2.showToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        // Compares the runtime class against the event's list, so only an exact match closes this
        // screen.
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50010";
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }
}
