/*
 * Numeric entry field for a quantity that moves in whole lot-size steps, built on
 * DealBaseInputView. Typed text goes through one TextWatcher. It normalises leading zeros, trims
 * decimals to the count TradeRules gives for lotSize, and clamps to MAX_INPUT_VALUE. It then
 * updates the shared value field, notifies valueChangeListener and repositions the suffix label.
 * The plus and minus buttons compute value by whole lots and write it back with setText, which
 * runs the same watcher. setLotSize should be called before stepping or formatting, since the lot
 * defaults to 0.001.
 */
package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DealLotSizePriceInputView extends DealBaseInputView {
    /**
     * Added to value before formatting, so a double stored a hair below its decimal value is
     * formatted from just above it.
     */
    private final static double EPSILON = 0.000000001;
    /**
     * Upper bound used for maxValue and for the input filter; anything larger is clamped to it
     * after typing and after plus.
     */
    private final static double MAX_INPUT_VALUE = 9999999.9999;
    /**
     * Step size for plus and minus and the source of the displayed decimal count; stays 0.001
     * until setLotSize replaces it.
     */
    private double lotSize = 0.001;
    /**
     * Decimal count captured in beforeTextChanged and used to trim typed text; it is 1 only until
     * the first edit recomputes it.
     */
    int decimalPlaces = 1;

    public DealLotSizePriceInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // isShowBottomLine is read only after super returns, and a layout without bottom_line_view
        // leaves nothing to toggle.
        View bottomLine = findViewById(R.id.bottom_line_view);
        if (bottomLine != null) {
            if (isShowBottomLine) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View inflateContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input4_2, this, true);
    }

    @Override
    public void bindData(DealInfoBean dealInfo) {
        super.bindData(dealInfo);
        // Reset on every bind, so each bound ticket gets the same ceiling whatever the base class
        // set.
        maxValue = MAX_INPUT_VALUE;
        etInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        etInput.setFilters(new InputFilter[]{new MaxValueInputFilter(MAX_INPUT_VALUE)});
        //判断如果counterId为空，则为不可编辑状态
        if (StringUtils.isEmpty(dealInfo.counterId)) {
            setInputEnabled(false);
            setMinusEnabled(false);
            setMinusPlusBackground(false);
        } else {
            setInputEnabled(true);
            setMinusEnabled(true);
            setMinusPlusBackground(true);
        }
    }

    /**
     * 清空
     */
    @Override
    public void clearInput() {
        super.clearInput();
        etInput.setText("");
    }

    /**
     * 获取后缀 TextView
     */
    public TextView getSuffixTextView() {
        return tvSuffix;
    }

    public String getValueStr() {
        // The decimal count comes from lotSize, so the text follows the lot's precision rather
        // than the raw double's digits.
        int unit = TradeRules.INSTANCE.getDecimalPlaces(lotSize);
        return QuoteCenterUtils.formatWithDecimals(String.valueOf(value + EPSILON), unit);
    }

    protected void onValueTextChanged(String str) {
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (ibPlus != null) {
            ibPlus.setOnClickListener(this::onPlusClick);
        }
        if (ibMinus != null) {
            ibMinus.setOnClickListener(this::onMinusClick);
        }
        // Runs on every change, including the setText calls made inside it and by plus, minus and
        // setValue; each nested setText re-enters this watcher with the new text.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recomputed before each edit, so a lot size changed through setLotSize applies
                // from the next keystroke.
                decimalPlaces = TradeRules.INSTANCE.getDecimalPlaces(lotSize);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as zero, which disables the minus button further down.
                if (StringUtils.isEmpty(s.toString())) {
                    value = 0.0f;
                } else {
                    value = NumberUtils.parseDouble(s.toString());
                }
                // A leading dot is rejected outright: '.5' clears the field and this pass stops,
                // the cleared text then rerunning the watcher as empty.
                if (s.toString().startsWith(".")) {
                    etInput.setText("");
                    return;
                }
                // Drops one leading zero once the number reaches 1, e.g. '05' becomes '5'; '0.5'
                // is kept because its value is below 1.
                if (value >= 1 && s.toString().startsWith("0")) {
                    etInput.setText(s.toString().substring(1));
                    etInput.setSelection(etInput.length());
                }

                //去掉整数部分多余的前导0
                if (value == 0 && s.toString().startsWith("0") && s.toString().length() > 1 && !s.toString().contains(".")) {
                    // e.g. '00' becomes '0'; one zero is stripped per pass and the setText reruns
                    // the watcher for the rest.
                    etInput.setText(s.toString().substring(1));
                    etInput.setSelection(etInput.length());
                }
                int unit = TradeRules.INSTANCE.getDecimalPlaces(lotSize);
                //判断小数点位数，超出允许位数时截断
                if (s.toString().contains(".")) {
                    // diff counts digits after the dot: '1.23456' gives 7 - 1 - 1 = 5, so with
                    // three allowed places it is reformatted to three.
                    int diff = s.toString().length() - s.toString().indexOf(".") - 1;
                    if (diff > decimalPlaces) {
                        etInput.setText(QuoteCenterUtils.formatWithDecimals(s.toString(), decimalPlaces));
                        etInput.setSelection(etInput.length());
                    }
                }
                // Only value is floored to zero here; the text is left as typed.
                if (value < 0) {
                    value = 0;
                }
                // The text is rewritten only when clamping, e.g. 12000000 becomes MAX_INPUT_VALUE
                // formatted to unit places.
                if (value > maxValue) {
                    value = maxValue;
                    etInput.setText(QuoteCenterUtils.formatWithDecimals(value + "", unit));
                    etInput.setSelection(etInput.length());
                }
                // Listeners get the lot-formatted string from getValueStr, not the raw text.
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(getValueStr());
                }
                // Minus is usable only while value is positive, so an empty or zero field cannot
                // be stepped lower.
                if (value <= 0) {
                    setMinusEnabled(false);
                } else {
                    setMinusEnabled(true);
                }
                // Passes the field's current text, which can differ from s after one of the
                // rewrites above; the hook is empty in this class.
                if (null != etInput.getText()) {
                    onValueTextChanged(etInput.getText().toString());
                }
                updateSuffixLayout();
            }
        });
    }

    /**
     * Both branches post to etInput so the margin is computed from the field's measured width
     * after layout, not during the text change.
     */
    public void updateSuffixLayout() {
        ViewGroup.MarginLayoutParams tvSuffixLp = (ViewGroup.MarginLayoutParams) tvSuffix.getLayoutParams();
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            etInput.post(() -> layoutSuffixWhenEmpty(tvSuffixLp));
        } else {
            // Skips repositioning when the suffix has no paint to measure with.
            if (tvSuffix.getPaint() == null) {
                return;
            }
            etInput.post(() -> layoutSuffixWithText(tvSuffixLp));
        }
    }


    /**
     * Half the field width plus half the text width is where the right edge of horizontally
     * centred text falls; 4dp more leaves a gap. A 300px field with 60px of text and 4dp = 12px
     * gives 150 + 30 + 12 = 192px.
     */
    private void layoutSuffixWithText(ViewGroup.MarginLayoutParams tvSuffixLp) {
        float textWidth = etInput.getPaint().measureText(etInput.getText().toString());
        tvSuffixLp.leftMargin = (int) (etInput.getMeasuredWidth() / 2f + textWidth / 2 + DensityUtils.dp2px(4f));

        tvSuffix.setLayoutParams(tvSuffixLp);
    }

    /**
     * With no text the suffix sits at the right end: the field width minus the suffix's own text
     * width minus 2dp.
     */
    private void layoutSuffixWhenEmpty(ViewGroup.MarginLayoutParams tvSuffixLp) {
        tvSuffixLp.leftMargin =
                (int) (etInput.getMeasuredWidth() - tvSuffix.getPaint().measureText(tvSuffix.getText().toString())
                        - DensityUtils.dp2px(2f));
        tvSuffix.setLayoutParams(tvSuffixLp);
    }

    /**
     * The setText runs the watcher, which re-parses value from the formatted text and notifies
     * listeners; the caret then moves to the end.
     */
    public void setValue(double value) {
        this.value = value;
        etInput.setText(getValueStr());
        etInput.setSelection(etInput.length());
    }

    public void setValue(String value) {
        // Parses with NumberUtils.parseDouble, then follows the double path.
        this.setValue(NumberUtils.parseDouble(value));
    }

    /**
     * Steps up by one lot, clamps to maxValue and writes the result back; the setText drives the
     * watcher, listeners and suffix layout.
     */
    @SensorsDataInstrumented
    private void onPlusClick(View v) {
        stepUp();
        if (value > maxValue) {
            value = maxValue;
        }
        etInput.setText(getValueStr());
        getFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMinusClick(View v) {

        stepDown();
        // Stepping down from zero would go negative, so the result is clamped back to zero before
        // writing.
        if (value < 0) {
            value = 0;
        }
        etInput.setText(getValueStr());
        getFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Truncates value to a whole number of lots, then adds one lot. With lotSize 0.001 and value
     * 0.0025, a quotient of 2.5 truncates to 2, giving 0.003. An exact 0.003 gives 3 lots and then
     * 0.004.
     */
    private void stepUp() {
        double beforeAmount = value;
        double lotSize = this.lotSize;
        long nearNum = (long) DecimalMath.divide(String.valueOf(beforeAmount), String.valueOf(lotSize));
        value = DecimalMath.multiply(String.valueOf(lotSize), String.valueOf(nearNum + 1));
    }

    /**
     * Moves to the next lot boundary below. An exact multiple drops one lot, so 0.003 becomes
     * 0.002. A value between boundaries drops to the lower one: 0.0025 truncates to 2 lots, giving
     * 0.002.
     */
    private void stepDown() {
        double beforeAmount = value;
        double lotSize = this.lotSize;
        long nearNum = (long) DecimalMath.divide(String.valueOf(beforeAmount), String.valueOf(lotSize));
        if (DecimalMath.multiply(String.valueOf(lotSize), String.valueOf(nearNum)) == beforeAmount) {
            value = DecimalMath.multiply(String.valueOf(lotSize), String.valueOf(nearNum - 1));
        } else {
            value = DecimalMath.multiply(String.valueOf(lotSize), String.valueOf(nearNum));
        }
    }

    /**
     * Takes effect on the next step, format or edit; the current text is not reformatted here.
     */
    public void setLotSize(double lotSize) {
        this.lotSize = lotSize;
    }

    @Override
    public void setEnable(boolean enable) {
        // Keeps the input, minus button and button backgrounds in step with the base enabled
        // state.
        super.setEnable(enable);
        setInputEnabled(enable);
        setMinusEnabled(enable);
        setMinusPlusBackground(enable);
    }
}
