/*
 * Takes the member's phone number and hands it, with the shown dial code, to BindMobilePresenter,
 * choosing one of three requests from the start extras. The presenter is created directly, not
 * taken from the app component. The page finishes either through the presenter's onMobileBound
 * callback or when a FinishActivitiesEvent names this class.
 */
package com.melritec.account.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.presenter.BindMobilePresenter;
import com.melritec.account.mvp.presenter.BindMobilePresenter_Factory;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.BindMobileContract;
import event.FinishActivitiesEvent;

/**
 * The member's new phone number (/mine/account/set_phone): extra_type 1 changes the bound number,
 * a third_platform binds the number to that platform's login, otherwise the number is bound
 * (first_login_bind: right after the first login). The number then gets its code.
 */
@BindEventBus
@Route(path = "/mine/account/set_phone")
public class SetPhoneActivity extends FBaseTrackActivity<BindMobilePresenter> implements BindMobileContract.View {

    /**
     * The extra_type value that selects the change-number request in next.
     */
    public static final int TYPE_CHANGE = 1;

    private TextView areaCodeText;
    private EditText mobileInput;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SetPhoneActivity.class).putExtra("extra_type", type);
        // A context that is not an activity needs the new-task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_set_phone;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        mPresenter = BindMobilePresenter_Factory.newInstance();
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        areaCodeText = findViewById(R.id.tv_area_code);
        mobileInput = findViewById(R.id.et_mobile);
        String area = AccountHelper.getAreaCode();
        // The stored area code may be empty, so the fallback keeps next able to parse a number.
        areaCodeText.setText(TextUtils.isEmpty(area) ? "86" : area);
        Button next = findViewById(R.id.btn_next);
        mPresenter.startGeeTest(this, next, "SetPhoneActivity");
        next.setOnClickListener(v -> next());
    }

    private void next() {
        String mobile = mobileInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils2.showToast(R.string.account_input_phone_number);
            return;
        }
        // The shown code may carry a plus sign, e.g. "+852" becomes 852; the text must hold only
        // digits after that, or parseInt throws.
        int areaCode = Integer.parseInt(areaCodeText.getText().toString().replace("+", ""));
        int platform = getIntent().getIntExtra("third_platform", -1);
        // Checked in this order: a change request wins even when a third_platform is also passed,
        // and a platform of 0 or the missing default -1 falls through to the plain bind, where
        // first_login_bind defaults to false.
        if (getIntent().getIntExtra("extra_type", 0) == TYPE_CHANGE) {
            mPresenter.requestChangeMobile(mobile, areaCode);
        } else if (platform > 0) {
            mPresenter.requestThirdLoginBind(platform, getIntent().getStringExtra("third_code"), areaCode, mobile);
        } else {
            mPresenter.requestBindMobile(mobile, areaCode, getIntent().getBooleanExtra("first_login_bind", false));
        }
    }

    @Override
    public void onMobileBound() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        // Events list the classes to close, so one post can end several pages of the same flow.
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50020";
    }

    @Override
    public String getControlValue() {
        return null;
    }
}
