/*
 * Presenter for the verification-code screen, which sends a code by SMS, voice or email, runs the
 * resend countdown and then submits the entered code to the endpoint that fits the current flow.
 * initParams must run first, because verifyType, scene, account, regionCode and email decide which
 * endpoint each request uses. attachViews must come next, because the countdown callbacks and
 * openSetPassword use resendView. A send starts with the captcha in sendVoiceCode, whose token
 * replaces captchaToken before sendCodeByType picks the email or phone request. Later calls put
 * captchaToken into their CaptchaBody, and results go to mView, which usually hides the progress
 * indicator.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.account.AccountHelper;
import com.melritec.account.AccountPreferences;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.AccountSettingActivity;
import com.melritec.account.mvp.ui.activity.SetPasswordActivity;
import com.melritec.account.mvp.ui.activity.SetPhoneActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.account.utils.AccountFormatUtils;
import com.melritec.account.utils.LoginUtils;
import com.melritec.android.libui.textview.VerificationCodeEditText;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.constant.SendType;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.ApiCall;
import com.melritec.core.timer.CountDownTimer;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.JsonUtils;

import org.json.JSONObject;

import javax.inject.Inject;

import account.api.AccountApi;

import codec.EncodeUtils;

import event.AuthenticatorEvent;
import event.FinishActivitiesEvent;

import contract.VerificationCodeContract;

import appcontext.AppContextHolder;

import captcha.SendCodeCallback;

import eventbus.EventBusUtils;

import skin.support.content.res.SkinCompatResources;

import callback.ReqCallback;
import callback.RequestCallback2;

import app.api.AppApi;

/**
 * Scoped to one activity, so the flow state in these fields and the countdown timer last only as
 * long as the verification screen.
 */
@ActivityScope
public class VerificationCodePresenter extends BaseVerifyPresenter<VerificationCodeContract.Model, VerificationCodeContract.View> {

    /**
     * The account that codes go to; it may be empty, in which case sendVerificationCode sends null
     * and bases the captcha on the logged-in account.
     */
    private String account;
    /**
     * The dialling code from initParams. updateVoiceButtonVisibility treats a value of zero or
     * less as unset, while showNotReceiveDialog and formatRegionCode treat only zero that way.
     */
    private int regionCode;
    /**
     * The flow name as given to initParams. isEmailFlow, updateVoiceButtonVisibility and the
     * endpoint choices test it directly, unlike scene, which is a mapped copy.
     */
    private String verifyType;
    /**
     * The contact passed to initParams, or the logged-in account when that contact is empty; the
     * email send and email check requests encode or digest this value.
     */
    private String email;
    /** The account type of the "login_account" flow; no page in the sources opens that flow, so nothing sets it. */
    private String accountType;

    /**
     * Derived from verifyType in initParams, with a few flow names folded into shared scene names;
     * most requests pass it through buildGeeParam before sending it.
     */
    private String scene;

    /**
     * Set by attachViews; updateVoiceButtonVisibility null-checks it before changing its
     * visibility.
     */
    private TextView voiceCodeView;
    /**
     * Set by attachViews. The countdown callbacks and setResendEnabled use it without a null
     * check, so the timer must not start before attachViews.
     */
    private TextView resendView;
    /**
     * Starts as the verifyCredentials given to initParams and is replaced by each captcha token
     * from sendVoiceCode; every CaptchaBody built here carries it.
     */
    private String captchaToken;
    private VerificationCodeEditText codeInput;
    /**
     * Optional view that onFinish shows in email flows; it stays null unless setHintView is
     * called.
     */
    private View hintView;

