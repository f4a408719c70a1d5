/*
 * Handles the reply to an unbind request for one platform code. On success it shows a toast,
 * reloads the presenter's list, and resets the "third_account_last_login" preference to 0 when it
 * holds the unbound code.
 */
package com.melritec.account.mvp.presenter;

import android.text.TextUtils;

import com.melritec.account.R;
import com.melritec.common.utils.ToastUtils2;
import db.PreferenceKeys;

import callback.RequestCallback2;

class ThirdUnbindCallback implements RequestCallback2<Object> {
    final ThirdPartyBindPresenter presenter;
    final int platform;

    ThirdUnbindCallback(ThirdPartyBindPresenter presenter, int platform) {
        this.presenter = presenter;
        this.platform = platform;
    }

    @Override
    public void onReqSuccess(Object response) {
        ToastUtils2.showToast(R.string.account_unbind_success);
        presenter.loadThirdList();
        if (platform == PreferenceKeys.prefs.getInteger("third_account_last_login")) {
            PreferenceKeys.prefs.putInteger("third_account_last_login", 0);
        }
    }

    @Override
    public void onReqFailed(int errorCode, String errorMessage) {
        // An empty error message shows no toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils2.showToast(errorMessage);
        }
    }
}
