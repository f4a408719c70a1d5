/*
 * A form screen for binding a new bank card or, when a card_id extra is present, changing an
 * existing one. Cardholder and card number are prefilled from route extras, and one shared text
 * watcher plus the agreement checkbox enable or disable the submit button through checkFormValid.
 * Get Code asks the presenter to send a verification code for the current dial code; the presenter
 * then calls startTimer to run a 60-second countdown on that button. Submit calls changeBankCard
 * or bindBankCard, and when the card list later loads, the first card is either posted as an event
 * or opened on the withdraw page. EventBus is registered in initViews and unregistered in
 * onDestroy, and finish posts reset events unless a bind succeeded.
 */
package com.melritec.libnews.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.libui.checkbox.SilentCheckBox;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.utils.EditTextUtils;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.timer.CountDownTimer;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.mvp.component.DaggerNewsComponent;
import com.melritec.libnews.mvp.presenter.BindBankCardPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bd.BindBankCardView;
import events.AreaCodeSelectedEvent;
import skin.support.content.res.SkinCompatResources;

@SuppressLint("NonConstantResourceId")
@Route(path = "/news_single/bind_bank_card_info")
public class BindBankCardActivity extends FBaseActivity<BindBankCardPresenter> implements BindBankCardView {
    @BindView(R2.id.silent_check_box)
    SilentCheckBox mSilentCheckBox;
    @BindView(R2.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R2.id.title_bar)
    CustomTitleBar mCustomTitleBar;
    @BindView(R2.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R2.id.edit_bank_no)
    EditText mEditBankNo;
    @BindView(R2.id.edit_card_no)
    EditText mEditCardNo;
    @BindView(R2.id.edit_cardholder)
    EditText mEditCardholder;
    @BindView(R2.id.edit_phone)
    EditText mEditPhone;
    @BindView(R2.id.edit_code)
    EditText mEditCode;
    @BindView(R2.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R2.id.tv_country_code)
    TextView mTvCountryCode;

    /**
     * When non-empty, submit changes this card instead of binding a new one, and onBindCardsLoaded
     * posts an event instead of opening the withdraw page.
     */
    @Autowired(name = "card_id")
    protected String cardId;
    @Autowired(name = "identifyCard")
    protected String identifyCard;
    @Autowired(name = "cardholder")
    protected String cardholder;

    @Autowired(name = "frontImgKey")
    protected String frontImgKey;
    @Autowired(name = "backImgKey")
    protected String backImgKey;

    private CountDownTimer countDownTimer;
    /**
     * Set only in onBindCardsLoaded, just before finish, so finish can tell a successful bind from
     * any other exit.
     */
    private boolean bindSuccess;
    @BindView(R2.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R2.id.iv_down)
    ImageView ivDownArrow;

