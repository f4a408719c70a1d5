package com.melritec.android.libui.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A settings row: a title on the left and a switch on the right. The title comes from
 * android:text. An info text can stand before the switch, a check box can take the switch's place,
 * and a divider line runs along the bottom.
 */
public class CommonListItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView infoView;
    private final SwitchView switchView;
    private CheckBox checkBox;
    private boolean lineVisible = true;
    private final Paint linePaint = new Paint();

    public CommonListItemView(Context context) {
        this(context, null);
    }

    public CommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        infoView = new TextView(context);
        infoView.setVisibility(GONE);
        addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new SwitchView(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            a.recycle();
        }
        linePaint.setColor(0x1F000000);
        setWillNotDraw(false);
    }

    public SwitchView getSwitch() {
        return switchView;
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    /** The check box shown in place of the switch (from the first call on). */
    public CheckBox getCheckBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            checkBox.setClickable(false);
            switchView.setVisibility(GONE);
            addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return checkBox;
    }

    /** The text before the switch; empty hides it. */
    public void setInfoText(String text) {
        infoView.setText(text);
        infoView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** The text view of the info text. */
    public TextView getInfoTextView() {
        return infoView;
    }

    public void setInfoTextColor(int color) {
        infoView.setTextColor(color);
    }

    public void setInfoViewMaxWidth(int maxWidth) {
        infoView.setMaxWidth(maxWidth);
    }

    /** Shows or hides the divider line along the bottom. */
    public void setLineVisiable(boolean visible) {
        lineVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineVisible) {
            canvas.drawRect(getPaddingLeft(), getHeight() - 1, getWidth(), getHeight(), linePaint);
        }
    }

    /**
     * Styles rows as one group: the title (when given) is shown above them, the rows get one
     * rounded background (radius on the first row's top and the last row's bottom), and the last
     * row's divider is hidden when hideLastLine.
     */
    public static void applyGroupStyle(View title, boolean hideLastLine, int radius, List<CommonListItemView> items) {
        if (title != null) {
            title.setVisibility(VISIBLE);
        }
        for (int i = 0; i < items.size(); i++) {
            float top = i == 0 ? radius : 0;
            float bottom = i == items.size() - 1 ? radius : 0;
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
            items.get(i).setBackground(background);
            items.get(i).setLineVisiable(!(hideLastLine && i == items.size() - 1));
        }
    }
}
