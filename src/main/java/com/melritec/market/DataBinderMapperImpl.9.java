package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.FragmentGlobalPurchaseOtherBindingImpl;
import com.melritec.market.databinding.FragmentGlobalPurchaseOverviewBindingImpl;
import com.melritec.market.databinding.FragmentIndustrialSupplyChainBindingImpl;
import com.melritec.market.databinding.FragmentIndustryStockBindingImpl;
import com.melritec.market.databinding.FragmentMarketCnHkBindingImpl;
import com.melritec.market.databinding.FragmentMarketCnHkDetailBindingImpl;
import com.melritec.market.databinding.FragmentMarketInvestStyleListBindingImpl;
import com.melritec.market.databinding.FragmentMarketSupplyChildBindingImpl;
import com.melritec.market.databinding.FragmentOptionChangeContainerBindingImpl;
import com.melritec.market.databinding.FragmentOptionTradeStatBindingImpl;
import com.melritec.market.databinding.FragmentRelateEtfsBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailCompareAnalysisBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailHolderListBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailScoreAnalysisBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailScoreIndexBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailSeniorExecutiveListBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailStyleDetailBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailStyleScoreAnalysisBindingImpl;
import com.melritec.market.databinding.FragmentStockDetailWebviewBindingImpl;
import com.melritec.market.databinding.FragmentStockFinancialReportListBindingImpl;
import com.melritec.market.databinding.FragmentStockHoldFundBindingImpl;
import com.melritec.market.databinding.FragmentStockOperatingStatmentListBindingImpl;
import com.melritec.market.databinding.FragmentStockPortfolioBindingImpl;
import com.melritec.market.databinding.FragmentStockRelationIndustryChainListBindingImpl;
import com.melritec.market.databinding.FragmentSupplyDetailBindingImpl;
import com.melritec.market.databinding.FrgMarketAllNewBindingImpl;
import com.melritec.market.databinding.HeaderGradeRatingBindingImpl;
import com.melritec.market.databinding.HeaderIndustryListTipsBindingImpl;
import com.melritec.market.databinding.HeaderIndustryRankCurrentStockBindingImpl;
import com.melritec.market.databinding.HeaderMarketHotRankBindingImpl;
import com.melritec.market.databinding.HeaderTransactionStatisticsDataBindingImpl;
import com.melritec.market.databinding.HeaderUnlistedStockRelatedListBindingImpl;
import com.melritec.market.databinding.HistoryHighLightDetailViewBindingImpl;
import com.melritec.market.databinding.IncludeLayoutStockScoreBindingImpl;
import com.melritec.market.databinding.IndustryAssetTurnInfoBindingImpl;
import com.melritec.market.databinding.IndustryDebtAssetsRatioInfoBindingImpl;
import com.melritec.market.databinding.IndustryIncomeInfoBindingImpl;
import com.melritec.market.databinding.IndustryInfoTitleBindingImpl;
import com.melritec.market.databinding.IndustryLeverageInfoBindingImpl;
import com.melritec.market.databinding.IndustryNetProfitGrowthRateInfoBindingImpl;
import com.melritec.market.databinding.IndustryNetProfitMarginInfoBindingImpl;
import com.melritec.market.databinding.IndustryRetainedProfitsInfoBindingImpl;
import com.melritec.market.databinding.IndustryRevenueGrowthRateInfoBindingImpl;
import com.melritec.market.databinding.IndustryRoeInfoBindingImpl;
import com.melritec.market.databinding.IndustryStockDividendInfoBindingImpl;
import com.melritec.market.databinding.IndustryTotalValueInfoBindingImpl;
import com.melritec.market.databinding.IndustryValueInfoBindingImpl;
import com.melritec.market.databinding.ItemActiveExpiringOptionDetailBindingImpl;
import com.melritec.market.databinding.ItemActiveExpiringOptionDetailChildBindingImpl;
import com.melritec.market.databinding.ItemCommonLegendKeyValueBindingImpl;