    /**
     * Shared by all five input fields; only onTextChanged does work, recomputing the submit
     * button's enabled state on every keystroke.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mBtnSubmit.setEnabled(checkFormValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Stays 86 until an AreaCodeSelectedEvent carries a parsable dial code.
     */
    private int dialCode = 86;

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_bind_bank_card;
    }

    @Override
    protected void initParams() {

    }

    /**
     * True only when the agreement is checked and all five fields hold non-blank text; a
     * cardholder of "   " counts as empty because isFieldEmpty trims.
     */
    private boolean checkFormValid() {
        Boolean isChecked = mSilentCheckBox.isChecked();
        Boolean haveCardHolder = !isFieldEmpty(mEditCardholder);
        Boolean haveCard = !isFieldEmpty(mEditCardNo);
        Boolean haveBankNo = !isFieldEmpty(mEditBankNo);
        Boolean havePhone = !isFieldEmpty(mEditPhone);
        Boolean haveCode = !isFieldEmpty(mEditCode);
        return isChecked && haveCardHolder && haveCard && haveBankNo && havePhone && haveCode;
    }

    private boolean isFieldEmpty(TextView edit) {
        return TextUtils.isEmpty(edit.getText().toString().trim());
    }

    /**
     * Removes every space, so "138 0013 8000" is sent as "13800138000".
     */
    private String getPhoneNumber() {
        return mEditPhone.getText().toString().replaceAll(" ", "");
    }

    @Override
    protected void initViews() {
        // Needed so onDataSynEvent receives area-code selections; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mCustomTitleBar.getTitleBarLeftBtn().setCompoundDrawablesWithIntrinsicBounds(null, null, SkinCompatResources.getDrawable(this,R.drawable.app_window_close), null );
        mCustomTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (LanguageUtils.isEnglish()) {
            mCustomTitleBar.getTitleBarTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // The prefilled values are set before the watcher is attached, so they do not trigger a
        // validity check.
        mEditCardholder.setText(cardholder);
        mEditCardNo.setText(identifyCard);
        openAgreement();
        mEditCardholder.addTextChangedListener(inputWatcher);
        mEditCardNo.addTextChangedListener(inputWatcher);
        mEditBankNo.addTextChangedListener(inputWatcher);
        mEditPhone.addTextChangedListener(inputWatcher);
        // Applied after the watcher is added, so the watcher also sees any text this formatting
        // changes.
        EditTextUtils.formatPhone(mEditPhone);
        mEditCode.addTextChangedListener(inputWatcher);

        // The dial code is read at click time, so a country chosen after screen start is used.
        mTvGetCode.setOnClickListener(v -> {
            String phone = getPhoneNumber();
            mPresenter.sendVerifyCode(phone, dialCode, "bind_bank_card");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSilentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreementChecked(buttonView, isChecked);
        });
        // Toggling the checkbox fires its checked-change listener, so tapping the protocol row
        // also re-evaluates the form.
        llProtocol.setOnClickListener(v -> {
            mSilentCheckBox.setChecked(!mSilentCheckBox.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBtnSubmit.setOnClickListener(v -> {
            // The state is checked again because the button could have been enabled before a later
            // change.
            if (!checkFormValid()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The progress shown here is dismissed in onFailure.
            showProgress();
            String bankNo = mEditBankNo.getText().toString().trim();
            String phone = getPhoneNumber();
            String code = mEditCode.getText().toString().trim();
            String cardholder = mEditCardholder.getText().toString().trim();
            String cardNo = mEditCardNo.getText().toString().trim();
            // cardId decides between the two presenter calls; only the change call receives it.
            if (!TextUtils.isEmpty(cardId)) {
                mPresenter.changeBankCard(phone, dialCode, bankNo, cardholder, cardNo, code, cardId,frontImgKey,backImgKey);
            } else {
                mPresenter.bindBankCard(phone, dialCode, bankNo, cardholder, cardNo, code,frontImgKey,backImgKey);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Built once and started only through startTimer: onStart disables the button, each tick
        // shows the sent text followed by the remaining seconds, and onFinish re-enables it with
        // the resend text.
        countDownTimer = new CountDownTimer.Builder()
                .setSeconds(60L)
                .setCallback(new CountDownTimer.Callback() {
                    @Override
                    public void onTick(long seconds) {
                        mTvGetCode.setText(getString(R.string.news_activity_bind_bank_card_code_sent) + seconds);
                    }

                    @Override
                    public void onFinish() {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText(R.string.news_activity_bind_bank_card_code_resend);
                    }

                    @Override
                    public void onStart() {
                        mTvGetCode.setEnabled(false);
                    }
                })
                .build();

        // Passes the code button and this class name to the presenter, whose captcha result
        // arrives through onCaptchaSuccess.
        mPresenter.initCaptcha(this, mTvGetCode, BindBankCardActivity.class.getName());
    }

    @SensorsDataInstrumented
    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        mBtnSubmit.setEnabled(checkFormValid());
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void openAgreement() {
        mTvProtocol.setOnClickListener(v -> {
            // The agreement URL comes from the cached tenant config, and the page opens in a web
            // view bound only to LBJsApi.
            String url = TenantConfigManager.getInstance().getCachedAppConfigValue("community-pay-agreement");
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Delivered on the main thread because it updates a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AreaCodeSelectedEvent event) {
        if (event != null && event.areaCode != null) {
            try {
                // A dial code such as "44" becomes 44; a value that does not parse keeps the
                // previous code, which is still shown below.
                dialCode = Integer.parseInt(event.areaCode.getDial_code());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvCountryCode.setText(String.valueOf(dialCode));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no tick reaches views during teardown.
        countDownTimer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Called by the presenter once a code request has gone out.
     */
    @Override
    public void startTimer() {
        countDownTimer.start();
    }

    @Override
    public void onRequestError(int code, String msg) {
        ToastUtils2.showToast(msg);
    }

    @Override
    public void onCodeRequested() {}

    /**
     * Unlike onRequestError, this also removes the progress shown by submit.
     */
    @Override
    public void onFailure(int code, String msg) {
        dismissProgress();
        ToastUtils2.showToast(msg);
    }

    /**
     * A successful captcha leads to reloading the bound cards, whose result arrives in
     * onBindCardsLoaded.
     */
    @Override
    public void onCaptchaSuccess(Object data) {
        mPresenter.loadBindCards();
    }

    @Override
    public void onBindCardsLoaded(BindCardsEntity entry) {
        if (entry != null) {
            List<BindCardsEntity.BindCard> list = entry.getList();
            // An empty or null list leaves the screen open and the flag unset.
            if (!CollectionUtils2.isEmpty(list)) {
                if (!TextUtils.isEmpty(cardId)) {
                    LiveEventBusUtils.postEvent("bind_bank_card_changed", list.get(0));
                } else {
                    RouteTable.instance.showWithdrawDeposit(list.get(0)).navigate();
                }
                // Set before finish so the overridden finish skips its reset events.
                bindSuccess = true;
                finish();
            }
        }
    }

    @Override
    public void onSubmitResult(String title, String msg, boolean showToast) {
        if (showToast) {
            ToastUtils2.showToast(msg);
        }
    }

    /**
     * Cancelling stops further callbacks, so the button keeps whatever text and enabled state it
     * had.
     */
    @Override
    public void resetCountdown() {
        countDownTimer.cancel();
    }

    /**
     * Every exit without a successful bind, including the title-bar close, posts -1 on
     * withdraw_status_changed and an empty BindCard on bind_bank_card_changed so listeners can
     * reset.
     */
    @Override
    public void finish() {
        super.finish();
        if (!bindSuccess) {
            LiveEventBusUtils.postEvent("withdraw_status_changed", -1);
            LiveEventBusUtils.postEvent("bind_bank_card_changed", new BindCardsEntity.BindCard());
        }
    }
}
