package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.MarketHeaderAhCompareBindingImpl;
import com.melritec.market.databinding.MarketHeaderIntradedayFinanceBindingImpl;
import com.melritec.market.databinding.MarketHkEtfStockHeaderBindingImpl;
import com.melritec.market.databinding.MarketHkEtfStockItemBindingImpl;
import com.melritec.market.databinding.MarketIndustryChainFragmentBindingImpl;
import com.melritec.market.databinding.MarketIndustryItemViewBindingImpl;
import com.melritec.market.databinding.MarketIndustryMapActivityBindingImpl;
import com.melritec.market.databinding.MarketInvestStyleListItemBindingImpl;
import com.melritec.market.databinding.MarketInvestStyleStockListItemBindingImpl;
import com.melritec.market.databinding.MarketInvestmentHoldersViewBindingImpl;
import com.melritec.market.databinding.MarketItemDailyReportScreenerStockViewBindingImpl;
import com.melritec.market.databinding.MarketItemDailyReportScreenerViewBindingImpl;
import com.melritec.market.databinding.MarketItemDeepDataBindingImpl;
import com.melritec.market.databinding.MarketItemDeepDataOutlineBindingImpl;
import com.melritec.market.databinding.MarketItemFictitiousAssetsBindingImpl;
import com.melritec.market.databinding.MarketItemFilterProjectStockBindingImpl;
import com.melritec.market.databinding.MarketItemFinanceEntranceViewBindingImpl;
import com.melritec.market.databinding.MarketItemFundCompanyBindingImpl;
import com.melritec.market.databinding.MarketItemFundFeaturedListBindingImpl;
import com.melritec.market.databinding.MarketItemFundHotSaleBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalChgColorBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalEtfBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalHeatMapBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalIndexBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalIndexListBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalIndustryChgBindingImpl;
import com.melritec.market.databinding.MarketItemGlobalListIndexBindingImpl;
import com.melritec.market.databinding.MarketItemIndustryMapBindingImpl;
import com.melritec.market.databinding.MarketItemIndustryMapTreeViewBindingImpl;
import com.melritec.market.databinding.MarketItemMmfFundBindingImpl;
import com.melritec.market.databinding.MarketItemOptionsChangeDetailBigOrderBindingImpl;
import com.melritec.market.databinding.MarketItemOptionsChangeDetailVolumeBindingImpl;
import com.melritec.market.databinding.MarketItemOptionsListDetailBindingImpl;
import com.melritec.market.databinding.MarketItemPickerBottomBindingImpl;
import com.melritec.market.databinding.MarketItemPickerConditionTextBindingImpl;
import com.melritec.market.databinding.MarketItemPickerIncomeBindingImpl;
import com.melritec.market.databinding.MarketItemPickerMultiAndIncomeBindingImpl;
import com.melritec.market.databinding.MarketItemPickerMultiConditionBindingImpl;
import com.melritec.market.databinding.MarketItemPickerMultiConditionGroupBindingImpl;
import com.melritec.market.databinding.MarketItemSameIndustryPathBindingImpl;
import com.melritec.market.databinding.MarketItemShortcutBindingImpl;
import com.melritec.market.databinding.MarketItemStarSupplyBindingImpl;
import com.melritec.market.databinding.MarketItemStockFilterArgOutBindingImpl;
import com.melritec.market.databinding.MarketItemStockFilterResultChartBindingImpl;
import com.melritec.market.databinding.MarketItemStockFilterResultContentBindingImpl;
import com.melritec.market.databinding.MarketItemStockHeavilyHeldBindingImpl;
import com.melritec.market.databinding.MarketItemStockListCollectBindingImpl;
import com.melritec.market.databinding.MarketItemStockOperatingStatementBindingImpl;
import com.melritec.market.databinding.MarketItemStockOperatingStatementNewBindingImpl;
import com.melritec.market.databinding.MarketItemStockOperatingStatementShareBindingImpl;

