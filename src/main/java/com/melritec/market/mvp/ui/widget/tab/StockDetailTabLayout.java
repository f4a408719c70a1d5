package com.melritec.market.mvp.ui.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melritec.core.uitls.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock detail page's tab strip: one title per tab in a row that scrolls sideways, the
 * selected one bold with an indicator line under it (in the provider's colour when one is set). A
 * tap selects the tab's page in the pager it was set up with.
 */
public class StockDetailTabLayout extends HorizontalScrollView {

    /** One tab: its key (name), its title and the mode its page belongs to. */
    public static class TabItem {
        public final String name;
        public final String title;
        public final String modeClass;

        public TabItem(String name, String title, String modeClass) {
            this.name = name;
            this.title = title;
            this.modeClass = modeClass;
        }
    }

    /** Gives the indicator's colour (the page's rise or fall colour). */
    public interface IndicatorColorProvider {
        int getIndicatorColor();
    }

    private final LinearLayout mTabLayout;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TabItem> tabs = new ArrayList<>();
    private IndicatorColorProvider indicatorColorProvider;
    private ViewPager viewPager;
    private int selectedIndex;

    public StockDetailTabLayout(Context context) {
        this(context, null);
    }

    public StockDetailTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF2F6BFF"));
    }

    public void setTabs(List<TabItem> items) {
        tabs.clear();
        tabs.addAll(items);
        mTabLayout.removeAllViews();
        int padding = DensityUtils.dp2px(12);
        for (int i = 0; i < items.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(items.get(i).title);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(padding, 0, padding, 0);
            final int index = i;
            title.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setSelectedIndex(Math.min(selectedIndex, Math.max(items.size() - 1, 0)));
    }

    public void setUpViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setIndicatorColorProvider(IndicatorColorProvider provider) {
        this.indicatorColorProvider = provider;
        refreshIndicator();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View child = mTabLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).getPaint().setFakeBoldText(i == index);
                child.setSelected(i == index);
                child.invalidate();
            }
        }
        invalidate();
    }

    public TabItem getCurrentTab() {
        return getTab(selectedIndex);
    }

    public TabItem getTab(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** Takes the provider's colour again (the price moved across the previous close). */
    public void refreshIndicator() {
        if (indicatorColorProvider != null) {
            indicatorPaint.setColor(indicatorColorProvider.getIndicatorColor());
        }
        invalidate();
    }

    public LinearLayout getmTabLayout() {
        return mTabLayout;
    }

    /** Lays the titles out again (the screen was folded or unfolded). */
    public void updateLayout() {
        mTabLayout.requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = selectedIndex < mTabLayout.getChildCount() ? mTabLayout.getChildAt(selectedIndex) : null;
        if (selected != null && selected.getWidth() > 0) {
            float width = DensityUtils.dp2px(16);
            float left = selected.getLeft() + (selected.getWidth() - width) / 2f;
            canvas.drawRect(left, getHeight() - DensityUtils.dp2px(3), left + width, getHeight(), indicatorPaint);
        }
    }
}
