package com.melritec.android.libui.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A row of tab titles over a pager: one title per page of the adapter (its page titles), or the
 * titles given. Tapping a title selects it and tells the listener; the pager's owner moves the
 * pager and calls setCurrentItem when the pager moves.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }

    private final LinearLayout tabs;
    private OnTabChangeListener listener;
    private int selected;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per page of the adapter, titled with its page title. */
    public void setPagerAdapter(@Nullable PagerAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getCount();
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        setPagerAdapter(titles);
    }

    public void setPagerAdapter(CharSequence... titles) {
        tabs.removeAllViews();
        for (CharSequence title : titles) {
            addTab(title);
        }
        setCurrentItem(Math.min(selected, Math.max(0, titles.length - 1)));
    }

    private void addTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        final int position = tabs.getChildCount();
        tab.setOnClickListener(v -> {
            setCurrentItem(position);
            if (listener != null) {
                listener.onTabChanged(position);
            }
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Titles the tab at position; a tab just past the last is added (fixed tabs with no pager). */
    public void setTabTitle(int position, CharSequence title) {
        if (position == tabs.getChildCount()) {
            addTab(title);
            setCurrentItem(selected);
        } else if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setText(title);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as selected (bold); no listener is told. */
    public void setCurrentItem(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedTabIndex() {
        return selected;
    }
}
