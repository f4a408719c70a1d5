package com.melritec.market.mvp.ui.fragment.detail;

/** The stock detail page's IPO tab. */
public class DynamicStockDetailIPOFragment extends DynamicStockDetailBaseFragment {
}
