package com.melritec.account.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melritec.account.AccountHelper;
import com.melritec.account.DefaultAvatarManager;
import com.melritec.account.R;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.global.entity.ChangQiaoAvatar;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;

import java.util.List;

import account.api.AccountApi;
import callback.RequestCallback2;

/**
 * A page where the member picks an avatar: one of the default avatars (saved as the member's avatar
 * on the server, then shown) or a picture of the device (previewed by the page).
 */
public abstract class BaseAvatarSelectActivity extends FBaseTrackActivity<BasePresenter> {

    /** Opens the device's picture picker (answering AccountHelper.AVATAR_REQUEST_CODE). */
    abstract void openAvatarPicker();

    /** A picture of the device was picked. */
    abstract void onAvatarPicked(Uri uri);

    /** A default avatar was saved as the member's avatar (null: show the member's avatar again). */
    abstract void showAvatar(ChangQiaoAvatar defaultAvatar);

    /** Offers the default avatars and the device's pictures; without default avatars, opens the picker. */
    void selectAvatar() {
        List<ChangQiaoAvatar> avatars = DefaultAvatarManager.INSTANCE.getAvatarList();
        if (avatars.isEmpty()) {
            openAvatarPicker();
            return;
        }
        String[] choices = new String[avatars.size() + 1];
        for (int i = 0; i < avatars.size(); i++) {
            choices[i] = getString(R.string.account_default_avatar, i + 1);
        }
        choices[avatars.size()] = getString(R.string.account_avatar_from_album);
        new AlertDialog.Builder(this).setItems(choices, (dialog, which) -> {
            if (which == avatars.size()) {
                openAvatarPicker();
            } else {
                saveDefaultAvatar(avatars.get(which));
            }
        }).show();
    }

    private void saveDefaultAvatar(ChangQiaoAvatar avatar) {
        AccountApi.api.updateAvatar(avatar.value).bindLifecycle(this).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                AccountHelper.setAvatar(avatar.value);
                showAvatar(avatar);
            }

            @Override
            public void onReqFailed(int code, String message) {
                ToastUtils2.showMessage(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AccountHelper.AVATAR_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onAvatarPicked(data.getData());
        }
    }
}