// Maps layout IDs in the 401–450 range to their binding implementations.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout id in the 401–450 range. The view's tag must match that
   * layout's tag string exactly, or the method throws. Ids outside the range get null, not an
   * exception.
   */
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. A new
    // id needs its own case with the same tag check, or it ends at the null return below.
    switch(internalId) {
      case 401: {
        // Calling equals on the literal keeps a null tag from causing a NullPointerException. A
        // null tag fails the match and reaches the IllegalArgumentException, whose message then
        // reads "Received: null". The match is exact, so the "layout/" prefix and the "_0" suffix
        // must both be present.
        if ("layout/market_header_ah_compare_0".equals(tag)) {
          return new MarketHeaderAhCompareBindingImpl(component, view);
        }
        // A wrong tag means this view was not inflated from the layout bound to this id. Building
        // the binding anyway would wire it to views that may not exist, so the mismatch is
        // rejected here. The message names the layout without the "layout/" prefix and includes
        // the tag actually received.
        throw new IllegalArgumentException("The tag for market_header_ah_compare is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/market_header_intradeday_finance_0".equals(tag)) {
          return new MarketHeaderIntradedayFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_header_intradeday_finance is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/market_hk_etf_stock_header_0".equals(tag)) {
          return new MarketHkEtfStockHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_hk_etf_stock_header is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/market_hk_etf_stock_item_0".equals(tag)) {
          return new MarketHkEtfStockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_hk_etf_stock_item is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/market_industry_chain_fragment_0".equals(tag)) {
          return new MarketIndustryChainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_industry_chain_fragment is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/market_industry_item_view_0".equals(tag)) {
          return new MarketIndustryItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_industry_item_view is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/market_industry_map_activity_0".equals(tag)) {
          return new MarketIndustryMapActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_industry_map_activity is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/market_invest_style_list_item_0".equals(tag)) {
          return new MarketInvestStyleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_invest_style_list_item is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/market_invest_style_stock_list_item_0".equals(tag)) {
          return new MarketInvestStyleStockListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_invest_style_stock_list_item is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/market_investment_holders_view_0".equals(tag)) {
          // This binding's constructor takes an array of root views, not a single view, so the one
          // view is wrapped in a one-element array. The same form is used for 412, 413, 414, 417,
          // 428, 440, 442, 448 and 449. Each case must use the constructor shape its binding class
          // declares, or the call will not compile.
          return new MarketInvestmentHoldersViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_investment_holders_view is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/market_item_daily_report_screener_stock_view_0".equals(tag)) {
          return new MarketItemDailyReportScreenerStockViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_daily_report_screener_stock_view is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/market_item_daily_report_screener_view_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemDailyReportScreenerViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_daily_report_screener_view is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/market_item_deep_data_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemDeepDataBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_deep_data is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/market_item_deep_data_outline_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemDeepDataOutlineBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_deep_data_outline is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/market_item_fictitious_assets_0".equals(tag)) {
          return new MarketItemFictitiousAssetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_fictitious_assets is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/market_item_filter_project_stock_0".equals(tag)) {
          return new MarketItemFilterProjectStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_filter_project_stock is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/market_item_finance_entrance_view_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemFinanceEntranceViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_finance_entrance_view is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/market_item_fund_company_0".equals(tag)) {
          return new MarketItemFundCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_fund_company is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/market_item_fund_featured_list_0".equals(tag)) {
          return new MarketItemFundFeaturedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_fund_featured_list is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/market_item_fund_hot_sale_0".equals(tag)) {
          return new MarketItemFundHotSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_fund_hot_sale is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/market_item_global_chg_color_0".equals(tag)) {
          return new MarketItemGlobalChgColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_chg_color is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/market_item_global_etf_0".equals(tag)) {
          return new MarketItemGlobalEtfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_etf is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/market_item_global_heat_map_0".equals(tag)) {
          return new MarketItemGlobalHeatMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_heat_map is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/market_item_global_index_0".equals(tag)) {
          return new MarketItemGlobalIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_index is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/market_item_global_index_list_0".equals(tag)) {
          return new MarketItemGlobalIndexListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_index_list is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/market_item_global_industry_chg_0".equals(tag)) {
          return new MarketItemGlobalIndustryChgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_industry_chg is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/market_item_global_list_index_0".equals(tag)) {
          return new MarketItemGlobalListIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_global_list_index is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/market_item_industry_map_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemIndustryMapBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_industry_map is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/market_item_industry_map_tree_view_0".equals(tag)) {
          return new MarketItemIndustryMapTreeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_industry_map_tree_view is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/market_item_mmf_fund_0".equals(tag)) {
          return new MarketItemMmfFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_mmf_fund is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/market_item_options_change_detail_big_order_0".equals(tag)) {
          return new MarketItemOptionsChangeDetailBigOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_options_change_detail_big_order is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/market_item_options_change_detail_volume_0".equals(tag)) {
          return new MarketItemOptionsChangeDetailVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_options_change_detail_volume is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/market_item_options_list_detail_0".equals(tag)) {
          return new MarketItemOptionsListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_options_list_detail is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/market_item_picker_bottom_0".equals(tag)) {
          return new MarketItemPickerBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_bottom is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/market_item_picker_condition_text_0".equals(tag)) {
          return new MarketItemPickerConditionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_condition_text is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/market_item_picker_income_0".equals(tag)) {
          return new MarketItemPickerIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_income is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/market_item_picker_multi_and_income_0".equals(tag)) {
          return new MarketItemPickerMultiAndIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_multi_and_income is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/market_item_picker_multi_condition_0".equals(tag)) {
          return new MarketItemPickerMultiConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_multi_condition is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/market_item_picker_multi_condition_group_0".equals(tag)) {
          return new MarketItemPickerMultiConditionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_picker_multi_condition_group is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/market_item_same_industry_path_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemSameIndustryPathBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_same_industry_path is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/market_item_shortcut_0".equals(tag)) {
          return new MarketItemShortcutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_shortcut is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/market_item_star_supply_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemStarSupplyBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_star_supply is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/market_item_stock_filter_arg_out_0".equals(tag)) {
          return new MarketItemStockFilterArgOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_filter_arg_out is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/market_item_stock_filter_result_chart_0".equals(tag)) {
          return new MarketItemStockFilterResultChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_filter_result_chart is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/market_item_stock_filter_result_content_0".equals(tag)) {
          return new MarketItemStockFilterResultContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_filter_result_content is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/market_item_stock_heavily_held_0".equals(tag)) {
          return new MarketItemStockHeavilyHeldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_heavily_held is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/market_item_stock_list_collect_0".equals(tag)) {
          return new MarketItemStockListCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_list_collect is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/market_item_stock_operating_statement_0".equals(tag)) {
          // Array form, as in 410.
          return new MarketItemStockOperatingStatementBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_stock_operating_statement is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/market_item_stock_operating_statement_new_0".equals(tag)) {
          // Array form, as in 410. The 450 case right after it takes a single view, even though
          // both layouts share the market_item_stock_operating_statement prefix.
          return new MarketItemStockOperatingStatementNewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_item_stock_operating_statement_new is invalid. Received: " + tag);
      }
      case 450: {
        if ("layout/market_item_stock_operating_statement_share_0".equals(tag)) {
          return new MarketItemStockOperatingStatementShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_operating_statement_share is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, meaning any value below 401 or above 450.
    // Null here means no binding was built for that id; it does not mean the tag was wrong, which
    // throws instead.
    return null;
  }

}
