package com.melritec.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.ItemStockHoriStaggerRankBindingImpl;
import com.melritec.market.databinding.ItemStockImportantNewsBindingImpl;
import com.melritec.market.databinding.ItemStockImportantNewsIndexBindingImpl;
import com.melritec.market.databinding.ItemStockInvestPortfolioHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockInvestRelationBindingImpl;
import com.melritec.market.databinding.ItemStockOnewordTextBindingImpl;
import com.melritec.market.databinding.ItemStockOperatingStatementBindingImpl;
import com.melritec.market.databinding.ItemStockPortfolioBindingImpl;
import com.melritec.market.databinding.ItemStockRelatedConcept2BindingImpl;
import com.melritec.market.databinding.ItemStockRelatedConceptBindingImpl;
import com.melritec.market.databinding.ItemStockRelationIndustryChainBindingImpl;
import com.melritec.market.databinding.ItemStockSeniorBindingImpl;
import com.melritec.market.databinding.ItemStockStockholderBindingImpl;
import com.melritec.market.databinding.ItemStockStockholderHeaderBindingImpl;
import com.melritec.market.databinding.ItemSupplyCustomBindingImpl;
import com.melritec.market.databinding.ItemSupplyInfoBindingImpl;
import com.melritec.market.databinding.ItemSupplyLabelBindingImpl;
import com.melritec.market.databinding.ItemSupplyLargeRankBindingImpl;
import com.melritec.market.databinding.ItemSupplyRankBindingImpl;
import com.melritec.market.databinding.ItemTransactionStatisticsPercentBindingImpl;
import com.melritec.market.databinding.ItemUnlistedStockRelatedListBindingImpl;
import com.melritec.market.databinding.ItemViewEtfSecCategoryFilterItemBindingImpl;
import com.melritec.market.databinding.KlineOverlayHighLightBindingImpl;
import com.melritec.market.databinding.LayoutCnHkCapitalChartViewBindingImpl;
import com.melritec.market.databinding.LayoutCnHkCapitalChartViewItemBindingImpl;
import com.melritec.market.databinding.LayoutCnHkCapitalDetailBindingImpl;
import com.melritec.market.databinding.LayoutCnHkRankListViewBindingImpl;
import com.melritec.market.databinding.LayoutStockListItemBindingImpl;
import com.melritec.market.databinding.LiveTradingTransactionBindingImpl;
import com.melritec.market.databinding.MarketActivityDailyReportBindingImpl;
import com.melritec.market.databinding.MarketActivityDeepDataBindingImpl;
import com.melritec.market.databinding.MarketActivityDeepDataChartDetailBindingImpl;
import com.melritec.market.databinding.MarketActivityFinancialReportIndexBindingImpl;
import com.melritec.market.databinding.MarketActivityGroupStockSearchBindingImpl;
import com.melritec.market.databinding.MarketActivityHkEtfBindingImpl;
import com.melritec.market.databinding.MarketActivityHotStockThingBindingImpl;
import com.melritec.market.databinding.MarketActivityManualRedemptionBindingImpl;
import com.melritec.market.databinding.MarketActivityMarketInvestStyleListBindingImpl;
import com.melritec.market.databinding.MarketActivityOptionsChangeDetailBigOrderBindingImpl;
import com.melritec.market.databinding.MarketActivityOptionsChangeDetailVolumeBindingImpl;
import com.melritec.market.databinding.MarketActivityOptionsChangeListBindingImpl;
import com.melritec.market.databinding.MarketActivityOptionsListDetailBindingImpl;
import com.melritec.market.databinding.MarketActivitySimpleStockPickerBindingImpl;
import com.melritec.market.databinding.MarketActivityStockFilterResultTitleBindingImpl;
import com.melritec.market.databinding.MarketActivityStockGroupEditBindingImpl;
import com.melritec.market.databinding.MarketActivityTemperatureDetailBindingImpl;
import com.melritec.market.databinding.MarketBtnLookSameIndustryPathBindingImpl;
import com.melritec.market.databinding.MarketChartTimeChoosePopwindowItemBindingImpl;
import com.melritec.market.databinding.MarketDailyReportEventTitleViewBindingImpl;
import com.melritec.market.databinding.MarketDeepDataMarkerItemViewBindingImpl;

