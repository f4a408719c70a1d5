/*
 * Logs in as a guest, using a loading flag to keep requests from overlapping. fetchLogin shows
 * progress and sends a guest upgrade or guest login request bound to the presenter's lifecycle
 * owner. On success it applies the returned login state. On either outcome it clears the flag and
 * hides progress.
 */
package com.melritec.account.mvp.presenter;

import android.text.TextUtils;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.mvp.IModel;
import com.melritec.common.mvp.BaseView;

import account.api.AccountApi;
import callback.RequestCallback2;

public class LoginPresenter<M extends IModel, V extends BaseView> extends BaseVerifyPresenter<M, V> {
    /**
     * True while a request is in flight. It is set before the request and cleared in both
     * callbacks, so a failed request does not block later calls.
     */
    private boolean loading = false;

    public void fetchLogin() {
        // A second call during a pending request is ignored, so only one login request runs at a
        // time.
        if (this.loading) {
            return;
        }

        this.loading = true;

        this.displayProgress();

        String guestToken = null;
        if (TextUtils.isEmpty(guestToken)) {
            AccountApi.api.upgradeGuest()
                    .bindLifecycle(getLifecycleOwner())
                    .enqueue(new RequestCallback2<Login>() {
                        @Override
                        public void onReqSuccess(Login login) {
                            // Applied before progress is hidden, so the login state is in place
                            // when the view reacts.
                            LoginUtils.applyLoginState(login);
                            loading = false;
                            finishLoading();
                        }

                        @Override
                        public void onReqFailed(int code, String msg) {
                            finishLoading();
                            loading = false;
                        }
                    });
        } else {
            AccountApi.api.guestLogin(guestToken)
                    .bindLifecycle(getLifecycleOwner())
                    .enqueue(new RequestCallback2<Login>() {
                        @Override
                        public void onReqSuccess(Login login) {
                            LoginUtils.applyLoginState(login);
                            loading = false;
                            finishLoading();
                        }

                        @Override
                        public void onReqFailed(int code, String msg) {
                            finishLoading();
                            loading = false;
                        }
                    });
        }
    }

    private void displayProgress() {
        // The view may be detached when a response arrives, so both progress helpers do nothing
        // without one.
        if (mView == null) {
            return;
        }
        mView.showProgress();
    }

    private void finishLoading() {
        if (mView == null) {
            return;
        }
        mView.dismissProgress();
    }

}
