package com.melritec.android.mdaccount.tradelink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.mdaccount.export.router.TradelinkService;

/**
 * Stand-in for the tradelink module (linking an outside trading account), which is not in the
 * sources: startTradelink opens the module's link screen for result 200 (the request code the
 * web bridge waits on); handleActivityResult reads that screen's answer, its "result" JSON and
 * any "error" message.
 */
@Route(path = "/account/tradelink/service")
public class TradelinkStandIn implements TradelinkService {

    public static final String ACTION_LINK = "com.melritec.tradelink.LINK";

    @Override
    public void init(Context context) {
    }

    @Override
    public void startTradelink(String requestId, String email, String areaCode, String phone, Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_LINK).putExtra("requestId", requestId)
                .putExtra("email", email).putExtra("areaCode", areaCode).putExtra("phone", phone), 200);
    }

    @Override
    public void handleActivityResult(Intent data, ResultCallback callback) {
        String error = data == null ? "no answer" : data.getStringExtra("error");
        String json = data == null ? null : data.getStringExtra("result");
        callback.onResult(new Result() {
            @Override
            public String getErrorMessage() {
                return error;
            }

            @Override
            public String toJson() {
                return json == null ? "{}" : json;
            }
        });
    }
}
