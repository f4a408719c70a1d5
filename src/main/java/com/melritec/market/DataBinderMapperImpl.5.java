package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.MarketStockStakeholdersViewBindingImpl;
import com.melritec.market.databinding.MarketStockSupplyChainDetailActivityBindingImpl;
import com.melritec.market.databinding.MarketStockTopInfoExpandDialogBindingImpl;
import com.melritec.market.databinding.MarketTemperatureChartMarkerBindingImpl;
import com.melritec.market.databinding.MarketTemperatureChartViewBindingImpl;
import com.melritec.market.databinding.MarketTemperatureMaketsGroupViewBindingImpl;
import com.melritec.market.databinding.MarketTemperatureMarketsItemViewBindingImpl;
import com.melritec.market.databinding.MarketTitleBarBindingImpl;
import com.melritec.market.databinding.MarketUsStockSetShowActivityBindingImpl;
import com.melritec.market.databinding.MarketValuationChartMarkItemViewBindingImpl;
import com.melritec.market.databinding.MarketViewArbitrageDetailBindingImpl;
import com.melritec.market.databinding.MarketViewChartTimeChooseBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteBaseInfoNewBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteCompanyIntroBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteCompanyOverviewBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteCompanyProductBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteGroupNoticeBindingImpl;
import com.melritec.market.databinding.MarketViewDetailNoQuoteQueryBindingImpl;
import com.melritec.market.databinding.MarketViewEtfAssetAllocationBindingImpl;
import com.melritec.market.databinding.MarketViewFinancialBindingImpl;
import com.melritec.market.databinding.MarketViewFinancialTimeChoseBindingImpl;
import com.melritec.market.databinding.MarketViewFundFeaturedBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketAhBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketHotEtfBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketIndexMapBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketIndustryBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketListIndexBindingImpl;
import com.melritec.market.databinding.MarketViewGlobalMarketUggBindingImpl;
import com.melritec.market.databinding.MarketViewIndustryRankDataBindingImpl;
import com.melritec.market.databinding.MarketViewInvestStyleChartBindingImpl;
import com.melritec.market.databinding.MarketViewInvestStyleDetailChartBindingImpl;
import com.melritec.market.databinding.MarketViewLiveTradingImportantViewBindingImpl;
import com.melritec.market.databinding.MarketViewOptionEvictedGuideBindingImpl;
import com.melritec.market.databinding.MarketViewOptionUpgradeQuoteGuideBindingImpl;
import com.melritec.market.databinding.MarketViewRecentInformationBindingImpl;
import com.melritec.market.databinding.MarketViewRecentInformationReportBindingImpl;
import com.melritec.market.databinding.MarketViewShortcutBindingImpl;
import com.melritec.market.databinding.MarketViewStockDetailIpoBaseInfoBindingImpl;
import com.melritec.market.databinding.MarketViewStockDetailTopHoldingBindingImpl;
import com.melritec.market.databinding.MarketViewStockDetailTopHoldingItemBindingImpl;
import com.melritec.market.databinding.MarketViewStockFilterHotStrategyBindingImpl;
import com.melritec.market.databinding.MarketViewStockGradeChartBindingImpl;
import com.melritec.market.databinding.MarketViewStockGradeNewBindingImpl;
import com.melritec.market.databinding.MarketViewStockMoneyFlowBindingImpl;
import com.melritec.market.databinding.MarketViewStockPerformanceForecastBindingImpl;
import com.melritec.market.databinding.MarketViewSupplyDetailAtlasBindingImpl;
import com.melritec.market.databinding.MarketViewSupplyDetailRevenueBindingImpl;
import com.melritec.market.databinding.MarketViewValuationIndexNewBindingImpl;
import com.melritec.market.databinding.ModuleCnHkCapitalHeaderBindingImpl;
import com.melritec.market.databinding.ModuleRankDetailTitleBindingImpl;

