/*
 * Connects the bank card screen's thirteen view fields to the views of its layout and clears them
 * again on unbind. The constructor fills every field or throws. unbind nulls the same fields and
 * drops the screen, so a second unbind throws instead of running twice.
 */
package com.melritec.libnews.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.android.libui.checkbox.SilentCheckBox;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libnews.R;

/** Binds the bank card screen's view fields by id, as ButterKnife's processor makes it. */
public class BindBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and the check in unbind relies on that.
     */
    private BindBankCardActivity target;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // Searches from the window's decor view, so the screen's content view must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or its view has another class, and
        // the message names the field it was for.
        target.mSilentCheckBox = Utils.findRequiredViewAsType(source, R.id.silent_check_box, "field 'mSilentCheckBox'", SilentCheckBox.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mCustomTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mCustomTitleBar'", CustomTitleBar.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mEditBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'mEditBankNo'", EditText.class);
        target.mEditCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'mEditCardNo'", EditText.class);
        target.mEditCardholder = Utils.findRequiredViewAsType(source, R.id.edit_cardholder, "field 'mEditCardholder'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        target.mTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDownArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind stops at the check above.
        this.target = null;

        // Nulling the fields lets the released views be collected while the activity object itself
        // lives on.
        target.mSilentCheckBox = null;
        target.mTvGetCode = null;
        target.mCustomTitleBar = null;
        target.mBtnSubmit = null;
        target.mEditBankNo = null;
        target.mEditCardNo = null;
        target.mEditCardholder = null;
        target.mEditPhone = null;
        target.mEditCode = null;
        target.mTvProtocol = null;
        target.mTvCountryCode = null;
        target.llProtocol = null;
        target.ivDownArrow = null;
    }
}
