package com.melritec.market.mvp.ui.fragment.detail;

/** The stock detail page's financials tab. */
public class DynamicStockDetailFinanceFragment extends DynamicStockDetailBaseFragment {
}
