package com.melritec.market.mvp.ui.fragment.detail;

import android.widget.LinearLayout;

import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOperatingStatementView;

/** The stock detail page's overview (company, valuation, ratings) tab: the company's operating statement. */
public class DynamicStockDetailOverviewFragment extends DynamicStockDetailBaseFragment {

    @Override
    protected void addModules(LinearLayout container) {
        container.addView(new StockDetailOperatingStatementView(requireActivity(), null));
    }
}
