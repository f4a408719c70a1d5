/*
 * Shows the member's phone number masked and, on a button tap, asks SmsVerifyPresenter to verify
 * by SMS for the scene given by the type extra. initParams has to run before initViews. It fixes
 * the number (the mobile extra, otherwise AccountHelper's) and hands the type to the presenter
 * through setScene2. The button goes to the presenter's GeeTest setup before its click listener,
 * which passes this view, the number and the from_where extra. The screen closes when the
 * presenter reports a trade 2FA change or when a FinishActivitiesEvent names this class.
 */
package com.melritec.account.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.presenter.SmsVerifyPresenter;
import com.melritec.account.mvp.presenter.SmsVerifyPresenter_Factory;
import com.melritec.account.utils.AccountFormatUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.SmsVerifyContract;
import event.FinishActivitiesEvent;

/**
 * Verifies the member's own phone (/account/veriMyPhone) before the change type names (change_mobile,
 * reset_password, set_trade_password, totp ...): the number is shown masked, and the next step gets
 * a code to it.
 */
@BindEventBus
@Route(path = "/account/veriMyPhone")
public class VerifyMyPhoneActivity extends FBaseTrackActivity<SmsVerifyPresenter> implements SmsVerifyContract.View {

    private String mobile;

    @Override
    protected int getLayoutId() {
        // The same layout serves the email screen; tv_phone shows the masked number.
        return R.layout.account_activity_verify_my_phone;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        mPresenter = SmsVerifyPresenter_Factory.newInstance();
    }

    @Override
    protected void initParams() {
        mobile = getIntent().getStringExtra("mobile");
        if (TextUtils.isEmpty(mobile)) {
            // This fallback is used when the extra is null or empty.
            mobile = AccountHelper.getMobile();
        }
        // The scene is set before any tap, so the later verify call already carries it.
        mPresenter.setScene2(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initViews() {
        TextView phone = findViewById(R.id.tv_phone);
        phone.setText(AccountFormatUtils.maskAccount(mobile));
        Button send = findViewById(R.id.btn_send_code);
        mPresenter.startGeeTest(this, send, "VerifyMyPhoneActivity");
        // from_where defaults to 0 when the extra is absent.
        send.setOnClickListener(v -> mPresenter.verifySmsCodeForScene(this, mobile, getIntent().getIntExtra("from_where", 0)));
    }

    /**
     * Any reported change closes the screen, whether enabled is true or false.
     */
    @Override
    public void onTradeAuth2faChanged(boolean enabled) {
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
        return "50019";
    }

    @Override
    public String getControlValue() {
        return null;
    }
}
