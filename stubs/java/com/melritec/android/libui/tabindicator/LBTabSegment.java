package com.melritec.android.libui.tabindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.core.uitls.DensityUtils;

import java.util.List;

/**
 * Stand-in for the UI library's tab segment (the maker's library is not served): a row of text
 * tabs, one selected; a tap selects a tab and tells the listener. Called members only.
 */
public class LBTabSegment extends HorizontalScrollView {

    private final LinearLayout row;
    private OnTabChangeListener listener;

    public LBTabSegment(Context context) {
        this(context, null);
    }

    public LBTabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<String> names, int selected) {
        row.removeAllViews();
        int pad = DensityUtils.dp2px(12f);
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) {
                    listener.onTabChanged(index);
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(selected);
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == position);
        }
    }
}
