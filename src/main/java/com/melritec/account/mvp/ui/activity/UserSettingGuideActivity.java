/*
 * Lets the user set an avatar and a nickname and accept the community service agreement, then
 * closes once that agreement step succeeds. initViews fills the fields from AccountHelper and
 * wires the nickname field and checkbox so the done button is enabled only when the box is checked
 * and the nickname is non-empty. On done, an unchanged nickname goes straight to the agreement
 * request, while a changed one is first saved through H5 and then goes to the same request. The
 * right title-bar button closes the page without saving.
 */
package com.melritec.account.mvp.ui.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.DefaultAvatarManager;
import com.melritec.account.AccountHelper;
import com.melritec.account.PrivacyAgreementManager;
import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.account.ui.EmojiInputFilter;
import com.melritec.android.libui.checkbox.SilentCheckBox;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.ChangQiaoAvatar;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.UserAvatarView;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.uitls.ByteLengthFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import account.api.AccountApi;

import global.longbridge.libpierui.button.RoundButton;

import callback.RequestCallback2;

/**
 * @description: 用户设置页
 */
@Route(path = "/sns/profile")
public class UserSettingGuideActivity extends BaseAvatarSelectActivity {


    @BindView(R2.id.view_title_bar)
    CustomTitleBar customTitleBar;
    @BindView(R2.id.et_nick)
    EditText mETNick;
    @BindView(R2.id.btn_done)
    RoundButton mBtnDone;
    @BindView(R2.id.view_avatar)
    UserAvatarView mViewAvatar;
    @BindView(R2.id.cb)
    SilentCheckBox mCheckBox;
    @BindView(R2.id.tv_check_tip)
    TextView mTvCheckTip;
    @BindView(R2.id.ll_check_box)
    LinearLayout llCheckBox;


    @Override
    public String getPageId() {
        return "";
    }

    @Override
    public String getControlValue() {
        return "";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_user_setting_guide;
    }

    @Override
    protected void initParams() {
        // Loads the default avatar list only if it is empty, so the avatar picker in the base
        // class has choices to offer.
        DefaultAvatarManager.INSTANCE.loadAvatarsIfEmpty();
    }

    @Override
    protected void initViews() {
        customTitleBar.getTitleBarRightBtn().setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewAvatar.setAvatar(AccountHelper.getAvatar(), AccountHelper.getAvatarDecoration());
        String nick = AccountHelper.getNickName();
        if (!TextUtils.isEmpty(nick))
            mETNick.setText(nick);

        // When the nickname may no longer be edited, the field is locked and the input filters are
        // skipped. Otherwise input is limited by ByteLengthFilter with a limit of 10 and by
        // EmojiInputFilter.
        if (!AccountHelper.canEditNickName()) {
            mETNick.setEnabled(false);
            mETNick.setFocusable(false);
        } else {
            mETNick.setFilters(new InputFilter[]{new ByteLengthFilter(mETNick.getPaint(), 10), new EmojiInputFilter()});
        }

        // Only afterTextChanged is used, so the done button is re-evaluated once per edit, after
        // the text has changed.
        mETNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDoneButton();
            }
        });
        // The checkbox listener covers both direct taps and the toggle triggered from the
        // surrounding row below.
        mCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            updateDoneButton();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        llCheckBox.setOnClickListener(v -> {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        I5();
    }


    @OnClick({R2.id.view_avatar, R2.id.iv_avatar_camera})
    public void onAvatarClick() {
        selectAvatar();
    }


    @Override
    void openAvatarPicker() {
        AccountHelper.getInstance().openAvatarSelector(this, null);
    }

    @Override
    void onAvatarPicked(Uri uri) {
        // Only previews the picked image. AccountHelper's stored avatar is not changed here.
        mViewAvatar.setAvatar(uri.toString(), AccountHelper.getAvatarDecoration());
    }

    @Override
    void showAvatar(ChangQiaoAvatar defaultAvatar) {
        // A null default avatar falls back to the avatar already stored for the account.
        if (defaultAvatar == null) {
            mViewAvatar.setAvatar(AccountHelper.getAvatar(), AccountHelper.getAvatarDecoration());
        } else {
            mViewAvatar.setAvatar(defaultAvatar.value, AccountHelper.getAvatarDecoration());
        }
    }

    @OnClick(R2.id.btn_done)
    public void onDoneClick() {
        // Validation uses the avatar stored in AccountHelper, not the one previewed in the view. A
        // preview set only by onAvatarPicked does not satisfy this check.
        String avatar = AccountHelper.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            ToastUtils2.showWarning(R.string.account_agree_community_avatar_error_tip);
            return;
        }
        String nick = mETNick.getText().toString();
        // Does nothing on an empty nickname. The disabled done button normally prevents reaching
        // this line.
        if (TextUtils.isEmpty(nick)) {
            return;
        }
        // An unchanged nickname skips the profile update and only requests the agreement.
        if (nick.equals(AccountHelper.getNickName())) {
            checkNickUpdate();
            return;
        }
        H5(nick);
    }

    private void checkNickUpdate() {
        // The activity finishes only when the agreement request reports success. On failure the
        // page stays open.
        PrivacyAgreementManager.INSTANCE.requestAgreement(this::finishIfResult);
    }

    private void updateDoneButton() {
        boolean check = mCheckBox.isChecked();
        String nick = mETNick.getText().toString();
        // Example: box checked and nick "ab" enables the button. Box checked with an empty nick,
        // or box unchecked, disables it.
        mBtnDone.setEnabled(check && !TextUtils.isEmpty(nick));
    }

    /**
     * Counts characters below 0x80 as 1 and all others as 2. For example, "ab" plus one CJK
     * character gives 1 + 1 + 2 = 4. A null input gives 0.
     */
    private int getDisplayLength(final CharSequence src) {
        if (src == null) {
            return 0;
        }
        int length = src.length();
        int result = 0;
        for (int i = 0; i < length; i++) {
            char ch = src.charAt(i);
            if (ch < 0x80) {
                result += 1;
            } else {
                result += 2;
            }
        }
        return result;
    }

    private void finishIfResult(boolean success) {
        if (success) {
            finish();
        }
    }

    private void H5(String nick) {
        showProgress(R.string.account_nick_committing);
        // Passes null as the second field, so only the nickname is sent. The request is tied to
        // this activity's lifecycle.
        AccountApi.api.updateProfile(nick, null).bindLifecycle(this).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object unused) {
                ToastUtils2.showSuccess(R.string.account_modify_success);
                // Saves the nickname locally and turns off further nickname edits before moving on
                // to the agreement step.
                AccountHelper.setNickName(nick);
                AccountHelper.setCanEditNickName(false);
                dismissProgress();
                onNickSaved();
            }

            @Override
            public void onReqFailed(int errorCode, String message) {
                dismissProgress();
                // On failure the progress dialog is closed and the page stays open. A message is
                // shown only when the server returned non-empty text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showMessage(message);
                }
            }
        });
    }

    private void I5() {
        mTvCheckTip.setOnClickListener(v -> {
            // The agreement URL comes from the cached tenant app config and is opened in a webview
            // limited to the LBJsApi bridge.
            String url = TenantConfigManager.getInstance().getCachedAppConfigValue("community-service-agreement");
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both save paths end in the same agreement request, so the activity finishes only when that
     * request succeeds.
     */
    private void onNickSaved() {
        checkNickUpdate();
    }
}
