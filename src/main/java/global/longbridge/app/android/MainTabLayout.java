/*
 * Holds the bottom bar's tabs in a list whose index is each tab's position, mirrored by one child
 * cell per tab in the same order. Selection is a single reference to the selected tab. Every
 * select, including a tap on a cell, goes through selectTab, which tells a reselect from a change
 * and informs the listeners. Tabs are only appended or all cleared, so positions stay equal to
 * list indexes.
 */
package global.longbridge.app.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import global.longbridge.android.MainTabs;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one equal-width cell per tab, each showing the custom view
 * set with {@link Tab#setLayout}. A tap selects the tab; listeners hear selection, unselection and
 * reselection.
 */
public class MainTabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The position is taken before the add, so the first tab gets 0; width 0 with weight 1
        // gives every cell an equal share.
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.container, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        // The selection is dropped without unselect callbacks, so the next select is reported as a
        // new selection, not a reselect.
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTab(int index) {
        // Out of range, including -1, gives null instead of throwing.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            // Listeners run from the last index down, so one that removes itself during its
            // callback does not make the loop skip another.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onTabReselected(tab);
            }
            return;
        }
        // Set before the unselect callbacks, so the previous tab already reports isSelected false
        // when its listeners hear of it.
        selectedTab = tab;
        if (previous != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onTabUnselected(previous);
            }
        }
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onTabSelected(tab);
        }
    }

    public class Tab {
        private final FrameLayout container;
        private View view;
        private int position = -1;

        Tab() {
            container = new FrameLayout(getContext());
            container.setOnClickListener(v -> select());
        }

        public void select() {
            selectTab(this);
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public int getPosition() {
            return position;
        }

        /** The cell that holds the tab's view. */
        public View getContainer() {
            return container;
        }

        @Nullable
        public View getView() {
            return view;
        }

        /** Inflates the tab's view into its cell, replacing the one before. */
        public void setLayout(@LayoutRes int layoutRes) {
            container.removeAllViews();
            // Inflated against the container for its layout params but not attached, then added by
            // hand after the old view is removed.
            view = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            container.addView(view);
        }

        /** The name a tab click is tracked under: the tab's key. */
        public String getTrackName() {
            return MainTabs.getTabKey(position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(@NonNull Tab tab);

        void onTabUnselected(@NonNull Tab tab);

        void onTabReselected(@NonNull Tab tab);
    }
}
