/*
 * Decides how a user starts logging in: either it opens the one-click phone-number auth page with
 * a custom layout, or it forwards to PhoneLoginActivity and finishes. initViews runs
 * startLoginFlow, which may check the network region and then opens the auth page through
 * handleLoginDecision. The page's layout delegate wires the animations, help link, channel dialog,
 * third-party buttons and invite code. GeeTestCallback receives the page's events and stores the
 * hosting activity in hostActivity; on success, loginWithOneClick sends the token to the server as
 * a guest bind or a mobile login. The fields protocolChecked, protocolCheckBox, inviteCode and
 * reloadOneLogin carry state between page callbacks, protocol dialogs, EventBus events and a
 * lifecycle listener that restarts the screen.
 */
package com.melritec.account.mvp.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.di.component.DaggerAccountComponent;
import com.melritec.account.geetest.GeeCheckApi;
import com.melritec.account.geetest.OneLoginConfig;
import com.melritec.account.geetest.OneLoginHelper;
import com.melritec.account.geetest.OneLoginListener;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.ApkUpgradePresenter;
import com.melritec.account.ui.ThirdLoginChannelProvider;
import com.melritec.account.ui.ThirdLoginGroupView;
import com.melritec.account.ui.dialog.ChannelSelectDialog;
import com.melritec.account.utils.AccountConfigUtils;
import com.melritec.common.manager.ActivityTracker;
import com.melritec.account.utils.LoginPageHelper;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.manager.NetworkStateManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.security.SecurityDeviceUtil;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.InputView;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.KeyboardUtils;
import com.melritec.core.uitls.ResourceUtils;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import accountevent.ReloadOneLoginEvent;

import account.api.AccountApi;

import appcontext.AppContextHolder;

import listener.ViewClickListener;

import contract.LoginContract;

import event.FinishActivitiesEvent;
import event.FinishLoginEvent;

import callback.RequestCallback2;

import skin.support.content.res.SkinCompatResources;

import text.SimpleTextWatcher;

