/*
 * Shows the TOTP settings screen with two actions: a close button that asks the account service to
 * show its close dialog, and a change-password row that opens a web page with the JS API attached.
 * The activity is bound to the event bus. When an H5EventMessage arrives on the main thread and is
 * finished and not cancelled, the screen finishes itself, so it stays open across the web flow and
 * closes on that message.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.router.RouteTable;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.common.di.component.AppComponent;

import global.longbridge.libpierui.button.RoundButton;

import oa.H5EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.ViewClickListener;

@BindEventBus
public class TotpSettingActivity extends SettingBaseActivity {
    @BindView(R2.id.item_change_pwd)
    CommonListItemView itemChangePwd;
    @BindView(R2.id.btn_close)
    RoundButton btnClose;

    /**
     * Explicit-intent launch with no extras, since initParams reads nothing.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TotpSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_totp_setting;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        setPageTitle(R.string.account_totp_setting_title);
        // Smaller title text for languages with longer wording
        getTitleBar().getTitleBarTitle().setTextSize(LanguageUtils.isSpaceSeparated() ? 12 : 18);
        btnClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is hosted on this activity; this click does not finish the screen.
                RouteTable.instance.getAccountService().navigate().get().showTotpCloseDialog(activity());
            }
        });
        itemChangePwd.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Nothing is awaited here; this screen closes only when a matching H5EventMessage
                // arrives on the bus.
                RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.TOTP_CHANGE_PASSWORD, LBJsApi.class).navigate();

            }
        });
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both conditions must hold, so an unfinished or cancelled message leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5NotifyEvent(H5EventMessage messageEvent) {
        if (messageEvent.isFinished() && !messageEvent.isCanceled()) {
            finish();
        }

    }
}
