/*
 * The overview tab puts the operating statement view first and the business view under it.
 */
package com.melritec.market.mvp.ui.fragment.detail;

import android.widget.LinearLayout;

import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBusinessView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOperatingStatementView;

import stockdetail.IStockDetailInterface;

/** The stock detail page's overview (company, valuation, ratings) tab: the company's operating statement and its business composition. */
public class DynamicStockDetailOverviewFragment extends DynamicStockDetailBaseFragment {

    /**
     * The base onCreateView calls this, so the activity is attached here. The business view gets
     * this fragment as its lifecycle owner and the counter id of the activity, which must be an
     * IStockDetailInterface or the cast throws.
     */
    @Override
    protected void addModules(LinearLayout container) {
        container.addView(new StockDetailOperatingStatementView(requireActivity(), null));
        StockDetailBusinessView business = new StockDetailBusinessView(requireActivity(), null);
        container.addView(business);
        business.setLifecycleOwner(this);
        business.bindCounterId(((IStockDetailInterface) requireActivity()).getCounterId());
    }
}
