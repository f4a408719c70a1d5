/*
 * Declares what a router provider must supply for tradelink: startTradelink opens the flow from an
 * activity, and handleActivityResult takes the Intent that comes back and reports a Result through
 * ResultCallback.
 */
package com.melritec.android.mdaccount.export.router;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The tradelink flow (linking an outside trading account), reached through the router.
 */
public interface TradelinkService extends IProvider {

    void startTradelink(String requestId, String email, String areaCode, String phone, Activity activity);

    void handleActivityResult(Intent data, ResultCallback callback);

    interface ResultCallback {
        void onResult(Result result);
    }

    interface Result {
        String getErrorMessage();

        String toJson();
    }
}
