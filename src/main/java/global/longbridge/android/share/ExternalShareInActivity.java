/*
 * Receives text shared from another app, pulls a link out of it and opens the matching in-app page
 * once the user is signed in, verified and has accepted the community agreement. onCreate either
 * starts the flow at once or sends a signed-out user to the welcome screen. Each gate in
 * startShareFlow that opens another screen sets a flag and returns, and onResume reads those flags
 * when the user comes back, then either resumes the flow or finishes. A SignInEvent also restarts
 * the flow. Once every gate passes, the link is sent to the server, and the parsed result opens a
 * comment page before this activity closes itself.
 */
package global.longbridge.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.common.global.entity.SocialUrlParseResult;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.Logger;

import global.longbridge.app.android.MainActivity;

import oa.ExitAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.SignInEvent;

import app.api.AppApi;
import callback.RequestCallback2;
import appcontext.AppContextHolder;

public class ExternalShareInActivity extends AppCompatActivity {

    private final String tag = "ExternalShareInActivity_tag";
    /**
     * Looked up once at construction; only onCreate checks it for null before using it.
     */
    private final AccountService accountService =RouteTable.instance.getAccountService().navigate().get();

    /**
     * Set when startShareFlow asked for verification; onResume then either finishes or clears it
     * and retries the flow.
     */
    private boolean loginRequested = false;
    private boolean agreementPending = false;
    private boolean awaitingLogin = false;
    private boolean resumed = false;
    /**
     * Makes onSignIn act on only the first SignInEvent it receives.
     */
    private boolean signInHandled = false;
    private String shareUrl;

    @Override
    public void finish() {
        super.finish();
        // a finished share no longer waits for a sign-in
        eventbus.EventBusUtils.unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (accountService != null && accountService.isLoggedIn()) {
            startShareFlow();
        } else {
            // Not signed in: broadcast the exit event, open the welcome screen and mark that the
            // next return here must find the user signed in.
            EventBus.getDefault().post(new ExitAppEvent(2));
            RouteTable.instance.showWelcomeFromLaunch(false).navigate();
            awaitingLogin = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventbus.EventBusUtils.unregister(this);
        Logger.debug(tag, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate directly, so it only sets the flag; the checks below
        // run only when the user comes back from another screen.
        if (!resumed) {
            resumed = true;
            return;
        }
        // Checked in order, so the login test wins: coming back still signed out ends the share,
        // and coming back from verification or the agreement screen finishes if that step is still
        // outstanding and reruns the flow otherwise.
        if (awaitingLogin && !accountService.isLoggedIn()) {
            finish();
        } else if (loginRequested && accountService.isVerificationPending()) {
            finish();
        } else if (loginRequested && !accountService.isVerificationPending()) {
            loginRequested = false;
            startShareFlow();
        } else if (agreementPending && accountService.needSignCommunityAgreement()) {
            Logger.debug(tag, "取消签社区协议");
            finish();
        } else if (agreementPending && !accountService.needSignCommunityAgreement()) {
            Logger.debug(tag, "成功签社区协议");
            startShareFlow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        // The flag and the unregister ensure that a repeated SignInEvent starts the flow at most
        // once; the flow begins one second later.
        if (signInHandled) {
            return;
        }
        signInHandled = true;
        Logger.debug(tag, "SignInEvent");
        EventBus.getDefault().unregister(this);
        ThreadUtils.postDelayed(() -> {
            startShareFlow();
        }, 1000);
    }

    private void startShareFlow() {
        // Each gate that sends the user elsewhere records which one it was and stops; onResume
        // picks up from that flag.
        if (accountService.requestVerificationIfNeeded(this, 0)) {
            loginRequested = true;
            return;
        }

        if (accountService.needSignCommunityAgreement()) {
            Logger.debug(tag, "去签署社区条款");
            RouteTable.instance.showSnsProfile().navigate();
            agreementPending = true;
            return;
        }

        // Starts the main screen when it is not already running, before the shared content is
        // handled.
        if (!ActivityUtils.isActivityExists(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only ACTION_SEND is handled; an ACTION_VIEW intent, for example, shows the unsupported
        // toast and closes.
        if (!Intent.ACTION_SEND.equals(action)) {
            showUnsupportedAndFinish();
            return;
        }
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Empty or missing text leaves shareUrl null, which parseSharedUrl then rejects.
        if (!TextUtils.isEmpty(sharedText)) {
            shareUrl = UrlUtils.extractUrl(sharedText);
        }
        Logger.debug(tag, "text=" + sharedText + "   url=" + shareUrl);
        parseSharedUrl();
    }

    private void parseSharedUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            showUnsupportedAndFinish();
            return;
        }
        AppApi.api.parseSocialUrl(shareUrl).enqueue(new RequestCallback2<SocialUrlParseResult>() {
            @Override
            public void onReqSuccess(SocialUrlParseResult data) {
                if (data == null) {
                    finishAfterFailure(ExternalShareInActivity.this);
                } else {
                    // The parsed result is given the link the user shared, and the page opens on
                    // the current top activity.
                    data.url = shareUrl;
                    CommentApiRegistry.instance.getCommentService().navigate().get().openPage(AppContextHolder.getTopActivity(), data);
                    // Closes this activity half a second after the page has been opened.
                    ThreadUtils.postDelayed(() -> {
                        finishActivity();
                    }, 500L);
                }
            }

            @Override
            public void onReqFailed(int code, String reason) {
                finishAfterFailure(ExternalShareInActivity.this);
            }
        });
    }

    private void showUnsupportedAndFinish() {
        ToastUtils2.show(global.longbridge.android.R.string.common_unsupported_sharing_type);
        finish();
    }

    private static void finishAfterFailure(ExternalShareInActivity externalShareInActivity) {
        externalShareInActivity.showUnsupportedAndFinish();
    }

    private void finishActivity() {
        finish();
    }
}
