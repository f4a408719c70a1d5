/*
 * Binds the profile page's seven view fields from its window and wires three clicks: the avatar
 * view and the separate camera icon both call onAvatarClick, and the done button calls
 * onDoneClick. unbind clears the seven fields but leaves the listeners in place.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.android.libui.checkbox.SilentCheckBox;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.UserAvatarView;

import global.longbridge.libpierui.button.RoundButton;

/**
 * Binds the profile page's view fields by id and its clicks (what ButterKnife generates).
 */
public class UserSettingGuideActivity_ViewBinding implements Unbinder {
    private UserSettingGuideActivity target;

    @UiThread
    public UserSettingGuideActivity_ViewBinding(UserSettingGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSettingGuideActivity_ViewBinding(UserSettingGuideActivity target, View source) {
        this.target = target;
        target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'customTitleBar'", CustomTitleBar.class);
        target.mETNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mETNick'", EditText.class);
        target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", RoundButton.class);
        target.mViewAvatar = Utils.findRequiredViewAsType(source, R.id.view_avatar, "field 'mViewAvatar'", UserAvatarView.class);
        // The checkbox is looked up under the short id cb; its field and its tip text are bound,
        // but get no listener here.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCheckBox'", SilentCheckBox.class);
        target.mTvCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_check_tip, "field 'mTvCheckTip'", TextView.class);
        target.llCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_check_box, "field 'llCheckBox'", LinearLayout.class);
        // These lines read fields assigned above, so they must stay after the lookups. Each lambda
        // holds the target, so clicks still reach it after unbind.
        target.mViewAvatar.setOnClickListener(v -> target.onAvatarClick());
        // The camera icon is neither a required binding nor kept in a field: findViewById hands it
        // straight to the listener call, so unbind has nothing to clear for it.
        source.findViewById(R.id.iv_avatar_camera).setOnClickListener(v -> target.onAvatarClick());
        target.mBtnDone.setOnClickListener(v -> target.onDoneClick());
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.customTitleBar = null;
        target.mETNick = null;
        target.mBtnDone = null;
        target.mViewAvatar = null;
        target.mCheckBox = null;
        target.mTvCheckTip = null;
        target.llCheckBox = null;
    }
}