/**
 * Maps integer layout ids to the generated binding classes of the market package. Each id is
 * paired with exactly one layout name, and the view's tag must name that same layout before its
 * binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout IDs 501 to 550 to their generated binding implementations, checking the layout tag
   * and throwing if it does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is no default branch. An id outside 501 to 550 matches no case and the method returns
    // null at the end, while an id inside the range with a mismatched tag throws. Callers can thus
    // tell an id not handled here (null) from an id handled here whose view is tagged for some
    // other layout (exception).
    switch(internalId) {
      // The ids in this block are consecutive and follow the alphabetical order of the layout
      // names, from market_stock_stakeholders_view at 501 to module_rank_detail_title at 550. Each
      // case ties one id to one tag string and one binding class, and all three must stay in step.
      case  501: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException; the message then reads "Received:
        // null". Only the "_0" form of the tag is accepted, so a view tagged with any other suffix
        // for this layout is rejected as well.
        if ("layout/market_stock_stakeholders_view_0".equals(tag)) {
          // This binding's constructor is given a View array, so the single root view is wrapped
          // in a one-element array. Cases 505, 508, 519 to 521, 530, 531, 533 to 535, 538, 539,
          // 542, 543, 545 and 548 use the same array form; the rest pass the view itself.
          return new MarketStockStakeholdersViewBindingImpl(component, new View[]{view});
        }
        // The message names both the expected layout and the tag actually found. A view whose tag
        // names a different layout than its id claims therefore fails here, and both sides show in
        // the exception text.
        throw new IllegalArgumentException("The tag for market_stock_stakeholders_view is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/market_stock_supply_chain_detail_activity_0".equals(tag)) {
          // Here the constructor takes the view directly. Which form a case uses goes with the
          // binding class it creates, so when a case's binding class changes, its constructor call
          // and its import must change with it.
          return new MarketStockSupplyChainDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_supply_chain_detail_activity is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/market_stock_top_info_expand_dialog_0".equals(tag)) {
          return new MarketStockTopInfoExpandDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_top_info_expand_dialog is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/market_temperature_chart_marker_0".equals(tag)) {
          return new MarketTemperatureChartMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_temperature_chart_marker is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/market_temperature_chart_view_0".equals(tag)) {
          return new MarketTemperatureChartViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_temperature_chart_view is invalid. Received: " + tag);
      }
      case  506: {
        // The tag literal and the class name keep the layout's own spelling, "makets". The tag
        // match is exact and case-sensitive, so the literal must spell the layout name exactly as
        // it is.
        if ("layout/market_temperature_makets_group_view_0".equals(tag)) {
          return new MarketTemperatureMaketsGroupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_temperature_makets_group_view is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/market_temperature_markets_item_view_0".equals(tag)) {
          return new MarketTemperatureMarketsItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_temperature_markets_item_view is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/market_title_bar_0".equals(tag)) {
          return new MarketTitleBarBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_title_bar is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/market_us_stock_set_show_activity_0".equals(tag)) {
          return new MarketUsStockSetShowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_us_stock_set_show_activity is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/market_valuation_chart_mark_item_view_0".equals(tag)) {
          return new MarketValuationChartMarkItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_valuation_chart_mark_item_view is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/market_view_arbitrage_detail_0".equals(tag)) {
          return new MarketViewArbitrageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_arbitrage_detail is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/market_view_chart_time_choose_0".equals(tag)) {
          return new MarketViewChartTimeChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_chart_time_choose is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/market_view_detail_no_quote_base_info_new_0".equals(tag)) {
          return new MarketViewDetailNoQuoteBaseInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_base_info_new is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/market_view_detail_no_quote_company_intro_0".equals(tag)) {
          return new MarketViewDetailNoQuoteCompanyIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_company_intro is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/market_view_detail_no_quote_company_overview_0".equals(tag)) {
          return new MarketViewDetailNoQuoteCompanyOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_company_overview is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/market_view_detail_no_quote_company_product_0".equals(tag)) {
          return new MarketViewDetailNoQuoteCompanyProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_company_product is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/market_view_detail_no_quote_group_notice_0".equals(tag)) {
          return new MarketViewDetailNoQuoteGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_group_notice is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/market_view_detail_no_quote_query_0".equals(tag)) {
          return new MarketViewDetailNoQuoteQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_detail_no_quote_query is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/market_view_etf_asset_allocation_0".equals(tag)) {
          return new MarketViewEtfAssetAllocationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_etf_asset_allocation is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/market_view_financial_0".equals(tag)) {
          return new MarketViewFinancialBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_financial is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/market_view_financial_time_chose_0".equals(tag)) {
          return new MarketViewFinancialTimeChoseBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_financial_time_chose is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/market_view_fund_featured_0".equals(tag)) {
          return new MarketViewFundFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_fund_featured is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/market_view_global_market_ah_0".equals(tag)) {
          return new MarketViewGlobalMarketAhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_ah is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/market_view_global_market_hot_etf_0".equals(tag)) {
          return new MarketViewGlobalMarketHotEtfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_hot_etf is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/market_view_global_market_index_map_0".equals(tag)) {
          return new MarketViewGlobalMarketIndexMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_index_map is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/market_view_global_market_industry_0".equals(tag)) {
          return new MarketViewGlobalMarketIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_industry is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/market_view_global_market_list_index_0".equals(tag)) {
          return new MarketViewGlobalMarketListIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_list_index is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/market_view_global_market_ugg_0".equals(tag)) {
          return new MarketViewGlobalMarketUggBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_global_market_ugg is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/market_view_industry_rank_data_0".equals(tag)) {
          return new MarketViewIndustryRankDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_industry_rank_data is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/market_view_invest_style_chart_0".equals(tag)) {
          return new MarketViewInvestStyleChartBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_invest_style_chart is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/market_view_invest_style_detail_chart_0".equals(tag)) {
          return new MarketViewInvestStyleDetailChartBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_invest_style_detail_chart is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/market_view_live_trading_important_view_0".equals(tag)) {
          return new MarketViewLiveTradingImportantViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_live_trading_important_view is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/market_view_option_evicted_guide_0".equals(tag)) {
          return new MarketViewOptionEvictedGuideBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_option_evicted_guide is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/market_view_option_upgrade_quote_guide_0".equals(tag)) {
          return new MarketViewOptionUpgradeQuoteGuideBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_option_upgrade_quote_guide is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/market_view_recent_information_0".equals(tag)) {
          return new MarketViewRecentInformationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_recent_information is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/market_view_recent_information_report_0".equals(tag)) {
          return new MarketViewRecentInformationReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_recent_information_report is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/market_view_shortcut_0".equals(tag)) {
          return new MarketViewShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_shortcut is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/market_view_stock_detail_ipo_base_info_0".equals(tag)) {
          return new MarketViewStockDetailIpoBaseInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_stock_detail_ipo_base_info is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/market_view_stock_detail_top_holding_0".equals(tag)) {
          return new MarketViewStockDetailTopHoldingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_stock_detail_top_holding is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/market_view_stock_detail_top_holding_item_0".equals(tag)) {
          return new MarketViewStockDetailTopHoldingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_detail_top_holding_item is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/market_view_stock_filter_hot_strategy_0".equals(tag)) {
          return new MarketViewStockFilterHotStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_filter_hot_strategy is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/market_view_stock_grade_chart_0".equals(tag)) {
          return new MarketViewStockGradeChartBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_stock_grade_chart is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/market_view_stock_grade_new_0".equals(tag)) {
          return new MarketViewStockGradeNewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_stock_grade_new is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/market_view_stock_money_flow_0".equals(tag)) {
          return new MarketViewStockMoneyFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_money_flow is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/market_view_stock_performance_forecast_0".equals(tag)) {
          return new MarketViewStockPerformanceForecastBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_stock_performance_forecast is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/market_view_supply_detail_atlas_0".equals(tag)) {
          return new MarketViewSupplyDetailAtlasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_supply_detail_atlas is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/market_view_supply_detail_revenue_0".equals(tag)) {
          return new MarketViewSupplyDetailRevenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_view_supply_detail_revenue is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/market_view_valuation_index_new_0".equals(tag)) {
          return new MarketViewValuationIndexNewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_view_valuation_index_new is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/module_cn_hk_capital_header_0".equals(tag)) {
          return new ModuleCnHkCapitalHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_cn_hk_capital_header is invalid. Received: " + tag);
      }
      case  550: {
        if ("layout/module_rank_detail_title_0".equals(tag)) {
          return new ModuleRankDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for module_rank_detail_title is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 501 to 550, since every case inside the range either
    // returns a binding or throws.
    return null;
  }

}
