package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.presenter.ContactVerifyPresenter;
import com.melritec.account.mvp.presenter.ContactVerifyPresenterFactory;
import com.melritec.account.utils.AccountFormatUtils;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.CacheUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;

/**
 * The second step of a login (or a check) that needs one: the member's phones and emails the server
 * named (the ContactVerifyList cached under login_tfa_data) are listed, and a code goes to the one
 * picked (ContactVerifyPresenter, scene login_security), which opens the code page. loggedIn tells
 * whether the member is logged in already; loginType is the login the list was asked for.
 */
public class VerifyPreContactActivity extends FBaseTrackActivity<ContactVerifyPresenter> {

    public static void start(Context context, boolean loggedIn, int loginType) {
        FormActivity.start(context, new Intent(context, VerifyPreContactActivity.class)
                .putExtra("loggedIn", loggedIn).putExtra("loginType", loginType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_verify_pre_contact;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        mPresenter = ContactVerifyPresenterFactory.newInstance();
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        LinearLayout contacts = findViewById(R.id.ll_contacts);
        mPresenter.startGeeTest(this, contacts, "login_security");
        ContactVerifyBean.ContactVerifyList list = CacheUtils.get(LoginUtils.KEY_LOGIN_TFA_DATA, ContactVerifyBean.ContactVerifyList.class);
        if (list == null || list.tfa_list == null) {
            return;
        }
        for (ContactVerifyBean bean : list.tfa_list) {
            String contact = bean.type == 1 && bean.phone != null ? bean.phone.mobile
                    : bean.type == 2 && bean.email != null ? bean.email.email : null;
            if (contact == null) {
                continue;
            }
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.account_item_pre_contact, contacts, false);
            row.setText(AccountFormatUtils.maskAccount(contact));
            row.setOnClickListener(v -> mPresenter.requestContactCode(bean, "login_security"));
            contacts.addView(row);
        }
    }

    @Override
    public String getPageId() {
        return "50023";
    }

    @Override
    public String getControlValue() {
        return null;
    }
}
