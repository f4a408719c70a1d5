/*
 * Base for the account's small form screens, which share one layout: a title, a description, two
 * inputs, a switch and a submit button. initViews binds these views to protected fields, wires the
 * submit button to submit and then calls initForm, so subclasses can use every field in initForm
 * and can replace the submit click there. Helpers set up password inputs, validate a six-digit
 * trade password entered twice and read trimmed input. Another helper builds a request callback
 * that shows progress, toasts the outcome and closes the screen with RESULT_OK on success.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melritec.account.R;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;

import callback.RequestCallback2;

/**
 * The account's small form screens (a title, one or two fields or a switch, and a submit button):
 * each subclass shows what it asks for and sends it.
 */
abstract class FormActivity extends FBaseTrackActivity<BasePresenter<?, ?>> {

    protected TextView titleView;
    protected TextView descView;
    protected EditText firstInput;
    protected EditText secondInput;
    protected CheckBox switchView;
    protected Button submitButton;

    static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen joins that Activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_form;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_form_title);
        descView = findViewById(R.id.tv_form_desc);
        firstInput = findViewById(R.id.et_form_first);
        secondInput = findViewById(R.id.et_form_second);
        switchView = findViewById(R.id.cb_form_switch);
        submitButton = findViewById(R.id.btn_form_submit);
        submitButton.setOnClickListener(v -> submit());
        // Called last, after every view is bound and the submit listener is set, so initForm can
        // use the views and override the click handler.
        initForm();
    }

    /** Sets the title, the fields shown and their hints. */
    protected abstract void initForm();

    protected abstract void submit();

    protected void usePasswordFields(int firstHint, int secondHint) {
        firstInput.setHint(firstHint);
        firstInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A secondHint of 0 hides the second field, for forms that ask for one password only.
        if (secondHint == 0) {
            secondInput.setVisibility(View.GONE);
        } else {
            secondInput.setHint(secondHint);
            secondInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /** The trade password form: six digits, entered twice. */
    protected void useTradePasswordFields() {
        titleView.setText(R.string.account_set_trade_password_title);
        usePasswordFields(R.string.account_input_trade_password, R.string.account_input_password_again);
        // Replaces the text password types set by usePasswordFields with numeric ones, so a digit
        // keypad shows while the input stays masked.
        firstInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        secondInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /** Whether six digits were entered twice the same; if not, says what is wrong. */
    protected boolean isTradePasswordEntered() {
        // Checks the trimmed input. "12345" fails the length test and "12a456" fails the digit
        // test; both show the same hint to enter the trade password.
        if (first().length() != 6 || !TextUtils.isDigitsOnly(first())) {
            ToastUtils2.showToast(R.string.account_input_trade_password);
            return false;
        }
        // "123456" and "123465" both pass the first test but differ, so the mismatch message
        // shows.
        if (!first().equals(second())) {
            ToastUtils2.showToast(R.string.account_password_not_same);
            return false;
        }
        return true;
    }

    protected void hideFields() {
        firstInput.setVisibility(View.GONE);
        secondInput.setVisibility(View.GONE);
    }

    protected String first() {
        return firstInput.getText().toString().trim();
    }

    protected String second() {
        return secondInput.getText().toString().trim();
    }

    /** Shows progress while the request runs; success shows the message and closes the screen. */
    protected <T> RequestCallback2<T> finishOnSuccess(int successMessage) {
        // Progress shows as soon as the callback is built, so build it where the request is
        // enqueued. Both outcomes dismiss it.
        showProgress();
        return new RequestCallback2<T>() {
            @Override
            public void onReqSuccess(T result) {
                dismissProgress();
                ToastUtils2.showToast(successMessage);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onReqFailed(int code, String message) {
                // On failure the screen stays open and shows the server's message.
                dismissProgress();
                ToastUtils2.showToast(message);
            }
        };
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }
}
