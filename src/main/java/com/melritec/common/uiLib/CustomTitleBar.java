/*
 * Inflates its layout into itself, takes the right button's text from a layout attribute and wires
 * the back button to the hosting activity's back handling; pages reach each part through the
 * getters to set texts, listeners or visibility.
 */
package com.melritec.common.uiLib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melritec.common.R;

/**
 * The title bar of a page (its views in the RelativeLayout title_rl_main): a back button (closing the page unless the page sets its own action),
 * the title with an optional subtitle (or a large title), a text button on the right (shown when the layout gives it
 * a text) and an icon menu.
 */
public class CustomTitleBar extends RelativeLayout {

    private final TextView titleBarLeftBtn;
    private final TextView titleBarMain;
    private final TextView titleBarTitle;
    private final TextView titleBarSubTitle;
    private final TextView titleBarRightBtn;
    private final TextView leftIconMenu;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this bar (attachToRoot true) is what lets the findViewById calls below find
        // the parts inside it.
        LayoutInflater.from(context).inflate(R.layout.common_custom_title_bar, this, true);
        titleBarLeftBtn = findViewById(R.id.title_bar_left);
        titleBarMain = findViewById(R.id.title_bar_main);
        titleBarTitle = findViewById(R.id.title_bar_title);
        titleBarSubTitle = findViewById(R.id.title_bar_sub_title);
        titleBarRightBtn = findViewById(R.id.title_bar_right_btn);
        leftIconMenu = findViewById(R.id.title_bar_left_icon_menu);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        CharSequence rightText = a.getText(R.styleable.CustomTitleBar_title_bar_right_text);
        a.recycle();
        titleBarRightBtn.setText(rightText);
        // Only a null text, as when the attribute is absent from the layout, hides the button.
        titleBarRightBtn.setVisibility(rightText == null ? GONE : VISIBLE);
        // The activity is looked up at tap time from getContext(); a page can replace this
        // listener through getTitleBarLeftBtn.
        titleBarLeftBtn.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    private static Activity findActivity(Context context) {
        // A view's context may be a wrapper around its activity, such as a themed context, so
        // wrappers are unwrapped until an Activity turns up; a plain application context ends the
        // loop with null, and the tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getTitleBarLeftBtn() {
        return titleBarLeftBtn;
    }

    public TextView getTitleBarMain() {
        return titleBarMain;
    }

    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }

    public TextView getTitleBarSubTitle() {
        return titleBarSubTitle;
    }

    public TextView getTitleBarRightBtn() {
        return titleBarRightBtn;
    }

    public TextView getLeftIconMenu() {
        return leftIconMenu;
    }
}
