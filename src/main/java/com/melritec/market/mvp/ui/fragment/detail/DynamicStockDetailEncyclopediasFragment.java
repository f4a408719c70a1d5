package com.melritec.market.mvp.ui.fragment.detail;

/** The stock detail page's profile (wiki) tab. */
public class DynamicStockDetailEncyclopediasFragment extends DynamicStockDetailBaseFragment {
}
