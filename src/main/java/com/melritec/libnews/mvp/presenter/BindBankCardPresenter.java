/*
 * Runs the bank card screen's network steps and reports results to the attached BindBankCardView.
 * initCaptcha must run first, because it stores the activity the captcha appears over.
 * sendVerifyCode runs the captcha and, on success, requests an SMS code that carries the captcha
 * result. bindBankCard and changeBankCard submit the form and, on success, reload the bound cards
 * through loadBindCards. Callbacks check mView before reporting, and the requests are bound to the
 * presenter's lifecycle owner.
 */
package com.melritec.libnews.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.melritec.account.geetest.CaptchaListener;
import com.melritec.account.geetest.GeetestHelper;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.mvp.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.api.AppApi;
import bd.BindBankCardView;
import callback.RequestCallback2;

/**
 * The bind / change bank card screen's requests: the SMS code (after the captcha), binding or
 * changing the card with it, and the cards bound.
 */
public class BindBankCardPresenter extends BasePresenter<Object, BindBankCardView> {

    /**
     * Only initCaptcha sets this, and sendVerifyCode hands it to the captcha, so initCaptcha must
     * be called first.
     */
    private Activity activity;

    /** The captcha runs over activity before each code is sent from trigger. */
    public void initCaptcha(Activity activity, View trigger, String tag) {
        this.activity = activity;
    }

    public void sendVerifyCode(String phone, int dialCode, String type) {
        GeetestHelper.getInstance().verify(activity, false, new CaptchaListener() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    // The view hears of the captcha result before the code request starts.
                    // requestCode runs even when the view is gone.
                    mView.onCaptchaSuccess(result);
                }
                requestCode(phone, dialCode, type, result);
            }

            @Override
            public void onError(String code, String message, boolean canRetry) {
                if (mView != null) {
                    // Captcha errors reach the view as code -1 with the captcha's message.
                    // canRetry is not passed on.
                    mView.onRequestError(-1, message);
                }
            }

            // A cancelled captcha requests no code and tells the view nothing.
            @Override
            public void onCancel() {
            }
        });
    }

    private void requestCode(String phone, int dialCode, String type, String captcha) {
        // Asks for an SMS code, with the captcha fields nested under a geetest key in the body.
        AppApi.api.sendMobileCode(phone, type, "sms", dialCode, captchaBody(captcha))
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (mView != null) {
                            // The countdown starts only after the server accepts the request. A
                            // failure calls resetCountdown instead.
                            mView.startTimer();
                            mView.onCodeRequested();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (mView != null) {
                            mView.resetCountdown();
                            mView.onRequestError(code, message);
                        }
                    }
                });
    }

    /**
     * Copies the captcha's JSON fields into a map under geetest, turning each value into a string.
     * For example, {"a":1} becomes geetest={a="1"}. Text that is not a JSON object leaves geetest
     * empty, and the body is still built.
     */
    private static Map<String, Map<String, Object>> captchaBody(String captcha) {
        Map<String, Object> geetest = new HashMap<>();
        try {
            JSONObject json = new JSONObject(captcha);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // String.valueOf turns numbers, booleans and nested objects into text, so every
                // value sent is a string.
                geetest.put(key, String.valueOf(json.get(key)));
            }
        } catch (JSONException ignored) {
        }
        Map<String, Map<String, Object>> body = new HashMap<>();
        body.put("geetest", geetest);
        return body;
    }

    public void bindBankCard(String phone, int dialCode, String bankNo, String cardholder, String cardNo, String code,
                             String frontImgKey, String backImgKey) {
        // Success does not use the returned card; it reloads the whole list, which the view
        // receives through onBindCardsLoaded.
        AppApi.api.bindBankCard(phone, dialCode, bankNo, cardholder, cardNo, code, frontImgKey, backImgKey)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(submitted());
    }

    public void changeBankCard(String phone, int dialCode, String bankNo, String cardholder, String cardNo, String code,
                               String cardId, String frontImgKey, String backImgKey) {
        // cardId goes first and names the card being replaced. The other arguments match
        // bindBankCard.
        AppApi.api.changeBankCard(cardId, phone, dialCode, bankNo, cardholder, cardNo, code, frontImgKey, backImgKey)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(submitted());
    }

    /** A card bound (or changed) reloads the cards, which the screen hands on. */
    private RequestCallback2<BindCardsEntity.BindCard> submitted() {
        return new RequestCallback2<BindCardsEntity.BindCard>() {
            @Override
            public void onReqSuccess(BindCardsEntity.BindCard result) {
                // No mView check is needed here: loadBindCards checks it when its own answer
                // arrives.
                loadBindCards();
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (mView != null) {
                    // Submit failures go to onFailure, while load and code failures go to
                    // onRequestError, so a view can tell them apart.
                    mView.onFailure(code, message);
                }
            }
        };
    }

    public void loadBindCards() {
        AppApi.api.getBindCards(null)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<BindCardsEntity>() {
                    @Override
                    public void onReqSuccess(BindCardsEntity result) {
                        if (mView != null) {
                            mView.onBindCardsLoaded(result);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (mView != null) {
                            mView.onRequestError(code, message);
                        }
                    }
                });
    }
}
