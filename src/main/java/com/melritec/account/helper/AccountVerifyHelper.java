package com.melritec.account.helper;

import account.api.AccountApi;
import com.melritec.common.router.service.AccountService;
import callback.RequestCallback2;

/**
 * Submits an account order's verification (the entity checked and the SMS code sent to the
 * member's phone) and reports the answer to the caller's callback. International holds whether the
 * phone is outside the home region.
 */
public class AccountVerifyHelper {
    private final boolean international;

    public AccountVerifyHelper(boolean international) {
        this.international = international;
    }

    public void submit(String orderId, int kind, String entity, String phone, String smsCode, AccountService.ActionCallback cb) {
        AccountApi.api.submitAccountVerify(orderId, kind, entity, phone, smsCode, international)
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (cb != null) {
                            cb.onFail(code, message);
                        }
                    }
                });
    }
}
