package com.melritec.market.mvp.ui.fragment.detail;

/** The stock detail page's overview (company, valuation, ratings) tab. */
public class DynamicStockDetailOverviewFragment extends DynamicStockDetailBaseFragment {
}
