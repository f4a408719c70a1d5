/*
 * Keeps a MainTabLayout and a ViewPager2 in step after attach, which must run once and only after
 * the pager has its adapter. The adapter's item count sets the number of tabs, and the strategy
 * fills in each new tab. Two listeners carry a change either way: a tab selection moves the pager,
 * and a page selection selects the tab. With autoRefresh, a full data change on the adapter
 * rebuilds the tabs.
 */
package global.longbridge.android;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import global.longbridge.app.android.MainTabLayout;

/**
 * Keeps a {@link MainTabLayout} in step with a {@link ViewPager2}: one tab per page, configured by
 * the strategy; selecting a tab shows its page, and a page shown selects its tab. With
 * autoRefresh the tabs are rebuilt when the adapter's data changes.
 */
public final class TabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull MainTabLayout.Tab tab, int position);
    }

    private final MainTabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy strategy;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;

    public TabLayoutMediator(@NonNull MainTabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                             boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.strategy = strategy;
    }

    public void attach() {
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is captured once; populateTabs counts this one, so an adapter swapped into
        // the pager later is not followed.
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                MainTabLayout.Tab tab = tabLayout.getTab(position);
                // The check ends the round trip: a tap on tab 2 moves the pager to page 2, whose
                // callback finds tab 2 already selected and stops, so no reselect fires.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new MainTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull MainTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
            }

            @Override
            public void onTabUnselected(@NonNull MainTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull MainTabLayout.Tab tab) {
            }
        });
        if (autoRefresh) {
            // Only onChanged is overridden, so notifyDataSetChanged rebuilds the tabs while range
            // notifications such as inserts leave them unchanged.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabs();
                }
            });
        }
        populateTabs();
    }

    private void populateTabs() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MainTabLayout.Tab tab = tabLayout.newTab();
            // The tab is added before the strategy runs, so it already holds its position when
            // configured.
            tabLayout.addTab(tab);
            strategy.onConfigureTab(tab, i);
        }
        // After the clear no tab is selected, so this fires onTabSelected, which calls
        // setCurrentItem for the page already shown; with no items getTab returns null and nothing
        // is selected.
        MainTabLayout.Tab current = tabLayout.getTab(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }
}
