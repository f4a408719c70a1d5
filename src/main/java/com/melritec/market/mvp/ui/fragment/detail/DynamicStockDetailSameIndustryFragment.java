package com.melritec.market.mvp.ui.fragment.detail;

/** The stock detail page's same-industry tab. */
public class DynamicStockDetailSameIndustryFragment extends DynamicStockDetailBaseFragment {
}
