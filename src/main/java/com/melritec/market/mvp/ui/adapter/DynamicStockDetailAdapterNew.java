package com.melritec.market.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailEncyclopediasFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailFinanceFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailIPOFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailOverviewFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailQuoteFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailSameIndustryFragment;

import java.util.List;

/**
 * The stock detail page's tab pages, one per tab key (quote, overview, finance, wiki, ipo,
 * industry); the list of keys is the adapter's own, reordered in place by the page. The page made
 * for each position is kept while it exists, so the page can reach it.
 */
public class DynamicStockDetailAdapterNew extends FragmentStatePagerAdapter {
    private final List<String> tabs;
    private final int tpl;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public DynamicStockDetailAdapterNew(FragmentManager fm, String counterId, List<String> tabs, int tpl) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.tpl = tpl;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (tabs.get(position)) {
            case "overview":
                return new DynamicStockDetailOverviewFragment();
            case "finance":
                return new DynamicStockDetailFinanceFragment();
            case "wiki":
                return new DynamicStockDetailEncyclopediasFragment();
            case "ipo":
                return new DynamicStockDetailIPOFragment();
            case "industry":
                return new DynamicStockDetailSameIndustryFragment();
            default:
                return new DynamicStockDetailQuoteFragment();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /** Pages are made again after the tabs were reordered. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    public List<String> getTabs() {
        return tabs;
    }

    public int getTpl() {
        return tpl;
    }

    /** The position of the tab key, -1 when the page has no such tab. */
    public int getTabIndex(String tab) {
        return tabs.indexOf(tab);
    }

    public String getTabKey(int position) {
        return isValidIndex(position) ? tabs.get(position) : "";
    }

    public boolean isValidIndex(int position) {
        return position >= 0 && position < tabs.size();
    }

    /** The page made for the position, null while it is not made. */
    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    private Fragment pageOf(String tab) {
        int index = tabs.indexOf(tab);
        return index < 0 ? null : pages.get(index);
    }

    public Fragment getQuoteFragment() {
        return pageOf("quote");
    }

    public Fragment getOverviewFragment() {
        return pageOf("overview");
    }

    public Fragment getIpoFragment() {
        return pageOf("ipo");
    }

    public Fragment getFinanceFragment() {
        return pageOf("finance");
    }

    public Fragment getWikiFragment() {
        return pageOf("wiki");
    }
}
