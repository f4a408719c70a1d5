/*
 * Binds sixteen fields of the short-sell deal highlight view, ten text views and six linear
 * layouts, each found by id under the root passed in and cast to its type. unbind drops this
 * binding's reference to the view and throws if called a second time.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melritec.market.R;

/** Fills ShortSellDealHighlightDetailView's @BindView fields (what ButterKnife's processor would make). */
public class ShortSellDealHighlightDetailView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null after unbind.
     */
    private ShortSellDealHighlightDetailView target;

    @UiThread
    public ShortSellDealHighlightDetailView_ViewBinding(ShortSellDealHighlightDetailView target, View source) {
        this.target = target;
        // tvTime comes from id hold_tv_time, the same id the hold view's binding uses. Each
        // binding searches only its own root.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.hold_tv_time, "field 'tvTime'", TextView.class);
        // Cast to LinearLayout. A view of another class at this id throws IllegalStateException
        // naming 'llAchievementNum', and the fields bound before it stay set.
        target.llAchievementNum = Utils.findRequiredViewAsType(source, R.id.ll_achievement_num, "field 'llAchievementNum'", LinearLayout.class);
        target.llAchievementNumUs = Utils.findRequiredViewAsType(source, R.id.ll_achievement_num_us, "field 'llAchievementNumUs'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.marketStockShortDataProportion = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_proportion, "field 'marketStockShortDataProportion'", TextView.class);
        target.marketStockShortDataNum = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_num, "field 'marketStockShortDataNum'", TextView.class);
        target.marketStockShortDataMoney = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_money, "field 'marketStockShortDataMoney'", TextView.class);
        target.marketStockShortDataAchievementNum = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_achievement_num, "field 'marketStockShortDataAchievementNum'", TextView.class);
        target.marketStockShortDataAchievementNumUs = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_achievement_num_us, "field 'marketStockShortDataAchievementNumUs'", TextView.class);
        target.marketStockShortDataLastdone = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_lastdone, "field 'marketStockShortDataLastdone'", TextView.class);
        target.marketStockChangeRate = Utils.findRequiredViewAsType(source, R.id.market_stock_change_rate, "field 'marketStockChangeRate'", TextView.class);
        // Names here mix styles, as in tv_market_stock_nasdap_short_data_num. ButterKnife uses
        // them only in error text; the lookup goes by id.
        target.llNasdapShortDataNum = Utils.findRequiredViewAsType(source, R.id.ll_nasdap_short_data_num, "field 'llNasdapShortDataNum'", LinearLayout.class);
        target.tv_market_stock_nasdap_short_data_num = Utils.findRequiredViewAsType(source, R.id.tv_market_stock_nasdap_short_data_num, "field 'tv_market_stock_nasdap_short_data_num'", TextView.class);
        target.llNYShortDataNum = Utils.findRequiredViewAsType(source, R.id.ll_ny_short_data_num, "field 'llNYShortDataNum'", LinearLayout.class);
        target.tv_market_stock_ny_short_data_num = Utils.findRequiredViewAsType(source, R.id.tv_market_stock_ny_short_data_num, "field 'tv_market_stock_ny_short_data_num'", TextView.class);
        target.llUsDeal = Utils.findRequiredViewAsType(source, R.id.ll_us_deal, "field 'llUsDeal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks the binding as spent. The first call passes the check and nulls it,
        // and the next one throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
