package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.trade.R;

import bf.DealInputCallback;

/**
 * A number input of the order ticket: title, a field between minus and plus, an optional suffix,
 * an error tip and an operation button. Minus and plus move the value one step (applyMinusStep /
 * applyPlusStep); once the text watcher is on, every edit of the field reaches onInputChanged.
 * An input follows the ticket's changes (it is one of the ticket's watchers).
 */
public class DealBaseInputView extends DealStockBaseView implements DealInputCallback {
    protected TextView tvTitle;
    protected DealEditText2 etInput;
    protected View ibMinus;
    protected View ibPlus;
    protected TextView tvSuffix;
    protected TextView tvErrorTip;
    protected ImageView ivDealOperation;
    protected boolean isShowBottomLine = true;
    protected double value;
    protected double maxValue = Double.MAX_VALUE;
    protected DealInfoBean dealInfoBean;
    protected OnValueChangeListener valueChangeListener;
    private boolean textWatcherEnabled;

    /** Told of the field's value after each edit, formatted. */
    public interface OnValueChangeListener {
        void onValueChanged(String value);
    }

    public DealBaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflateContentView(context);
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
        ibMinus = findViewById(R.id.ib_minus);
        ibPlus = findViewById(R.id.ib_plus);
        tvSuffix = findViewById(R.id.tv_suffix);
        tvErrorTip = findViewById(R.id.tv_error_tip);
        ivDealOperation = findViewById(R.id.iv_deal_operation);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcherEnabled) {
                    value = NumberUtils.parseDouble(s.toString());
                    showErrorTip(null);
                    onInputChanged(s.toString());
                }
            }
        });
    }

    /** Inflates the input's layout into this view; the layout holds the ids bound above. */
    protected View inflateContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input, this, true);
    }

    @Override
    protected void initViews() {
        if (ibPlus != null) {
            ibPlus.setOnClickListener(v -> {
                applyPlusStep(dealInfoBean);
                etInput.setText(getValueStr());
                getFocus();
            });
        }
        if (ibMinus != null) {
            ibMinus.setOnClickListener(v -> {
                applyMinusStep(dealInfoBean);
                etInput.setText(getValueStr());
                getFocus();
            });
        }
        if (ivDealOperation != null) {
            ivDealOperation.setOnClickListener(v -> showDealOperationPopup(dealInfoBean));
        }
        refreshInputView(true);
    }

    /** Takes the order's values (counter, price rules) the input formats and steps by. */
    public void bindData(DealInfoBean dealInfo) {
        dealInfoBean = dealInfo;
    }

    /** Binds the ticket's current order again. */
    public void refreshInputView(Boolean refreshAll) {
        DealInfoBean info = getDealInfoBean();
        if (info != null) {
            bindData(info);
        }
    }

    /** Reached with the field's text after each edit, once the watcher is on. */
    protected void onInputChanged(String text) {
    }

    public void setTextWatcherEnabled(boolean enabled) {
        textWatcherEnabled = enabled;
    }

    /** One step up (plus): by one unit unless the input has its own rule. */
    protected void applyPlusStep(DealInfoBean dealInfo) {
        value = value + 1;
        if (value > maxValue) {
            value = maxValue;
        }
    }

    /** One step down (minus), not below zero. */
    protected void applyMinusStep(DealInfoBean dealInfo) {
        value = Math.max(0, value - 1);
    }

    protected int getDecimalCount() {
        return 0;
    }

    public String getValueStr() {
        return NumberFormatUtils.getDecimalFormat(getDecimalCount()).format(value).replace(",", "");
    }

    public void setValue(double value) {
        this.value = value;
        etInput.setText(getValueStr());
        etInput.setSelection(etInput.length());
    }

    public void clearInput() {
        value = 0;
    }

    public DealEditText2 getEtInput() {
        return etInput;
    }

    /** The operation button (position shortcuts), or null when the layout has none. */
    public ImageView getIvDealOperation() {
        return ivDealOperation;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setHintString(String hint) {
        etInput.setHint(hint);
    }

    /** Shows the tip under the field; an empty one hides it. */
    public void showErrorTip(String tip) {
        if (tvErrorTip == null) {
            return;
        }
        tvErrorTip.setText(tip);
        tvErrorTip.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    /** Gives the field the focus (and the ticket's keyboard) with the cursor at the end. */
    public void getFocus() {
        etInput.requestFocus();
        etInput.setSelection(etInput.length());
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setInputEnabled(boolean enable) {
        etInput.setEnabled(enable && !isInputLocked());
    }

    public void setMinusEnabled(boolean enable) {
        if (ibMinus != null) {
            ibMinus.setEnabled(enable);
        }
    }

    public void setMinusPlusBackground(boolean enable) {
        if (ibMinus != null) {
            ibMinus.setAlpha(enable ? 1f : 0.4f);
        }
        if (ibPlus != null) {
            ibPlus.setAlpha(enable ? 1f : 0.4f);
        }
    }

    /** Whether the ticket lets this input be typed into. */
    public boolean isInputLocked() {
        return false;
    }

    public void updateOperationIcon(boolean operationEnable) {
        if (ivDealOperation != null) {
            ivDealOperation.setEnabled(operationEnable);
        }
    }

    /** Shows the operation button (if the input has one) when defaultShow. */
    public void updateDealOperation(boolean defaultShow) {
        setDealOperationVisible(defaultShow);
    }

    public void setDealOperationVisible(boolean visible) {
        if (ivDealOperation != null) {
            ivDealOperation.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setDealOperationEnabled(boolean enable) {
        if (ivDealOperation != null) {
            ivDealOperation.setEnabled(enable);
        }
    }

    /** The operation button was tapped; the inputs that have one show their choices. */
    protected void showDealOperationPopup(DealInfoBean dealInfo) {
    }
}