@Route(path = "/account/welcome")
public class WelcomeActivity extends FBaseTrackActivity<ApkUpgradePresenter>
        implements LoginContract.LoginView {
    /**
     * When true, checkApkUpgrade runs once: when the auth page is shown, or just before leaving
     * for phone login.
     */
    @Autowired(name = "fromLaunch")
    protected boolean fromLaunch;
    /**
     * Defaults to true, so startLoginFlow tries the one-click path even when no phone number was
     * prefetched.
     */
    @Autowired(name = "waitGeeTestGetPhone")
    protected boolean waitGeeTestGetPhone = true;
    /**
     * The activity that displays the auth page, set in onAuthPageShow; it stays null until then,
     * so callers use getHostActivity or fall back to this.
     */
    protected Activity hostActivity;
    /**
     * Counts taps on the looping animation in debug builds; it goes back to 0 each time the host
     * switcher opens.
     */
    private int clickCount = 0;
    /**
     * Set when a login needs two-factor verification or by ReloadOneLoginEvent; the next resume of
     * hostActivity consumes it and restarts this screen.
     */
    private boolean reloadOneLogin = false;
    /**
     * Mirrors the auth page's protocol checkbox by flipping on each change report; third-party
     * login is blocked while it is false.
     */
    private boolean protocolChecked = false;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private CheckBox protocolCheckBox;
    /**
     * Stays -1 unless the starting intent carries a userIndex extra; it is passed on to
     * PhoneLoginActivity.start.
     */
    private long userIndex = -1;
    /**
     * Its first entry decides whether the one-click path is tried, and the dialog positions index
     * into it; onViewCreated rewrites the "Phone" entry in place.
     */
    private List<String> loginChannels = LoginUtils.getMainChannels();
    /**
     * Empty while the invite input is hidden; otherwise it holds the trimmed text and is sent with
     * both one-click requests and third-party logins.
     */
    private String inviteCode = "";

    public static void startWelcome(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    /**
     * Carries userIndex as an extra that initParams reads back.
     */
    public static void startWelcomeWithUserIndex(Context context, long userIndex) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("userIndex", userIndex);
        context.startActivity(intent);
    }

    @Override
    protected void changeNavigationBarColor() {
        SystemUiUtils.setNavigationBarColor(this, SkinCompatResources.getColor(this, R.color.transparent));
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initParams() {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setSwipeBackEnable(false);
        if (getIntent() != null) {
            // Falls back to -1 when the extra is absent.
            userIndex = getIntent().getLongExtra("userIndex", -1);
        }
        // registerForegroundListener is handed to LanguageUtils as a callback; that method's own
        // guards decide whether a relaunch is scheduled.
        LanguageUtils.register(this, this::registerForegroundListener);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so the finish and reload events reach
        // this instance only while it is alive.
        EventBus.getDefault().register(this);

        // Registered before the login flow starts so that the auth page activity's later resume is
        // observed.
        registerLifecycleCallbacks();

        loadGeeTest();
    }

    /**
     * Only triggers the presenter's upgrade check, and only when opened from launch and the
     * presenter has been injected.
     */
    private void loadPhoneNumberIfLaunched() {
        if (fromLaunch && mPresenter != null) {
            mPresenter.checkApkUpgrade();
        }
    }

    private void registerLifecycleCallbacks() {
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only a resume of the auth page's own activity counts, and the flag is cleared
                // afterwards, so one flag gives one restart. For example, need_tfa sets the flag,
                // the user finishes verification, the auth page resumes and the welcome flow
                // starts over.
                if (hostActivity != null && hostActivity == activity && reloadOneLogin) {
                    finishAndRestart();
                    reloadOneLogin = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Closes the one-click page first, then this activity.
     */
    private void dismissGeeTestAndFinish() {
        OneLoginHelper.dismiss();
        finish();
    }

    private void finishHostActivity() {
        if (hostActivity != null && !hostActivity.isFinishing()) {
            hostActivity.finish();
        }
    }

    /**
     * Dismisses the page and finishes self, finishes the host if it is still open, then starts a
     * fresh WelcomeActivity, which runs startLoginFlow again.
     */
    private void finishAndRestart() {
        dismissGeeTestAndFinish();
        finishHostActivity();
        startWelcome(this);
    }

    @Override
    public void onLoginSuccess(Login bean) {
        OneLoginHelper.hideLoading();
        LoginUtils.handleLogin(this, bean);
    }

    private Activity getHostActivity() {
        return hostActivity != null ? hostActivity : this;
    }

    private void startLoginFlow() {
        // The one-click path needs either permission to wait for the number or a number that is
        // already prefetched. Even then, loginChannels must be empty or start with "Phone". For
        // example, ["WeChat","Phone"] goes straight to phone login without the region check.
        if (waitGeeTestGetPhone || OneLoginHelper.isPhonePrefetched()) {
            if (CollectionUtils2.isEmpty(this.loginChannels) || "Phone".equals(this.loginChannels.get(0))) {
                NetworkStateManager.getInstance().checkMainland(this::handleLoginDecision);
            } else {
                goToPhoneLogin();
            }
        } else {
            goToPhoneLogin();
        }
    }

    private void handleLoginDecision(boolean isMainland) {
        // The auth page opens only in the mainland region and with the config enabled. With the
        // invite code on, the margin is 70, so the "other channel" text sits at dp2px(570) instead
        // of dp2px(500).
        if (isMainland && OneLoginConfig.isEnabled()) {
            boolean inviteCodeEnabled = LoginUtils.isInviteCodeEntryEnabled();
            int inviteCodeMarginTop = inviteCodeEnabled ? 70 : 0;
            OneLoginHelper.openAuthPage(this,
                    OneLoginConfig.create(buildGeeTestAuthConfig(inviteCodeEnabled, inviteCodeMarginTop), inviteCodeMarginTop),
                    new GeeTestCallback());
        } else {
            goToPhoneLogin();
        }
    }

    /**
     * The delegate's onViewCreated runs when the SDK inflates geetest_welcome_view, and it
     * attaches every custom view behaviour there.
     */
    private AuthRegisterXmlConfig buildGeeTestAuthConfig(boolean inviteCodeEnabled, int inviteCodeMarginTop) {
        AbstractPnsViewDelegate welcomeViewDelegate = new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // With a null view the page keeps its bare layout and none of the handlers below.
                if (view == null) {
                    return;
                }
                setupLottieAnimations(view);
                View closeView = view.findViewById(R.id.gee_iv_close);

                // The close button is shown only when AccountHelper allows leaving login.
                closeView.setVisibility(AccountHelper.getInstance().canCloseLogin() ? View.VISIBLE : View.GONE);
                closeView.setOnClickListener(v -> onGeeCloseClick(v));

                view.findViewById(R.id.gee_tv_welcome_get_help).setOnClickListener(v -> {
                    // Opens the help page in a webview limited to LBJsApi, then records click
                    // index 5 under the page id.
                    RouteTable.instance.showWebviewWithApiOnly(UrlUtils.buildUrl(CommonConst.AccountRoutes.GET_HELP), LBJsApi.class).navigate();
                    LbTrackerManager.trackClick("50008", 5);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // the one-click page already covers the own number, so other phones are offered instead
                int phoneIndex = loginChannels.indexOf("Phone");
                // Replaces the entry at the same position. For example, ["Phone","Email"] becomes
                // ["PhoneOther","Email"]. The field is changed in place, so a later onViewCreated
                // finds no "Phone" and leaves it alone.
                if (phoneIndex > -1) {
                    loginChannels.remove("Phone");
                    loginChannels.add(phoneIndex, "PhoneOther");
                }

                TextView loginByPhoneTv = view.findViewById(R.id.gee_tv_welcome_code_login);
                // An empty list hides the entry; otherwise its text becomes the generic
                // other-channel label.
                if (CollectionUtils2.size(loginChannels) < 1) {
                    loginByPhoneTv.setVisibility(View.GONE);
                } else {
                    loginByPhoneTv.setText(R.string.account_login_other_channel);
                }
                loginByPhoneTv.setOnClickListener(v -> onCodeLoginClick(v));
                setupThirdLogin(view);

                // Casts to RelativeLayout params, which relies on that view's parent in the layout
                // being a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loginByPhoneTv.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(500 + inviteCodeMarginTop);
                loginByPhoneTv.setLayoutParams(layoutParams);

                if (inviteCodeEnabled) {
                    setupInviteCode(view);
                }
            }

            @SensorsDataInstrumented
            private void onGeeCloseClick(View view) {
                dismissGeeTestAndFinish();
                LbTrackerManager.trackClick("50008", 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @SensorsDataInstrumented
            private void onCodeLoginClick(View view) {
                // The dialog is attached to the host so it appears over the auth page; it is
                // skipped when that activity is finishing or destroyed.
                Activity activity = getHostActivity();
                if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                    LoginUtils.showChannelDialog(activity, loginChannels, (adapter, view1, position) -> {
                        onPhoneItemClick(adapter, view1, position);
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            private void onPhoneItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes loginChannels, which matches because the dialog was built from
                // that same list.
                PhoneLoginActivity.startWithChannel(WelcomeActivity.this.activity(), loginChannels.get(position), false);
            }
        };

        return new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.geetest_welcome_view, welcomeViewDelegate)
                .build();
    }

    private void loadGeeTest() {
        startLoginFlow();
    }

    /**
     * Reveals the invite block and toggles the input on each tap; when the default-display setting
     * is on, the input opens at once.
     */
    private void setupInviteCode(View view) {
        View inviteRootView = view.findViewById(R.id.ll_invite_root);
        inviteRootView.setVisibility(View.VISIBLE);

        TextView tvHasInviteCode = (TextView) inviteRootView.findViewById(R.id.tv_invite_code);
        InputView inputInviteCode = (InputView) inviteRootView.findViewById(R.id.input_invite_code);
        tvHasInviteCode.setOnClickListener(v -> {
            onInviteCodeToggle(tvHasInviteCode, inputInviteCode, v);
        });
        if (LoginUtils.isInviteCodeDefaultDisplay()) {
            toggleInviteCodeInput(tvHasInviteCode, inputInviteCode, true);
        }
    }

    private void setupThirdLogin(View view) {
        ThirdLoginGroupView thirdLoginGroupView = (ThirdLoginGroupView) view.findViewById(R.id.ll_append_view);
        ImageView viewThirdMore = (ImageView) view.findViewById(R.id.view_third_more);
        // Third-party taps go through onThirdLoginSelected, which enforces the protocol check
        // first.
        thirdLoginGroupView.setListener(this::onThirdLoginSelected);
        loadThirdLoginChannels(thirdLoginGroupView, viewThirdMore);
    }

    private void loadThirdLoginChannels(ThirdLoginGroupView thirdLoginGroupView, ImageView viewThirdMore) {
        // Starts empty and is filled later by updateThirdLoginGroup. The same list object goes to
        // OtherChannelClickListener, so the "more" dialog sees the refilled contents.
        List<String> thirdChannels = new ArrayList<>();
        NetworkStateManager.getInstance().checkMainland(isMainland ->
                bindThirdLoginGroup(thirdLoginGroupView, thirdChannels, viewThirdMore, isMainland));
    }

    private void setupLottieAnimations(View view) {
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.gee_iv_top);
        LottieAnimationView loopAnimationView = (LottieAnimationView) view.findViewById(R.id.gee_iv_top_loop);
        LottieAnimationView ribbonsAnimationView = (LottieAnimationView) view.findViewById(R.id.gee_iv_top_ribbons);
        ImageView lpImageView = (ImageView) view.findViewById(R.id.gee_iv_lp);
        // The custom-layout flag swaps all three animations for the static image.
        if (ResourceUtils.getBoolean(this, R.bool.custom_layout_on_ui)) {
            animationView.setVisibility(View.GONE);
            ribbonsAnimationView.setVisibility(View.GONE);
            loopAnimationView.setVisibility(View.GONE);
            lpImageView.setVisibility(View.VISIBLE);
        }
        lpImageView.setImageDrawable(null);
        // The looping animation doubles as the hidden debug tap target.
        loopAnimationView.setOnClickListener(v -> onHiddenDebugClick(v));

        // The intro and ribbons play once: the ribbons are hidden when they end, and the end of
        // the intro hands over to the loop view.
        animationView.setAnimation("login_uncle_become.json");
        animationView.playAnimation();
        ribbonsAnimationView.setAnimation("login_uncle_ribbons.json");
        ribbonsAnimationView.playAnimation();

        ribbonsAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ribbonsAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.GONE);
                loopAnimationView.setVisibility(View.VISIBLE);
                loopAnimationView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    // in debug builds, five taps on the animation open the host switcher
    @SensorsDataInstrumented
    private void onHiddenDebugClick(View view) {
        // Outside debug builds taps are only tracked and the counter never moves.
        if (!DebugUtil.isDebug()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        clickCount++;
        // Taps one to four only increment; the fifth resets to 0 and navigates. Taps need not be
        // consecutive in time, since nothing resets the counter except reaching five.
        if (clickCount >= 5) {
            clickCount = 0;
            RouteTable.instance.showChangeHost().navigate();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInviteCodeToggle(TextView tvHasInviteCode, InputView inputInviteCode, View view) {
        // Opens the input when it is not visible and closes it otherwise.
        toggleInviteCodeInput(tvHasInviteCode, inputInviteCode, inputInviteCode.getVisibility() != View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onThirdLoginSelected(String channel) {
        // Without agreement the login is deferred to ThirdPartyCheckCallback, which continues only
        // on agree.
        if (!protocolChecked) {
            AccountConfigUtils.showProtocolDialog(getHostActivity(), new ThirdPartyCheckCallback(channel));
            return;
        }
        dispatchThirdPartyLogin(channel);
    }

    private void bindThirdLoginGroup(ThirdLoginGroupView thirdLoginGroupView, List<String> thirdChannels,
                                     ImageView viewThirdMore, boolean isMainland) {
        // Once the group knows how many buttons it shows, the other-channel list is refreshed and
        // the group's parent is hidden when the count is 0.
        thirdLoginGroupView.setOnShowListener(size ->
                updateThirdLoginGroup(thirdChannels, isMainland, viewThirdMore, thirdLoginGroupView, size));
        viewThirdMore.setOnClickListener(new OtherChannelClickListener(thirdChannels, thirdLoginGroupView));
        thirdLoginGroupView.loadChannels(activity(), isMainland, true);
    }

    private void updateThirdLoginGroup(List<String> thirdChannels, boolean isMainland,
                                       ImageView viewThirdMore, ThirdLoginGroupView thirdLoginGroupView, int size) {
        // Cleared before refilling so that repeated show reports do not duplicate channels.
        thirdChannels.clear();
        thirdChannels.addAll(ThirdLoginChannelProvider.INSTANCE.getMoreChannels(activity(), isMainland));
        // The "more" icon appears only when extra channels exist.
        viewThirdMore.setVisibility(CollectionUtils2.isEmpty(thirdChannels) ? View.GONE : View.VISIBLE);
        ((View) thirdLoginGroupView.getParent()).setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
    }

    private void scheduleCallbackRelease() {
        // Does nothing without a pending callback; otherwise it cancels after 200 ms on the UI
        // thread.
        if (OneLoginConfig.pendingCallback == null) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(this::cancelGeeTestCallback, 200L);
    }

    private void cancelGeeTestCallback() {
        // Checked again because onAuthPageShow or an earlier delayed call may already have cleared
        // it.
        if (OneLoginConfig.pendingCallback == null) {
            return;
        }
        OneLoginConfig.pendingCallback.cancel();
        OneLoginConfig.pendingCallback = null;
    }

    private void dispatchThirdPartyLogin(String channel) {
        // Records click index 6 and stores the invite code before dispatching, so the bind flow
        // can read it. A channel name not in the switch only produces the tracking call.
        LbTrackerManager.trackClick("50008", 6);
        Activity activity = getHostActivity();
        LoginUtils.setInviteCode(inviteCode);
        switch (channel) {
            case "WeChat":
                mPresenter.showWechatBind(activity);
                break;
            case "Facebook":
                mPresenter.showFacebookBind(activity);
                break;
            case "Twitter":
                mPresenter.showTwitterBind(activity);
                break;
            case "Alipay":
                mPresenter.showAlipayBind(activity);
                break;
            case "Google":
                mPresenter.showGoogleBind(activity);
                break;
        }
    }

    /**
     * Starts phone login, releases any pending page callback, runs the launch upgrade check, then
     * finishes this screen.
     */
    private void goToPhoneLogin() {
        PhoneLoginActivity.start(getContext(), true, userIndex);
        scheduleCallbackRelease();

        loadPhoneNumberIfLaunched();

        finish();
    }

    private void loginWithOneClick(String token) {
        CaptchaBody captchaBody = new CaptchaBody();
        captchaBody.onelogin = new CaptchaBody.OneLoginBean(token);
        // A guest binds the verified mobile to its account. A number that is already registered
        // continues as a login and sets the reload flag if two-factor verification is required.
        // Otherwise the reset login is applied and the page closes.
        if (AccountHelper.getInstance().isGuest()) {
            AccountApi.api.bindGuestMobileWithInvite(captchaBody.toMap(), inviteCode).bindLifecycle(this).enqueue(new RequestCallback2<Login>() {
                @Override
                public void onReqSuccess(Login bean) {
                    if (bean.mobile_registered) {
                        OneLoginHelper.hideLoading();
                        if (bean.need_tfa) {
                            reloadOneLogin = true;
                        }
                        LoginUtils.handleLogin(WelcomeActivity.this, bean);
                    } else {
                        LoginUtils.applyLoginWithReset(WelcomeActivity.this, bean);
                        dismissGeeTestAndFinish();
                    }
                }

                @Override
                public void onReqFailed(int code, String message) {
                    ToastUtils2.showToast(message);
                    OneLoginHelper.hideLoading();
                }
            });
        } else {
            // Non-guests log in with the token plus device identifiers and both invite codes; page
            // closing is left to the navigation callback.
            AccountApi.api.loginWithMobile(captchaBody.toMap(),
                    LoginUtils.getDeviceIdentifiers(), inviteCode,
                    LoginUtils.getWebInviteCode()).bindLifecycle(this).enqueue(new RequestCallback2<Login>() {
                @Override
                public void onReqSuccess(Login bean) {
                    LoginUtils.handleLoginWithCallback(WelcomeActivity.this, bean, "一键登录", new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            // With two-factor verification the page stays open until the host
                            // resumes; otherwise it closes after 200 ms.
                            if (bean.need_tfa) {
                                reloadOneLogin = true;
                            } else {
                                ThreadUtils.runOnUiThreadDelayed(WelcomeActivity.this::dismissGeeTestAndFinish, 200L);
                            }
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }
                    });
                }

                @Override
                public void onReqFailedWithData(int code, String msg, String UUID) {
                    // Code 401044 suppresses the toast but still saves the account and shows the
                    // multi-device dialog; code 403 also resets GeeCheckApi.
                    if (code != 401044) {
                        ToastUtils2.showToast(msg);
                    }
                    LoginUtils.saveLoginAccount(msg, "一键登录");
                    LoginUtils.showMultiDeviceLoginDialog(hostActivity, code, msg, UUID);
                    OneLoginHelper.hideLoading();
                    if (403 == code) {
                        GeeCheckApi.reset();
                    }
                }

                @Override
                public void onReqFailed(int code, String message) {
                }
            });
        }
    }

    /**
     * Showing the input takes its current trimmed text and focuses it. Hiding it clears inviteCode
     * and the keyboard, and INVISIBLE keeps its layout space.
     */
    private void toggleInviteCodeInput(TextView tvHasInviteCode, InputView inputInviteCode, boolean visible) {
        TextView editTextView = inputInviteCode.getEditText();

        inputInviteCode.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            inviteCode = inputInviteCode.getText().trim();
            inputInviteCode.focusInput();
        } else {
            inviteCode = "";
            KeyboardUtils.hideSoftInput(getHostActivity(), inputInviteCode.getEditText());
        }
        // The arrow points up while the input is open and down while it is closed.
        tvHasInviteCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visible ? R.mipmap.common_arrow_up_night : R.mipmap.common_arrow_down_night, 0);
        // Keeps inviteCode in step with typing while the input is shown.
        editTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                WelcomeActivity.this.inviteCode = s.toString().trim();
            }
        });
        editTextView.setTextColor(getColor(R.color.account_color_black));
    }

    private void registerForegroundListener() {
        // A relaunch is scheduled only when this screen is alive, the auth page has been shown and
        // the app is in the background.
        if (this.isFinishing()) {
            return;
        }
        if (hostActivity == null) {
            return;
        }
        if (AppLifecycleWatcher.appInForeground) {
            return;
        }
        AppLifecycleWatcher.putForegroundCallback(this, new RelaunchCallback());
    }

    // the auth page of the SDK keeps its protocol checkbox in a private field
    private void readProtocolCheckBox() {
        // Any failure, such as a missing field or a wrong type, is printed and leaves
        // protocolCheckBox null, and onLoginClick then skips the protocol dialog.
        try {
            Field field = hostActivity.getClass().getDeclaredField("mProtocolSelectCB");
            field.setAccessible(true);
            protocolCheckBox = (CheckBox) field.get(hostActivity);
            if (protocolCheckBox != null) {
                // If agreement was already given, the checkbox is pre-checked and protocolChecked
                // is set to match.
                if (LoginUtils.pendingAccountReset) {
                    protocolCheckBox.setChecked(true);
                    protocolChecked = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        LanguageUtils.unregister(this);

        // Undoes the registration made in initViews; the tracker entry is removed as well.
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        ActivityTracker.removeActivity(this);
    }

    @Override
    public String getPageId() {
        return "50008";
    }

    @Override
    public Dialog createLoadingDialog(Activity activity, String msg) {
        // Puts loading dialogs on the host so they appear above the auth page.
        return super.createLoadingDialog(getHostActivity(), msg);
    }

    /**
     * finish welcome
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishActivitiesEvent event) {
        // Reacts only when the event lists this class, and closes the auth page and its host too.
        if (event != null && event.activityClasses.contains(getClass())) {
            dismissGeeTestAndFinish();
            finishHostActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishLoginEvent event) {
        // Finishes the host and this activity without dismissing through OneLoginHelper.
        if (event != null) {
            finishHostActivity();
            finish();
        }
    }

    /**
     * reload onelogin
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadOneLoginEvent(ReloadOneLoginEvent event) {
        if (event != null) {
            // The event's value overwrites the flag, so reload=false cancels a pending restart.
            reloadOneLogin = event.reload;
        }
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerAccountComponent.builder()
            .appComponent(appComponent)
            .build().inject(this);
    }

    /**
     * Removes itself before acting so the relaunch happens once, then finishes and restarts the
     * welcome screen on the UI thread.
     */
    private class RelaunchCallback implements AppLifecycleWatcher.ForegroundCallback {
        @Override
        public void onForeground() {
            AppLifecycleWatcher.removeForegroundCallback(WelcomeActivity.this);
            ThreadUtils.runOnUiThread(this::finishAndRelaunch);
        }

        @Override
        public void onBackground() {
        }

        private void finishAndRelaunch() {
            dismissGeeTestAndFinish();
            startWelcome(WelcomeActivity.this);
        }
    }

    /**
     * The bottom dialog lists thirdChannels and reuses the group's listener, so choices still pass
     * the protocol gate.
     */
    private class OtherChannelClickListener extends ViewClickListener {
        OtherChannelClickListener(List<String> thirdChannels, final ThirdLoginGroupView thirdLoginGroupView) {
            this.thirdChannels = thirdChannels;
            this.thirdLoginGroupView = thirdLoginGroupView;
        }

        private final List<String> thirdChannels;
        private final ThirdLoginGroupView thirdLoginGroupView;

        @Override
        public void onViewClick(View v) {
            Activity activity = WelcomeActivity.this.hostActivity;
            if (activity == null) {
                activity = WelcomeActivity.this;
            }
            ChannelSelectDialog dialog = new ChannelSelectDialog(activity);
            dialog.setTitle(R.string.account_login_other_channel_title);
            dialog.showCloseButton(false).showFromBottom(true);
            dialog.setChannels(thirdChannels, thirdLoginGroupView.getListener());
            dialog.show();
        }
    }

    /**
     * Only moves the auth page checkbox; agreeing also sets pendingAccountReset for later reads.
     */
    private class ProtocolDialogCallback implements AccountConfigUtils.ProtocolCallback {
        @Override
        public void onDisagree() {
            if (null != protocolCheckBox) {
                protocolCheckBox.setChecked(false);
            }
        }

        @Override
        public void onAgree() {
            if (null != protocolCheckBox) {
                protocolCheckBox.setChecked(true);
            }
            LoginUtils.pendingAccountReset = true;
        }
    }

    private class GeeTestCallback implements OneLoginListener {
        @Override
        public void onAuthPageShow(Activity activity) {
            // Stores the host first; the later steps in this method and most dialogs depend on it.
            hostActivity = activity;
            SystemUiUtils.setNavigationBarColor(hostActivity,
                    SkinCompatResources.getColor(hostActivity, R.color.common_color_new_brand));

            //cancel async callback
            cancelGeeTestCallback();

            loadPhoneNumberIfLaunched();

            // Must come after hostActivity is set, because the checkbox is read from that
            // activity.
            readProtocolCheckBox();

            LoginPageHelper.onAuthPageShown(WelcomeActivity.this);

            SecurityDeviceUtil.INSTANCE.showNotice(WelcomeActivity.this);
        }

        @Override
        public void onFailed(String code, String result) {
            // Any failure of the auth page falls back to phone login.
            goToPhoneLogin();
        }

        @Override
        public void onProtocolCheckChanged() {
            // Flips instead of reading the checkbox, so it stays correct only with exactly one
            // call per change, starting from unchecked.
            protocolChecked = !protocolChecked;
            LoginUtils.pendingAccountReset = protocolChecked;
        }

        @Override
        public void onLoginClick() {
            // The dialog appears only when the box is unchecked and was found; the click is
            // recorded with index 3 either way.
            if (!protocolChecked && null != protocolCheckBox) {
                AccountConfigUtils.showProtocolDialog(getHostActivity(), new ProtocolDialogCallback());
            }
            LbTrackerManager.trackClick(getPageId(), 3);
        }

        @Override
        public void onSuccess(String token) {
            loginWithOneClick(token);
        }

        @Override
        public void onCancel() {
            // Records the cancellation under the one-click label and finishes after 200 ms.
            LoginUtils.saveLoginAccount("用户取消", "一键登录");
            ThreadUtils.runOnUiThreadDelayed(WelcomeActivity.this::finish, 200L);
        }
    }

    /**
     * Remembers the chosen channel so that agreeing can continue straight into
     * dispatchThirdPartyLogin.
     */
    private class ThirdPartyCheckCallback implements AccountConfigUtils.ProtocolCallback {
        ThirdPartyCheckCallback(String channel) {
            this.channel = channel;
        }

        private final String channel;

        @Override
        public void onDisagree() {
            if (null != protocolCheckBox) {
                protocolCheckBox.setChecked(false);
            }
        }

        @Override
        public void onAgree() {
            if (null != protocolCheckBox) {
                protocolCheckBox.setChecked(true);
            }
            LoginUtils.pendingAccountReset = true;
            dispatchThirdPartyLogin(channel);
        }
    }
}