    // 倒计时
    private final CountDownTimer countDownTimer = new CountDownTimer.Builder().setSeconds(60L).setCallback(new CountDownTimer.Callback() {
        @Override
        public void onTick(long currTimeSecond) {
            resendView.setText(currTimeSecond + "s");
        }

        @Override
        public void onFinish() {
            setResendEnabled(true);
            resendView.setTextColor(SkinCompatResources.getColor(AppContextHolder.getAppContext(), R.color.link_text_color));
            resendView.setText(R.string.account_resend);
            // Phone flows offer the voice code again once the countdown ends; email flows show the
            // optional hint view instead.
            if (!isEmailFlow()) {
                updateVoiceButtonVisibility(View.VISIBLE);
            } else {
                if (hintView != null) {
                    hintView.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onStart() {
            setResendEnabled(false);
            resendView.setTextColor(SkinCompatResources.getColor(AppContextHolder.getAppContext(), R.color.text_color_1));

        }
    }).build();

    @Inject
    public VerificationCodePresenter() {
    }

    /**
     * Decides whether codes go by email or by phone. The check on "account_change_email_by_phone"
     * comes first, so that flow is a phone flow whatever buildGeeParam returns for it. Some of the
     * later checks test the raw verifyType, and others test buildGeeParam(verifyType), which is
     * the raw flow name, not scene.
     */
    private boolean isEmailFlow() {
        if ("account_change_email_by_phone".equals(verifyType)) {
            return false;
        }
        return "login_email".equals(verifyType)
                || "set_password_email".equals(verifyType)
                || "reset_password_email".equals(verifyType)
                || "set_trade_password_email".equals(verifyType)
                || ("login_account".equals(verifyType) && !TextUtils.isEmpty(accountType))
                || "change_email_new".equals(buildGeeParam(verifyType))
                || "verify_email".equals(buildGeeParam(verifyType))
                || "account_change_email".equals(buildGeeParam(verifyType));
    }

    private void showCodeSentToast() {
        ToastUtils2.showToast(R.string.account_verification_code_has_send);
    }

    /**
     * Enables the resend view for taps; its colour is set separately by the countdown callbacks.
     */
    private void setResendEnabled(boolean enabled) {
        resendView.setEnabled(enabled);
    }

    /**
     * Sets the voice button's visibility, but only when voice codes are allowed. The two TOTP
     * flows leave the button untouched.
     */
    private void updateVoiceButtonVisibility(int visibility) {
        if (voiceCodeView == null) {
            return;
        }
        if ("trade_auth_2fa_totp".equals(verifyType) || "trade_auth_2fa_app_totp".equals(verifyType)) {
            return;
        }
        // The comma-separated config value is wrapped in commas and its spaces are removed, so a
        // region matches only as a whole entry. For example, "1, 44" becomes ",1,44,", so region
        // 44 matches ",44," but region 4 does not.
        String voiceRegions = ("," + TenantConfigManager.getInstance().getRawString("verify_voice_region") + ",").replace(" ", "");
        // A region of zero or less falls back to the logged-in account's region code.
        int region = regionCode <= 0 ? AccountHelper.getInstance().getRegionCode() : regionCode;
        // The requested visibility is applied only for a listed region in a phone flow; every
        // other case hides the button with GONE, even when VISIBLE was requested.
        if (voiceRegions.contains("," + region + ",") && !isEmailFlow()) {
            voiceCodeView.setVisibility(visibility);
        } else {
            voiceCodeView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the countdown after a failed send.
     */
    private void cancelTimer() {
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
    }

    /**
     * Exchanges an entered SMS code for verification credentials. The endpoint depends on the
     * mapped scene or on verifyType, and on success the "verify_credentials" field of the JSON
     * reply (empty string if absent) goes to mView.onVerifyCredentials. On failure a non-empty
     * message is shown as a toast.
     */
    public void requestVerifyCredentials(String code) {
        mView.showProgress();

        ApiCall<String> call;

        String geeScene = buildGeeParam(scene);

        // Change-mobile and change-email scenes, and the ID-card trade-password flow, send a
        // base-encoded account together with a type-1 captcha built from the account digest.
        if ("account_change_mobile".equals(geeScene) || "account_change_email".equals(geeScene)
                || "set_trade_password_id_card".equals(verifyType)) {
            CaptchaBody captchaBody = new CaptchaBody();
            captchaBody.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.digest(account), captchaToken);
            call = AccountApi.api.checkAccountMobile(regionCode, EncodeUtils.encodeBase(account), code, geeScene, captchaBody.toMap());
        } else if ("reset_password_by_id_card".equals(geeScene) || "reset_trade_password".equals(geeScene) || "third_login_bind_mobile".equals(verifyType) || "totp".equals(verifyType) || "reset_password".equals(geeScene)) {
            CaptchaBody captchaBody = new CaptchaBody();
            captchaBody.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.digest(account), captchaToken);
            call = AccountApi.api.checkMobileType(regionCode, account, code, geeScene, captchaBody.toMap());
        } else {
            // Every other flow sends only the code and the scene, with no account and no captcha.
            call = AccountApi.api.verifyMobileCode(code, geeScene, null);
        }

        // Binding to the lifecycle owner keeps the callback tied to the screen's lifecycle.
        call.bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String json) {
                JSONObject jsonObject = JsonUtils.parseObject(json);
                String verifyCredentials = jsonObject.optString("verify_credentials", "");
                mView.dismissProgress();
                mView.onVerifyCredentials(verifyCredentials);
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }

                mView.dismissProgress();
            }
        });

    }

    /**
     * Turns off the authenticator by sending the code with the setting "NO". On success the trade
     * token is removed, the local authenticator flag is cleared, the verification screens are
     * closed, the toast is scheduled and an "authenticator_event" with "close" goes out on the
     * live event bus. Unlike most requests here, it binds to the lifecycle owner the caller passes
     * in.
     */
    public void disableAuthenticator(LifecycleOwner lifecycleOwner, String code) {
        mView.showProgress();
        AccountApi.api.setTotpSetting(code, "NO").bindLifecycle(lifecycleOwner).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqFailed(int code, String message) {
                mView.dismissProgress();
                ToastUtils2.showToast(message);
            }

            @Override
            public void onReqSuccess(Object obj) {
                mView.dismissProgress();

                RouteTable.instance.getMarketTradeService().navigate().get().removeTradeToken(null);

                AccountPreferences.getInstance().setVerifyAuthenticatorEnabled(false);

                // Closes both VerificationCodeActivity and VerifyMyPhoneActivity through a single
                // event.
                EventBusUtils.post(new FinishActivitiesEvent(VerificationCodeActivity.class, VerifyMyPhoneActivity.class));

                // The toast is posted 500 ms later, after the FinishActivitiesEvent has already
                // been posted.
                ThreadUtils.postDelayed(() -> ToastUtils2.showToast(R.string.account_verify_authenticator_disabled), 500L);

                LiveEventBusUtils.postEvent("authenticator_event", new AuthenticatorEvent("close"));
            }
        });

    }

    /**
     * Logs in with a phone code. The account is base-encoded, the code is digested, and the region
     * code, both invite codes and the credentials are passed as given. On success the Login goes
     * to the view, which does not get a dismissProgress call here.
     */
    public void loginByPhone(int code, String accountEl, String smsCode, String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.loginByMobileCode(EncodeUtils.encodeBase(accountEl), code, ActivityKeyUtils.digest(smsCode), LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode(), verifyCredentials)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        mView.onLoginSuccess(login);
                    }

                    // Left empty; the failure handling for this request lives in
                    // onReqFailedWithData, which also gets the response body.
                    @Override
                    public void onReqFailed(int code, String message) {
                    }

                    @Override
                    public void onReqFailedWithData(int errorCode, String errorMsg, String body) {
                        // Error 401044 gets no toast; for every error the code, message and body
                        // still go to onLoginError, and the progress indicator is then dismissed.
                        if (errorCode != 401044) {
                            ToastUtils2.showToast(errorMsg);
                        }
                        mView.onLoginError(errorCode, errorMsg, body);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * The email form of loginByPhone: there is no region code, and the account and code are
     * encoded and digested in the same way.
     */
    public void loginByEmail(String accountEl, String smsCode, String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.loginByEmailCode(EncodeUtils.encodeBase(accountEl), ActivityKeyUtils.digest(smsCode), LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode(), verifyCredentials)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }

                    @Override
                    public void onReqFailedWithData(int errorCode, String errorMsg, String body) {
                        // As in loginByPhone, 401044 gets no toast but is still passed to
                        // onLoginError.
                        if (errorCode != 401044) {
                            ToastUtils2.showToast(errorMsg);
                        }
                        mView.onLoginError(errorCode, errorMsg, body);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Returns the region code prefixed with "+", for example 44 gives "+44", while 0 gives an
     * empty string so that no prefix is shown.
     */
    public String formatRegionCode(int regionCode) {
        String region = "";
        if (regionCode != 0) {
            region = "+" + regionCode;
        }
        return region;
    }

    /**
     * Asks whether the new mobile number is registered, sending the stored account and region
     * along with it, and sends the Login result to onMobileRegistered or onMobileNotRegistered
     * according to mobile_registered.
     */
    public void checkMobileRegistered(String mobile) {
        mView.showProgress();
        AccountApi.api.checkNewMobile(account, regionCode, mobile, null).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Login>() {
            @Override
            public void onReqSuccess(Login login) {
                mView.dismissProgress();
                if (login.mobile_registered) {
                    mView.onMobileRegistered(login);
                } else {
                    mView.onMobileNotRegistered(login);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }
                mView.dismissProgress();
            }
        });
    }

    /**
     * Starts the shared 60-second countdown; attachViews must already have set resendView.
     */
    public void startCountDown() {
        countDownTimer.start();
    }

    /**
     * Exchanges verify credentials for a login, sending device identifiers and invite codes. On
     * success the stored account and region are saved as the login config before the view is told.
     */
    public void changePasswordByCode(String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.loginByVerifyCredentials(account, regionCode, verifyCredentials, null, LoginUtils.getDeviceIdentifiers(), LoginUtils.getInviteCode(),
                LoginUtils.getWebInviteCode())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        LoginUtils.saveLoginConfig(account, regionCode);
                        mView.onLoginSuccess(login);

                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }

                    @Override
                    public void onReqFailedWithData(int errorCode, String errorMsg, String body) {
                        // The same 401044 handling as the other login calls: no toast, but the
                        // error is reported to the view.
                        if (errorCode != 401044) {
                            ToastUtils2.showToast(errorMsg);
                        }
                        mView.onLoginError(errorCode, errorMsg, body);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Runs the captcha and then sends a code. Resend is disabled first so that it cannot be tapped
     * while the captcha is open, and it is enabled again only if the captcha fails. On success the
     * captcha token replaces captchaToken, and sendCodeByType sends with the given send type,
     * which email flows ignore.
     */
    public void sendVoiceCode(@SendType String codeVoice) {
        setResendEnabled(false);
        // The captcha is told whether it guards an SMS send or an email send.
        String type = !isEmailFlow() ? "sms" : "email";
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onFailed(String errorCode, String errorMessage, boolean isGeetestFailed) {
                setResendEnabled(true);
            }

            @Override
            public void onSuccess(String geeToken) {
                captchaToken = geeToken;
                sendCodeByType(codeVoice);
            }
        }, type);


    }

    /**
     * Checks the reset-password credentials. On success it opens SetPasswordActivity in mode 1,
     * using the context of resendView, so attachViews must have run.
     */
    public void openSetPassword(String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.verifyResetPassword(account, regionCode, verifyCredentials).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Login>() {
            @Override
            public void onReqSuccess(Login login) {
                mView.dismissProgress();
                mView.onOpenSetPassword();
                SetPasswordActivity.start(resendView.getContext(), 1, account, regionCode, verifyCredentials);
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }
                mView.dismissProgress();
            }
        });
    }

    /**
     * Sends an email code in email flows and a phone code otherwise; codeType matters only on the
     * phone path.
     */
    public void sendCodeByType(@SendType String codeType) {
        if (isEmailFlow()) {
            sendEmailCode();
        } else {
            sendVerificationCode(codeType);
        }
    }

    /**
     * Sends an email code to the encoded email. The captcha is type 4 and built from the logged-in
     * account's digest, not from email. The change-email scene uses AppApi, and other scenes use
     * AccountApi with the negation of isLogin.
     */
    public void sendEmailCode() {
        CaptchaBody captchaBody = new CaptchaBody();
        captchaBody.geetest = new CaptchaBody.GeeTestBean(4, ActivityKeyUtils.digest(AccountHelper.getInstance().getLoginAccount()), captchaToken);

        ApiCall<Object> api;

        String geeScene = buildGeeParam(scene);

        if ("account_change_email".equals(geeScene)) {
            api = AppApi.api.sendChangeEmailCode(EncodeUtils.encodeBase(email), geeScene, captchaBody.toMap());
        } else {
            api = AccountApi.api.sendEmailCode(EncodeUtils.encodeBase(email), geeScene, captchaBody.toMap(), !isLogin);
        }

        api.bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object o) {
                // The countdown starts only after the server accepts the send; a failure cancels
                // the timer and sends the error to the view.
                countDownTimer.start();
                showCodeSentToast();
            }

            @Override
            public void onReqFailed(int code, String message) {
                cancelTimer();
                mView.showSendCodeError(code, message);
            }
        });
    }

    /**
     * Sends an SMS or voice code. With no stored account it sends null as the account and builds a
     * type-4 captcha from the logged-in account. Otherwise it sends the account and builds a
     * type-1 captcha from that account's digest.
     */
    public void sendVerificationCode(@SendType String codeType) {
        CaptchaBody captchaBody = new CaptchaBody();
        String accountOrNull;
        if (TextUtils.isEmpty(account)) {
            captchaBody.geetest = new CaptchaBody.GeeTestBean(4, ActivityKeyUtils.digest(AccountHelper.getInstance().getLoginAccount()), captchaToken);
            accountOrNull = null;
        } else {
            accountOrNull = account;
            captchaBody.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.digest(accountOrNull), captchaToken);
        }

        ApiCall<Object> call;

        String geeScene = buildGeeParam(scene);

        // This branch tests the raw scene, not geeScene. It adds the account service token and
        // sends the region code as a string.
        if ("login_security".equals(scene)) {
            String ucToken = RouteTable.instance.getAccountService().navigate().get().getToken();
            call = AppApi.api.sendSecurityCode(ucToken, EncodeUtils.encodeBase(accountOrNull), "" + regionCode, geeScene, codeType, captchaBody.toMap());
        } else if ("account_change_mobile".equals(geeScene) || "account_change_email".equals(geeScene)
                || "set_trade_password_id_card".equals(verifyType)) {
            call = AppApi.api.sendEncryptedMobileCode(EncodeUtils.encodeBase(accountOrNull), geeScene, codeType, regionCode, captchaBody.toMap());
        } else {
            call = AppApi.api.sendMobileCode(accountOrNull, geeScene, codeType, regionCode, captchaBody.toMap());
        }

        call.bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        // Clears the timer's counting flag before restarting it; the email path in
                        // sendEmailCode starts the timer without this step.
                        countDownTimer.setCounting(false);
                        countDownTimer.start();

                        // A voice send shows no "code sent" toast; SMS sends do.
                        if (!"voice".equals(codeType)) {
                            showCodeSentToast();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        cancelTimer();
                        mView.showSendCodeError(code, message);
                    }
                });
    }

    /**
     * Stores the resend and voice views, gives the voice text the link colour, shows the voice
     * button in phone flows and sets up the captcha on the resend view. It reads verifyType and
     * regionCode, so initParams must be called before it.
     */
    public void attachViews(Activity activity, TextView resend, TextView voiceText) {
        this.resendView = resend;
        this.voiceCodeView = voiceText;
        voiceText.setTextColor(SkinCompatResources.getColor(AppContextHolder.getAppContext(), R.color.link_text_color));
        if (!isEmailFlow()) {
            updateVoiceButtonVisibility(View.VISIBLE);
        }

        startGeeTest(activity, resend, "VerificationCodeActivity");
    }

    public void setCodeInput(VerificationCodeEditText codeInput) {
        this.codeInput = codeInput;
    }

    /**
     * Stores the flow parameters and derives scene from them. The verifyCredentials argument
     * becomes the first captchaToken, and the base class receives the region, account and contact
     * before scene is set.
     */
    public void initParams(String account, int regionCode, String verifyCredentials, String verifyType, String contact) {
        this.account = account;
        this.regionCode = regionCode;
        this.captchaToken = verifyCredentials;
        this.verifyType = verifyType;

        setVerifyParams(regionCode, account);
        setScene(contact);

        // scene starts as verifyType, and a few flows are mapped to shared names. For example,
        // "login_pwd" becomes "login" and "guest_bind_mobile" becomes "bind_mobile", while an
        // unmapped value such as "totp" stays as it is.
        this.scene = verifyType;
        if ("login_pwd".equals(verifyType)) {
            this.scene = "login";
        } else if ("change_mobile_new_mobile".equals(verifyType)) {
            this.scene = "change_mobile";
        } else if ("trade_auth_2fa_pwd".equals(verifyType)) {
            this.scene = "trade_auth_2fa";
        } else if ("change_email_new".equals(verifyType)) {
            this.scene = "change_email";
        } else if ("guest_bind_mobile".equals(verifyType)) {
            this.scene = "bind_mobile";
        } else if ("reset_trade_password_forget".equals(verifyType)) {
            this.scene = "reset_trade_password";
        }

        this.email = contact;
        // account 为空 获取登录账号
        if (TextUtils.isEmpty(contact)) {
            email = AccountHelper.getInstance().getLoginAccount();
        }
    }

    public void setHintView(View view) {
        this.hintView = view;
    }

    /**
     * Shows the "did not receive the code" dialog with the region-prefixed account, in full or
     * masked according to showAll. An empty account falls back to the account's mobile number. The
     * right button closes the dialog and then starts a voice-code send, which runs the captcha
     * first.
     */
    public void showNotReceiveDialog(boolean showAll) {
        String accountEl = account;
        int regionCodeEl = this.regionCode;
        if (TextUtils.isEmpty(accountEl)) {
            accountEl = AccountHelper.getInstance().getMobile();
        }
        // 区号为 0 时使用默认区号
        if (regionCodeEl == 0) {
            regionCodeEl = AccountHelper.getInstance().getRegionCode();
        }
        String desc = activity.getString(R.string.account_not_receive_code_dialog_content,
                formatRegionCode(regionCodeEl), showAll ? accountEl : AccountFormatUtils.maskAccount(accountEl));
        CommonDialog commonDialog = CommonDialog.newInstance(activity.getString(R.string.account_not_receive_code_q), desc);
        commonDialog.setDismissLeftBtn(R.string.account_cancel);
        commonDialog.setRightBtn(R.string.account_use_voice_captchas, v -> {
            commonDialog.dismiss();
            sendVoiceCode("voice");
        });
        commonDialog.show(activity);
    }

    /**
     * Binds a third-party platform account with a phone code. The region is sent as a string and
     * the code is base-encoded, not digested. On success the Login is marked with the platform and
     * the third-party-bind flag before it is handed to LoginUtils.handleLoginResult.
     */
    public void bindThirdPlatformLogin(int platform, String account, int regionCode, String code, String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.bindThirdPlatform(platform, account, false, regionCode + "", EncodeUtils.encodeBase(code), verifyCredentials, LoginUtils.getDeviceIdentifiers(), LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        mView.dismissProgress();
                        login.thirdPlatform = platform;
                        login.isThirdBindLogin = true;
                        LoginUtils.handleLoginResult(mView.getContext(), login, LoginUtils.getThirdPlatformName(platform));
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(message);
                        // After the toast, one base-class error code closes only this screen, and
                        // the other also closes SetPhoneActivity.
                        if (code == ERROR_CODE_ONE) {
                            EventBusUtils.post(new FinishActivitiesEvent(VerificationCodeActivity.class));
                        } else if (code == ERROR_CODE_TWO) {
                            EventBusUtils.post(new FinishActivitiesEvent(SetPhoneActivity.class, VerificationCodeActivity.class));
                        }
                    }
                });
    }

    /**
     * Completes a login-security check with a password. The account is encoded, the password is
     * passed as given, and the account service token identifies the pending login. Errors follow
     * the 401044 rule of the other login calls.
     */
    public void loginWithPasswordAuth(String loginAccount, int regionCode, String password) {
        mView.showProgress();
        String ucToken = RouteTable.instance.getAccountService().navigate().get().getToken();
        AccountApi.api.loginSecurityVerify(ucToken, EncodeUtils.encodeBase(loginAccount), regionCode, password)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }

                    @Override
                    public void onReqFailedWithData(int errorCode, String errorMsg, String body) {
                        if (errorCode != 401044) {
                            ToastUtils2.showToast(errorMsg);
                        }
                        mView.onLoginError(errorCode, errorMsg, body);
                        mView.dismissProgress();
                    }
                });

    }

    /**
     * Turns login protection on or off by sending "open" or "close" with the verified credentials.
     * On success the view is told the new state before the progress indicator is dismissed.
     */
    public void setLoginProtection(String postVerifyCredentials, boolean enable) {
        mView.showProgress();
        AccountApi.api.toggleLoginProtection(postVerifyCredentials, null, enable ? "open" : "close")
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        mView.onLoginProtectionChanged(enable);
                        mView.dismissProgress();

                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showToast(message);
                        }
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Releases the countdown timer after the base cleanup, so it stops driving the views of a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.release();
    }

    /**
     * Binds a new account. accountEl is encoded and the verifyCredentials argument is digested.
     * The stored account and accountType are encoded, or sent as null when empty, and
     * verifyCredentials1 is passed as given.
     */
    public void bindNewAccount(String accountEl, String verifyCredentials, String verifyCredentials1) {
        mView.showProgress();
        String encodedAccount = TextUtils.isEmpty(account) ? null : EncodeUtils.encodeBase(account);
        String encodedAccountType = TextUtils.isEmpty(accountType) ? null : EncodeUtils.encodeBase(accountType);
        AccountApi.api.bindAccount(EncodeUtils.encodeBase(accountEl), ActivityKeyUtils.digest(verifyCredentials), regionCode, encodedAccount, encodedAccountType, LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode(), verifyCredentials1)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }

                    @Override
                    public void onReqFailedWithData(int errorCode, String errorMsg, String body) {
                        if (errorCode != 401044) {
                            ToastUtils2.showToast(errorMsg);
                        }
                        mView.onLoginError(errorCode, errorMsg, body);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Verifies a trade code. When checkInvite is false an empty invite code is sent. Error 403005
     * opens the simple phone-bound route with the server message after the toast.
     */
    public void verifyTradeCode(String verifyCode, boolean checkInvite) {
        mView.showProgress();
        String inviteCode = checkInvite ? LoginUtils.getInviteCode() : "";
        AccountApi.api.verifyTradeCode(account, regionCode, verifyCode, inviteCode, null)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        mView.dismissProgress();
                        mView.onTradeCodeVerified();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showToast(message);
                        }
                        if (code == 403005) {
                            RouteTable.instance.showPhoneBoundSimple(account, regionCode, message, 0).navigate();
                        }
                    }
                });
    }

    /**
     * Verifies a security code. As in verifyTradeCode, error 403005 opens the phone-bound route,
     * which also receives hasVerifySms.
     */
    public void verifySecurityCode(String verifyCode, boolean hasVerifySms) {
        mView.showProgress();
        AccountApi.api.verifySecurityCode(account, regionCode, verifyCode, null)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        mView.onCodeVerified();
                        mView.dismissProgress();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showToast(message);
                        }
                        if (code == 403005) {
                            RouteTable.instance.showPhoneBound(account, regionCode, message, 0, hasVerifySms).navigate();
                        }
                    }
                });
    }

    /**
     * Updates the email contact. A null verifyCredentials becomes an empty string, and
     * newVerifyCredentials is base-encoded unless it is null, which also becomes an empty string.
     * On success it opens AccountSettingActivity.
     */
    public void updateContactInfo(String newAccount, String verifyCredentials, String newVerifyCredentials) {
        mView.showProgress();
        CaptchaBody captchaBody = new CaptchaBody();
        // The captcha uses type 2 with email, the same as the email checks in
        // verifyCodeForAccount.
        captchaBody.geetest = new CaptchaBody.GeeTestBean(2, ActivityKeyUtils.digest(email), captchaToken);
        String verifyCredentialsEl = verifyCredentials != null ? verifyCredentials : "";
        newVerifyCredentials = newVerifyCredentials != null ? EncodeUtils.encodeBase(newVerifyCredentials) : "";
        AccountApi.api.updateEmail(EncodeUtils.encodeBase(email), newAccount, verifyCredentialsEl, newVerifyCredentials, captchaBody.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<String>() {
                    @Override
                    public void onReqSuccess(String s) {
                        mView.dismissProgress();
                        AccountSettingActivity.start(mView.getContext());

                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(message);
                    }
                });

    }

    /**
     * Updates the mobile number. The current account is encoded and its digest builds a type-1
     * captcha, while the new mobile is sent as given. On success it opens AccountSettingActivity.
     */
    public void updateMobileNumber(String newMobile) {
        mView.showProgress();

        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.digest(account), captchaToken);
        AccountApi.api.updateMobile(regionCode, EncodeUtils.encodeBase(account), newMobile, body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<String>() {
                    @Override
                    public void onReqSuccess(String s) {
                        mView.dismissProgress();
                        AccountSettingActivity.start(mView.getContext());
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(message);
                    }
                });
    }

    /**
     * Exchanges verify credentials for a login token, sending the mapped scene without
     * buildGeeParam. A null Login or missing credentials ends the callback with no view call.
     */
    public void fetchLoginToken(String verifyCredentials) {
        mView.showProgress();
        AccountApi.api.getLoginToken(account, regionCode, verifyCredentials, scene)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login login) {
                        if (login == null || login.credentials == null) {
                            return;
                        }
                        mView.dismissProgress();
                        mView.onLoginTokenFetched(login.credentials.token);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showToast(message);
                        }
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Checks an email code and sends the "verify_credentials" value of the reply (empty string if
     * absent) to the view.
     */
    public void verifyCodeForAccount(String verifyCredentials) {
        mView.showProgress();

        ApiCall<String> call;

        String geeScene = buildGeeParam(scene);

        // The change-email scene and the password scenes both encode the email and add a type-2
        // captcha built from its digest, but the two endpoints take the scene and the credentials
        // in opposite orders.
        if ("account_change_email".equals(geeScene)) {
            CaptchaBody body = new CaptchaBody();
            body.geetest = new CaptchaBody.GeeTestBean(2, ActivityKeyUtils.digest(email), captchaToken);
            call = AccountApi.api.checkEmailCode(EncodeUtils.encodeBase(email), verifyCredentials, geeScene, body.toMap());
        } else if ("set_password".equals(geeScene) || "reset_password".equals(geeScene) || "set_trade_password".equals(geeScene)) {
            CaptchaBody captchaBody = new CaptchaBody();
            captchaBody.geetest = new CaptchaBody.GeeTestBean(2, ActivityKeyUtils.digest(email), captchaToken);
            call = AccountApi.api.checkEmailCodeWithCaptcha(EncodeUtils.encodeBase(email), geeScene, verifyCredentials, captchaBody.toMap());
        } else {
            // Other scenes send the raw email, the scene and the credentials, with no captcha.
            call = AccountApi.api.verifyEmailCode(email, geeScene, verifyCredentials);
        }

        call.bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String json) {
                        mView.dismissProgress();
                        JSONObject jsonObject = JsonUtils.parseObject(json);
                        String credentials = jsonObject.optString("verify_credentials", "");
                        mView.onVerifyCredentialsFetched(credentials);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showToast(message);
                        }
                        mView.dismissProgress();
                    }
                });
    }
}
