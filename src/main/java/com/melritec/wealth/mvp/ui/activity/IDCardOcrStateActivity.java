/*
 * Shows the outcome of an ID card OCR check as a picture, a message and a relogin button. start()
 * packs a result code and message into the Intent, initParams reads them back and initViews uses
 * them to set up the views. Two result codes swap the picture, and one of them also hides the
 * relogin button. Tapping relogin logs out and opens the welcome page.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;

import global.longbridge.libpierui.button.RoundButton;

/**
 * @Description : 身份证OCR认证状态
 */
@Route(path = "/mine/id_card_ocr_state", group = "wealth")
public class IDCardOcrStateActivity extends FBaseActivity {
    @BindView(R2.id.custom_title_bar)
    CustomTitleBar customTitleBar;
    @BindView(R2.id.iv_state)
    ImageView ivState;
    @BindView(R2.id.tv_message)
    TextView tvMessage;
    @BindView(R2.id.tv_relogin)
    RoundButton tvRelogin;

    private int code;
    private String message;

    /**
     * Puts code and message under the keys "code" and "message", the same keys initParams reads.
     * No new-task flag is added, so the context passed in should be an Activity.
     */
    public static void start(Context context, int code, String message) {
        Intent intent = new Intent(context, IDCardOcrStateActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_id_card_ocr_state;
    }

    /**
     * Nothing is injected for this page.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            // A missing code defaults to 0, which matches neither special case, so the layout's
            // picture and the visible button stay. A missing message is null, which the TextView
            // shows as empty text.
            code = getIntent().getIntExtra("code", 0);
            message = getIntent().getStringExtra("message");
        }
    }

    @Override
    protected void initViews() {
        customTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> onBackPressed());
        tvMessage.setText(message);
        // Any code other than these two leaves the layout's picture and the relogin button as they
        // are.
        if (code == 404011) {// 年龄不合适
            tvRelogin.setVisibility(View.GONE);
            ivState.setImageResource(R.mipmap.wealth_id_card_young);
        } else if (code == 404002) {// 重复提交
            ivState.setImageResource(R.mipmap.wealth_id_card_exsit);
        }
    }


    @OnClick(R2.id.tv_relogin)
    public void onViewClicked() {
        // Logs out first and only then routes to the welcome page.
        RouteTable.instance.getAccountService().navigate().get().logout();
        RouteTable.instance.showWelcome().navigate();
    }
}
