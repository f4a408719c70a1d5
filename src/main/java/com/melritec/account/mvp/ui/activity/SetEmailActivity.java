/*
 * Screen for entering a new email address. Next is enabled only while the text passes the email
 * check, and tapping it asks the presenter to send a code. extra_type picks the path:
 * "account_change_email_new" shows an aim tip, caches the country code and phone extras and calls
 * sendEmailVerificationCode, while any other value calls sendChangeEmailCode.
 * LoginUtils.phoneLoginPending is cleared on create and set on each Next tap, and the presenter's
 * progress calls drive the button's loading state.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.di.component.DaggerAccountComponent;
import com.melritec.account.mvp.presenter.ChangeEmailPresenter;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.CacheUtils;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.uiLib.InputView;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.ValidationUtils;

import global.longbridge.libpierui.button.RoundButton;

/**
 * Registered at this ARouter path; the presenter is injected through DaggerAccountComponent in
 * setupComponent.
 */
@Route(path = "/mine/account/set_email")
public class SetEmailActivity extends SettingBaseActivity<ChangeEmailPresenter> {

    /**
     * These keys serve both as intent extras and as CacheUtils keys in onViewClicked, so cached
     * values sit under the same names.
     */
    private static final String phoneExtraKey = "extra_phone";
    private static final String countryCodeExtraKey = "extra_country_code";


    @BindView(8007)
    InputView inputView;
    @BindView(9443)
    RoundButton tvNext;
    private String extraType;
    private String countryCode;
    private String phone;


    /**
     * NEW_TASK lets a non-activity context launch the screen, and CLEAR_TOP clears any activities
     * above an existing instance in the task. Empty values are not put, so initParams reads null
     * for them.
     */
    public static void start(final Context context, final String extraType) {
        Intent intent = new Intent(context, SetEmailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(extraType)) {
            intent.putExtra("extra_type", extraType);
        }
        context.startActivity(intent);
    }


    public static void start(final Context context, final String extraType, String countryCode, String phone) {
        Intent intent = new Intent(context, SetEmailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(extraType)) {
            intent.putExtra("extra_type", extraType);
        }
        if (!TextUtils.isEmpty(countryCode)) {
            intent.putExtra(countryCodeExtraKey, countryCode);
        }
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(phoneExtraKey, phone);

        }
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.account_activity_set_email;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initParams() {
        extraType = getIntent().getStringExtra("extra_type");
        countryCode = getIntent().getStringExtra(countryCodeExtraKey);
        phone = getIntent().getStringExtra(phoneExtraKey);
    }

    @Override
    protected void initViews() {

        setPageTitle(R.string.account_set_email);
        setHintRes(R.string.account_please_input_new_email);
        mPresenter.startGeeTest(SetEmailActivity.this, tvNext, "SetEmailActivity");
        inputView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        inputView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates on every edit. Valid text enables Next and clears the error; anything
                // else, including an emptied field, disables Next and shows the error.
                if (ValidationUtils.isEmail(inputView.getText())) {
                    tvNext.setEnabled(true);
                    inputView.clearError();
                } else {
                    tvNext.setEnabled(false);
                    inputView.showError(R.string.account_input_email_error_text);
                }
            }
        });
        // On the new-email path the hint set above is replaced and the aim tip is shown.
        if ("account_change_email_new".equals(extraType)) {
            setHintRes(R.string.account_wealth_bind_email_aim_tip);
            showAimTip();
        }

        // Focus is requested on the main thread after 300 ms; focusInputView returns early if
        // inputView is null by then.
        ThreadUtils.runOnMainThreadDelayed(this::focusInputView, 300L);
    }


    private void focusInputView() {
        if (inputView == null) {
            return;
        }
        inputView.requestFocus();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each create; onViewClicked sets it back to true when Next is tapped.
        LoginUtils.phoneLoginPending = false;
    }

    @Override
    public void showProgress() {
        // Progress is shown as a loading state on the Next button itself.
        tvNext.showLoading();
    }

    @Override
    public void dismissProgress() {
        tvNext.hideLoading();
    }

    @OnClick({9443})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            LoginUtils.phoneLoginPending = true;
            if ("account_change_email_new".equals(extraType)) {
                // On the new-email path, the extras received at start are stored in CacheUtils
                // under their own keys before the code request is sent.
                CacheUtils.put(countryCodeExtraKey, countryCode);
                CacheUtils.put(phoneExtraKey, phone);
                mPresenter.sendEmailVerificationCode(inputView.getText(), extraType);
            } else {
                mPresenter.sendChangeEmailCode(inputView.getText());
            }
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }
}