/**
 * Turns a layout id and the tag on that layout's root view into the binding object for that
 * layout. Each id maps to exactly one layout name and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 301..350 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, final int internalId, Object tag) {
    // Only ids 301 to 350 have a case. Any other id falls through to the null return below, and
    // its tag is never examined.
    switch(internalId) {
      // Every case follows one rule: the tag must equal "layout/" + layout name + "_0" exactly, or
      // the call throws. The string literal is the receiver of equals, so a null tag, or a tag
      // that is not a String, compares false and reaches the throw rather than raising a
      // NullPointerException.
      case  301: {
        if ("layout/item_stock_hori_stagger_rank_0".equals(tag)) {
          return new ItemStockHoriStaggerRankBindingImpl(component, view);
        }
        // The message carries the tag actually found, so the failure shows which layout the view
        // really came from. This exception is raised only for a handled id with a wrong tag, never
        // for an unknown id.
        throw new IllegalArgumentException("The tag for item_stock_hori_stagger_rank is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_stock_important_news_0".equals(tag)) {
          return new ItemStockImportantNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_important_news is invalid. Received: " + tag);
      }
      case  303: {
        // The match is on the full string. "layout/item_stock_important_news_0" is a different tag
        // and belongs only to id 302, so the two ids cannot share a tag.
        if ("layout/item_stock_important_news_index_0".equals(tag)) {
          return new ItemStockImportantNewsIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_important_news_index is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_stock_invest_portfolio_header_0".equals(tag)) {
          return new ItemStockInvestPortfolioHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_invest_portfolio_header is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_stock_invest_relation_0".equals(tag)) {
          return new ItemStockInvestRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_invest_relation is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_stock_oneword_text_0".equals(tag)) {
          return new ItemStockOnewordTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_oneword_text is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_stock_operating_statement_0".equals(tag)) {
          return new ItemStockOperatingStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_operating_statement is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_stock_portfolio_0".equals(tag)) {
          return new ItemStockPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_portfolio is invalid. Received: " + tag);
      }
      case  309: {
        // Exact comparison keeps this case apart from "item_stock_related_concept2_0", which
        // matches only id 310. Swapping the two ids would build the wrong binding class for each
        // layout.
        if ("layout/item_stock_related_concept_0".equals(tag)) {
          return new ItemStockRelatedConceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_related_concept is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_stock_related_concept2_0".equals(tag)) {
          return new ItemStockRelatedConcept2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_related_concept2 is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_stock_relation_industry_chain_0".equals(tag)) {
          return new ItemStockRelationIndustryChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_relation_industry_chain is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_stock_senior_0".equals(tag)) {
          return new ItemStockSeniorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_senior is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_stock_stockholder_0".equals(tag)) {
          return new ItemStockStockholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_stockholder is invalid. Received: " + tag);
      }
      case  314: {
        // Same exact-match rule: the header layout and "item_stock_stockholder_0" differ only by a
        // suffix, and each must stay on its own id.
        if ("layout/item_stock_stockholder_header_0".equals(tag)) {
          return new ItemStockStockholderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_stockholder_header is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_supply_custom_0".equals(tag)) {
          return new ItemSupplyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_custom is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_supply_info_0".equals(tag)) {
          return new ItemSupplyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_info is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_supply_label_0".equals(tag)) {
          return new ItemSupplyLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_label is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_supply_large_rank_0".equals(tag)) {
          return new ItemSupplyLargeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_large_rank is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_supply_rank_0".equals(tag)) {
          return new ItemSupplyRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_rank is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_transaction_statistics_percent_0".equals(tag)) {
          return new ItemTransactionStatisticsPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_statistics_percent is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_unlisted_stock_related_list_0".equals(tag)) {
          return new ItemUnlistedStockRelatedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlisted_stock_related_list is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_view_etf_sec_category_filter_item_0".equals(tag)) {
          return new ItemViewEtfSecCategoryFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_etf_sec_category_filter_item is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/kline_overlay_high_light_0".equals(tag)) {
          return new KlineOverlayHighLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kline_overlay_high_light is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/layout_cn_hk_capital_chart_view_0".equals(tag)) {
          // Unlike most neighbouring cases, this binding class is constructed from an array of
          // root views, so the single root is wrapped in a one-element array. Ids 326 to 329 and
          // 349 do the same. The tag check before the call does not depend on which form the
          // constructor takes.
          return new LayoutCnHkCapitalChartViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_capital_chart_view is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/layout_cn_hk_capital_chart_view_item_0".equals(tag)) {
          return new LayoutCnHkCapitalChartViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_capital_chart_view_item is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/layout_cn_hk_capital_detail_0".equals(tag)) {
          // One-element root array, as for id 324.
          return new LayoutCnHkCapitalDetailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_capital_detail is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/layout_cn_hk_rank_list_view_0".equals(tag)) {
          // One-element root array, as for id 324.
          return new LayoutCnHkRankListViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_rank_list_view is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/layout_stock_list_item_0".equals(tag)) {
          // One-element root array, as for id 324.
          return new LayoutStockListItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_stock_list_item is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/live_trading_transaction_0".equals(tag)) {
          // One-element root array, as for id 324.
          return new LiveTradingTransactionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for live_trading_transaction is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/market_activity_daily_report_0".equals(tag)) {
          return new MarketActivityDailyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_daily_report is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/market_activity_deep_data_0".equals(tag)) {
          return new MarketActivityDeepDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_deep_data is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/market_activity_deep_data_chart_detail_0".equals(tag)) {
          return new MarketActivityDeepDataChartDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_deep_data_chart_detail is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/market_activity_financial_report_index_0".equals(tag)) {
          return new MarketActivityFinancialReportIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_financial_report_index is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/market_activity_group_stock_search_0".equals(tag)) {
          return new MarketActivityGroupStockSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_group_stock_search is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/market_activity_hk_etf_0".equals(tag)) {
          return new MarketActivityHkEtfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_hk_etf is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/market_activity_hot_stock_thing_0".equals(tag)) {
          return new MarketActivityHotStockThingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_hot_stock_thing is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/market_activity_manual_redemption_0".equals(tag)) {
          return new MarketActivityManualRedemptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_manual_redemption is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/market_activity_market_invest_style_list_0".equals(tag)) {
          return new MarketActivityMarketInvestStyleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_market_invest_style_list is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/market_activity_options_change_detail_big_order_0".equals(tag)) {
          return new MarketActivityOptionsChangeDetailBigOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_options_change_detail_big_order is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/market_activity_options_change_detail_volume_0".equals(tag)) {
          return new MarketActivityOptionsChangeDetailVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_options_change_detail_volume is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/market_activity_options_change_list_0".equals(tag)) {
          return new MarketActivityOptionsChangeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_options_change_list is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/market_activity_options_list_detail_0".equals(tag)) {
          return new MarketActivityOptionsListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_options_list_detail is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/market_activity_simple_stock_picker_0".equals(tag)) {
          return new MarketActivitySimpleStockPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_simple_stock_picker is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/market_activity_stock_filter_result_title_0".equals(tag)) {
          return new MarketActivityStockFilterResultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_stock_filter_result_title is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/market_activity_stock_group_edit_0".equals(tag)) {
          return new MarketActivityStockGroupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_stock_group_edit is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/market_activity_temperature_detail_0".equals(tag)) {
          return new MarketActivityTemperatureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_activity_temperature_detail is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/market_btn_look_same_industry_path_0".equals(tag)) {
          return new MarketBtnLookSameIndustryPathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_btn_look_same_industry_path is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/market_chart_time_choose_popwindow_item_0".equals(tag)) {
          return new MarketChartTimeChoosePopwindowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_chart_time_choose_popwindow_item is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/market_daily_report_event_title_view_0".equals(tag)) {
          // One-element root array, as for id 324. It is the only case in 330 to 350 built this
          // way.
          return new MarketDailyReportEventTitleViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_daily_report_event_title_view is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/market_deep_data_marker_item_view_0".equals(tag)) {
          return new MarketDeepDataMarkerItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_deep_data_marker_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 301 to 350, because every case either returns a
    // binding or throws. A null result therefore means the id is not in this block, never that a
    // tag check failed.
    return null;
  }

}
