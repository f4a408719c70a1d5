/*
 * Collects an ID card number in the shared one-field form and sends it to the account API for the
 * scene the screen was started with. start puts the loggedIn flag and the scene into the intent,
 * and submit reads them back. submit also asks the routed account service for the channel and
 * encodes the number before the request. The request is bound to this activity's lifecycle, and
 * its outcome goes to the callback from finishOnSuccess; scene 3 adds a member info refresh and
 * then the trade-password step.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.api.AccountApi;
import callback.RequestCallback2;
import codec.EncodeUtils;
import db.SessionStore;
import event.FinishActivitiesEvent;

/**
 * Verifies the member by the number of the ID card the account was opened with, for the scene the
 * screen was opened for (a login check, a password reset ...). loggedIn tells whether the member
 * is logged in already.
 */
@BindEventBus
@Route(path = "/account/verifyIdcard")
public class VerifyIdcardActivity extends FormActivity {

    public static void start(Context context, boolean loggedIn, int scene) {
        FormActivity.start(context, new Intent(context, VerifyIdcardActivity.class)
                .putExtra("loggedIn", loggedIn).putExtra("scene", scene));
    }

    @Override
    protected void initForm() {
        titleView.setText(R.string.account_verify_id_card_title);
        firstInput.setHint(R.string.account_input_id_card);
        // Only the first field is used here, so the second one is hidden and takes no space.
        secondInput.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void submit() {
        // An empty number stops here: the input hint is shown as a toast and nothing is sent.
        if (TextUtils.isEmpty(first())) {
            ToastUtils2.showToast(R.string.account_input_id_card);
            return;
        }
        AccountService service = RouteTable.instance.getAccountService().navigate().get();
        // With no account service, the channel is sent as an empty string.
        String channel = service == null ? "" : service.getAccountChannel();
        // When the extra is absent, the stored session state decides. The API's last argument is
        // the negation, so it is true only when the member is not logged in.
        boolean loggedIn = getIntent().getBooleanExtra("loggedIn", SessionStore.isLogin());
        // Scene defaults to 0 when the screen was opened without start.
        int scene = getIntent().getIntExtra("scene", 0);
        // Both outcomes below forward to this one callback, so success and failure handling stay
        // in a single place.
        RequestCallback2<String> done = finishOnSuccess(R.string.account_verify_success);
        // the number goes encoded, as OrgVerifyPresenter sends it
        AccountApi.api.verifyIdCard(scene, EncodeUtils.encodeBase(first()), channel, !loggedIn).bindLifecycle(this)
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // The shared callback runs first; the member info fetch for scene 3 starts
                        // after it.
                        done.onReqSuccess(result);
                        if (scene == 3) {
                            // resetTradePassword's scene: the member info read again (now verified), then its next step
                            AccountHelper.getInstance().fetchMemberInfo(null, new AccountHelper.MemberInfoCallback() {
                                @Override
                                public void onComplete() {
                                    // The service is looked up before the request and is called
                                    // only after the member info fetch reports completion.
                                    service.resetTradePassword(null);
                                }
                            });
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        done.onReqFailed(code, message);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        // The event lists the activity classes to close; getClass() matches this exact class, not
        // its subclasses.
        if (event.activityClasses.contains(getClass())) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return "50013";
    }
}
