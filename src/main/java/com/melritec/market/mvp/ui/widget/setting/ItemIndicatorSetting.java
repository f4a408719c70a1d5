/*
 * One numeric parameter row. The constructor inflates the layout and reads the title, whether the
 * switch shows, and the range (1 to 999 unless set). Switch and text changes are passed to the
 * listener. Minus and plus step from getValue, clamp to the range and write back through setValue,
 * whose setText also reaches the listener as a value change.
 */
package com.melritec.market.mvp.ui.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.market.R;

/**
 * One parameter row of an indicator setting page: an optional switch, a title, and a number input
 * with minus and plus buttons. The row keeps the last value set on it, so an emptied input still
 * saves that value.
 */
public class ItemIndicatorSetting extends LinearLayout {

    public interface OnStatusValueChangeListener {
        void onStatusChanged();

        void onValueChanged();
    }

    private final CheckBox checkBox;
    private final EditText input;
    private final int minValue;
    private final int maxValue;
    /**
     * The last value given to setValue; typing doesn't change it, and getValue falls back to it
     * when the input is below the range.
     */
    private int value;
    private OnStatusValueChangeListener onStatusValueChangeListener;

    public ItemIndicatorSetting(Context context) {
        this(context, null);
    }

    public ItemIndicatorSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.item_indicator_setting, this, true);
        checkBox = findViewById(R.id.indicator_setting_check);
        input = findViewById(R.id.indicator_setting_input);
        TextView title = findViewById(R.id.indicator_setting_title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemIndicatorSetting);
        title.setText(a.getString(R.styleable.ItemIndicatorSetting_indicator_title));
        checkBox.setVisibility(a.getBoolean(R.styleable.ItemIndicatorSetting_indicator_checkable, false) ? VISIBLE : GONE);
        minValue = a.getInt(R.styleable.ItemIndicatorSetting_indicator_min, 1);
        maxValue = a.getInt(R.styleable.ItemIndicatorSetting_indicator_max, 999);
        a.recycle();
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onStatusValueChangeListener != null) {
                onStatusValueChangeListener.onStatusChanged();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every text change, including the setText in setValue, so steps and
                // programmatic sets notify the listener too.
                if (onStatusValueChangeListener != null) {
                    onStatusValueChangeListener.onValueChanged();
                }
            }
        });
        findViewById(R.id.indicator_setting_minus).setOnClickListener(v -> step(-1));
        findViewById(R.id.indicator_setting_plus).setOnClickListener(v -> step(1));
    }

    private void step(int delta) {
        // With range 1..999, an input of 999 plus one stays 999; an empty input with value 5 goes
        // to 4.
        int next = Math.max(minValue, Math.min(maxValue, getValue() + delta));
        setValue(next);
    }

    public EditText getInput() {
        return input;
    }

    /**
     * The number typed in the input as it stands, 0 when it is empty or not a number.
     */
    public int getInputValue() {
        // Whitespace around the number is ignored; a leading minus sign parses as a negative
        // number.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value to save: the typed number kept within the row's range, or the last value set when
     * the input is empty or below the range.
     */
    public int getValue() {
        int typed = getInputValue();
        // With the default minimum of 1, an empty or non-number input (read as 0) falls back to
        // value; with a minimum of 0 or less, that 0 is returned instead. Above the range, 1200
        // becomes 999.
        if (typed < minValue) {
            return value;
        }
        return Math.min(typed, maxValue);
    }

    public void setValue(int value) {
        // The value is stored and shown as given, without clamping to the range.
        this.value = value;
        input.setText(String.valueOf(value));
        // Puts the cursor after the new text so further typing appends.
        input.setSelection(input.getText().length());
    }

    public boolean getStatus() {
        return checkBox.isChecked();
    }

    public void setItemChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public OnStatusValueChangeListener getOnStatusValueChangeListener() {
        return onStatusValueChangeListener;
    }

    public void setOnStatusValueChangeListener(OnStatusValueChangeListener listener) {
        this.onStatusValueChangeListener = listener;
    }
}