/**
 * Maps internal layout ids and view tags to the concrete binding classes of this package. A lookup
 * either yields a binding for a matching id and tag, throws for a known id with the wrong tag, or
 * yields null for an id outside the handled range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one inflated view. It selects the binding class by internalId and
     * confirms the choice against the view's tag. It covers exactly the ids 151 through 200, one
     * layout per id, and returns null for any other id. Each case either returns a new binding
     * instance or throws; nothing is cached or reused between calls. The component argument is
     * handed through to the binding constructor unchanged.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
        int internalId, Object tag) {
      // Every case ties one id to one layout name and one binding class, and the three must agree.
      // Renumbering a case or swapping two case bodies would silently attach the wrong binding
      // class to a view, or turn valid tags into exceptions. Add new layouts as new ids rather
      // than reusing an existing number. Keep the expected tag, the class constructed and the
      // layout named in the error message in step within each case.
      switch(internalId) {
        // The lowest id handled by this method. Ids below 151 are not handled here and return
        // null.
        case  151: {
          // The literal is the receiver of equals, so a null tag does not throw a
          // NullPointerException. It simply fails to match and reaches the
          // IllegalArgumentException below, whose message then ends in "Received: null". Because
          // tag is typed as Object, a non-String tag also never matches. The comparison is exact
          // and case-sensitive. The "layout/" prefix and the "_0" suffix must both be present, so
          // "layout/fragment_global_purchase_other" without "_0" is rejected.
          if ("layout/fragment_global_purchase_other_0".equals(tag)) {
            return new FragmentGlobalPurchaseOtherBindingImpl(component, view);
          }
          // A known id paired with an unexpected tag fails loudly instead of returning null.
          // Returning null here would look the same as an unknown id and would hide the mismatch
          // between the view and the layout it is being bound as. The message repeats the layout
          // name and the received tag, so a log line alone identifies which pair disagreed.
          throw new IllegalArgumentException("The tag for fragment_global_purchase_other is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/fragment_global_purchase_overview_0".equals(tag)) {
            return new FragmentGlobalPurchaseOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_purchase_overview is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/fragment_industrial_supply_chain_0".equals(tag)) {
            return new FragmentIndustrialSupplyChainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industrial_supply_chain is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/fragment_industry_stock_0".equals(tag)) {
            return new FragmentIndustryStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_stock is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/fragment_market_cn_hk_0".equals(tag)) {
            return new FragmentMarketCnHkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_cn_hk is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/fragment_market_cn_hk_detail_0".equals(tag)) {
            return new FragmentMarketCnHkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_cn_hk_detail is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/fragment_market_invest_style_list_0".equals(tag)) {
            return new FragmentMarketInvestStyleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_invest_style_list is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/fragment_market_supply_child_0".equals(tag)) {
            return new FragmentMarketSupplyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_supply_child is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/fragment_option_change_container_0".equals(tag)) {
            return new FragmentOptionChangeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_option_change_container is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/fragment_option_trade_stat_0".equals(tag)) {
            return new FragmentOptionTradeStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_option_trade_stat is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/fragment_relate_etfs_0".equals(tag)) {
            return new FragmentRelateEtfsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relate_etfs is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/fragment_stock_detail_compare_analysis_0".equals(tag)) {
            return new FragmentStockDetailCompareAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_compare_analysis is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/fragment_stock_detail_holder_list_0".equals(tag)) {
            return new FragmentStockDetailHolderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_holder_list is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/fragment_stock_detail_score_analysis_0".equals(tag)) {
            return new FragmentStockDetailScoreAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_score_analysis is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/fragment_stock_detail_score_index_0".equals(tag)) {
            return new FragmentStockDetailScoreIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_score_index is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/fragment_stock_detail_senior_executive_list_0".equals(tag)) {
            return new FragmentStockDetailSeniorExecutiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_senior_executive_list is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/fragment_stock_detail_style_detail_0".equals(tag)) {
            return new FragmentStockDetailStyleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_style_detail is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/fragment_stock_detail_style_score_analysis_0".equals(tag)) {
            return new FragmentStockDetailStyleScoreAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_style_score_analysis is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/fragment_stock_detail_webview_0".equals(tag)) {
            return new FragmentStockDetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_detail_webview is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/fragment_stock_financial_report_list_0".equals(tag)) {
            return new FragmentStockFinancialReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_financial_report_list is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/fragment_stock_hold_fund_0".equals(tag)) {
            return new FragmentStockHoldFundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_hold_fund is invalid. Received: " + tag);
        }
        // Both the tag and the class name use the same spelling, "statment". Correcting it in only
        // one of them would make every view of this layout fail the tag check.
        case  172: {
          if ("layout/fragment_stock_operating_statment_list_0".equals(tag)) {
            return new FragmentStockOperatingStatmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_operating_statment_list is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/fragment_stock_portfolio_0".equals(tag)) {
            return new FragmentStockPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_portfolio is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/fragment_stock_relation_industry_chain_list_0".equals(tag)) {
            return new FragmentStockRelationIndustryChainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_relation_industry_chain_list is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/fragment_supply_detail_0".equals(tag)) {
            return new FragmentSupplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply_detail is invalid. Received: " + tag);
        }
        // This case's layout name starts with "frg_" rather than "fragment_". The expected tag
        // must use that exact spelling, since the match is a literal string comparison.
        case  176: {
          if ("layout/frg_market_all_new_0".equals(tag)) {
            return new FrgMarketAllNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_market_all_new is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/header_grade_rating_0".equals(tag)) {
            return new HeaderGradeRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_grade_rating is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/header_industry_list_tips_0".equals(tag)) {
            return new HeaderIndustryListTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_industry_list_tips is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/header_industry_rank_current_stock_0".equals(tag)) {
            return new HeaderIndustryRankCurrentStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_industry_rank_current_stock is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/header_market_hot_rank_0".equals(tag)) {
            return new HeaderMarketHotRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_market_hot_rank is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/header_transaction_statistics_data_0".equals(tag)) {
            return new HeaderTransactionStatisticsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_transaction_statistics_data is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/header_unlisted_stock_related_list_0".equals(tag)) {
            return new HeaderUnlistedStockRelatedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_unlisted_stock_related_list is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/history_high_light_detail_view_0".equals(tag)) {
            // Unlike every other case here, this binding's constructor receives the view wrapped
            // in a one-element View array rather than the bare view. Keep the array form when
            // editing this case; it cannot be made to match its neighbours just by copying one of
            // them.
            return new HistoryHighLightDetailViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for history_high_light_detail_view is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/include_layout_stock_score_0".equals(tag)) {
            return new IncludeLayoutStockScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_stock_score is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/industry_asset_turn_info_0".equals(tag)) {
            return new IndustryAssetTurnInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_asset_turn_info is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/industry_debt_assets_ratio_info_0".equals(tag)) {
            return new IndustryDebtAssetsRatioInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_debt_assets_ratio_info is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/industry_income_info_0".equals(tag)) {
            return new IndustryIncomeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_income_info is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/industry_info_title_0".equals(tag)) {
            return new IndustryInfoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_info_title is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/industry_leverage_info_0".equals(tag)) {
            return new IndustryLeverageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_leverage_info is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/industry_net_profit_growth_rate_info_0".equals(tag)) {
            return new IndustryNetProfitGrowthRateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_net_profit_growth_rate_info is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/industry_net_profit_margin_info_0".equals(tag)) {
            return new IndustryNetProfitMarginInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_net_profit_margin_info is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/industry_retained_profits_info_0".equals(tag)) {
            return new IndustryRetainedProfitsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_retained_profits_info is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/industry_revenue_growth_rate_info_0".equals(tag)) {
            return new IndustryRevenueGrowthRateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_revenue_growth_rate_info is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/industry_roe_info_0".equals(tag)) {
            return new IndustryRoeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_roe_info is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/industry_stock_dividend_info_0".equals(tag)) {
            return new IndustryStockDividendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_stock_dividend_info is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/industry_total_value_info_0".equals(tag)) {
            return new IndustryTotalValueInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_total_value_info is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/industry_value_info_0".equals(tag)) {
            return new IndustryValueInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for industry_value_info is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/item_active_expiring_option_detail_0".equals(tag)) {
            return new ItemActiveExpiringOptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_expiring_option_detail is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/item_active_expiring_option_detail_child_0".equals(tag)) {
            return new ItemActiveExpiringOptionDetailChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_expiring_option_detail_child is invalid. Received: " + tag);
        }
        // The highest id handled by this method. Anything above 200 returns null, so a layout
        // added after this one needs its own case before it can be bound.
        case  200: {
          if ("layout/item_common_legend_key_value_0".equals(tag)) {
            return new ItemCommonLegendKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_legend_key_value is invalid. Received: " + tag);
        }
    }
    // Ids outside 151 to 200 fall through the switch and reach this point. Null here means this
    // method does not handle the id; it does not mean that a known layout failed to bind. A bad
    // tag on a known id throws before this line is reached, so callers can tell the two outcomes
    // apart.
    return null;
  }

}
