package com.melritec.market;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.MarketItemStockPickerEntranceViewBindingImpl;
import com.melritec.market.databinding.MarketItemSupplyChainPlateNewBindingImpl;
import com.melritec.market.databinding.MarketLayoutFollowCreateAccountBannerBindingImpl;
import com.melritec.market.databinding.MarketLayoutManualRedemptionFundDealSellBindingImpl;
import com.melritec.market.databinding.MarketLayoutMarketFundRecItemBindingImpl;
import com.melritec.market.databinding.MarketLayoutStockDeepdataChartBindingImpl;
import com.melritec.market.databinding.MarketLayoutStockDividendItemBindingImpl;
import com.melritec.market.databinding.MarketLayoutSupplyChainPlateBindingImpl;
import com.melritec.market.databinding.MarketLayoutSupplyChainPlateStockdetailBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureDetailViewBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureModelViewBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureViewBindingImpl;
import com.melritec.market.databinding.MarketNewConceptDetailBindingImpl;
import com.melritec.market.databinding.MarketOptionListVestTeachExpandViewBindingImpl;
import com.melritec.market.databinding.MarketOptionListVestTeachViewBindingImpl;
import com.melritec.market.databinding.MarketRecentReportTablayoutItemViewBindingImpl;
import com.melritec.market.databinding.MarketRecentReportTablayoutViewBindingImpl;
import com.melritec.market.databinding.MarketScoreCompareSummaryViewBindingImpl;
import com.melritec.market.databinding.MarketSearchHelpItemViewBindingImpl;
import com.melritec.market.databinding.MarketSearchMainDolphinCardViewBindingImpl;
import com.melritec.market.databinding.MarketSearchPortaiItemViewBindingImpl;
import com.melritec.market.databinding.MarketSearchPortaiViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailAnalystRatingViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailBusinessViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailCapitalBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepAllDataItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepDataChartItemDotViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepDataChartItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepEmptyViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepTabBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepTitleViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailGradeShareholderFragmentBindingImpl;
import com.melritec.market.databinding.MarketStockDetailKeyFactorChartItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSegmentActivityBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSegmentBusinessFragmentBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSegmentViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareHolderNamePopBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareHolderNamePopItemBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareholderHeaderViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareholderItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareholderViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSharelistItemBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSharelistOverviewItemBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShortSellDataBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSummaryActivityBindingImpl;
import com.melritec.market.databinding.MarketStockDetailValuationValuesViewBindingImpl;
import com.melritec.market.databinding.MarketStockEntranceDialogBindingImpl;
import com.melritec.market.databinding.MarketStockInvestmentFinancingActivityBindingImpl;
import com.melritec.market.databinding.MarketStockNoticeRecentLiveViewBindingImpl;
import com.melritec.market.databinding.MarketStockRevenueNamePopBindingImpl;

/**
 * Maps a layout's internal id and the tag found on its root view to the binding class for that
 * layout. Each case pairs one id with one tag string and one binding class. Those three must stay
 * in step when a layout is added, renamed or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles internal ids 451 through 500 only. Returns a new binding when both the id and the tag
   * match. Throws IllegalArgumentException when the id is known but the tag differs. Returns null
   * when the id falls outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next.
    switch(internalId) {
      // Every case follows one rule: the tag must equal the expected string exactly, including the
      // "layout/" prefix and "_0" suffix.
      case  451: {
        // The literal is on the left, so a null tag takes the failing branch instead of raising a
        // NullPointerException. A tag that is not a String also fails, because String.equals
        // returns false for other types.
        if ("layout/market_item_stock_picker_entrance_view_0".equals(tag)) {
          return new MarketItemStockPickerEntranceViewBindingImpl(component, view);
        }
        // The message holds the layout name and the tag actually received, so a null or mismatched
        // tag shows up directly in the crash report.
        throw new IllegalArgumentException("The tag for market_item_stock_picker_entrance_view is invalid. Received: " + tag);
      }
      case  452: {
        if ("layout/market_item_supply_chain_plate_new_0".equals(tag)) {
          return new MarketItemSupplyChainPlateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_item_supply_chain_plate_new is invalid. Received: " + tag);
      }
      // Some bindings here take a View array rather than a single View. The same single root view
      // is then passed as a one-element array.
      case  453: {
        if ("layout/market_layout_follow_create_account_banner_0".equals(tag)) {
          // Passing the bare view to this constructor would not match its View[] parameter. Which
          // form each class takes must follow that class's own constructor.
          return new MarketLayoutFollowCreateAccountBannerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_layout_follow_create_account_banner is invalid. Received: " + tag);
      }
      // Back to the single-View constructor form.
      case  454: {
        if ("layout/market_layout_manual_redemption_fund_deal_sell_0".equals(tag)) {
          return new MarketLayoutManualRedemptionFundDealSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_layout_manual_redemption_fund_deal_sell is invalid. Received: " + tag);
      }
      case  455: {
        if ("layout/market_layout_market_fund_rec_item_0".equals(tag)) {
          return new MarketLayoutMarketFundRecItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_layout_market_fund_rec_item is invalid. Received: " + tag);
      }
      case  456: {
        if ("layout/market_layout_stock_deepdata_chart_0".equals(tag)) {
          return new MarketLayoutStockDeepdataChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_layout_stock_deepdata_chart is invalid. Received: " + tag);
      }
      case  457: {
        if ("layout/market_layout_stock_dividend_item_0".equals(tag)) {
          return new MarketLayoutStockDividendItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_layout_stock_dividend_item is invalid. Received: " + tag);
      }
      case  458: {
        if ("layout/market_layout_supply_chain_plate_0".equals(tag)) {
          return new MarketLayoutSupplyChainPlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_layout_supply_chain_plate is invalid. Received: " + tag);
      }
      case  459: {
        if ("layout/market_layout_supply_chain_plate_stockdetail_0".equals(tag)) {
          return new MarketLayoutSupplyChainPlateStockdetailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_layout_supply_chain_plate_stockdetail is invalid. Received: " + tag);
      }
      case  460: {
        if ("layout/market_market_temperature_detail_view_0".equals(tag)) {
          return new MarketMarketTemperatureDetailViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_detail_view is invalid. Received: " + tag);
      }
      case  461: {
        if ("layout/market_market_temperature_model_view_0".equals(tag)) {
          return new MarketMarketTemperatureModelViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_model_view is invalid. Received: " + tag);
      }
      case  462: {
        if ("layout/market_market_temperature_view_0".equals(tag)) {
          return new MarketMarketTemperatureViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_view is invalid. Received: " + tag);
      }
      case  463: {
        if ("layout/market_new_concept_detail_0".equals(tag)) {
          return new MarketNewConceptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_new_concept_detail is invalid. Received: " + tag);
      }
      // The expand view and the plain teach view below use different constructor forms, so they
      // cannot share a case body.
      case  464: {
        if ("layout/market_option_list_vest_teach_expand_view_0".equals(tag)) {
          return new MarketOptionListVestTeachExpandViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_option_list_vest_teach_expand_view is invalid. Received: " + tag);
      }
      case  465: {
        if ("layout/market_option_list_vest_teach_view_0".equals(tag)) {
          return new MarketOptionListVestTeachViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_option_list_vest_teach_view is invalid. Received: " + tag);
      }
      case  466: {
        if ("layout/market_recent_report_tablayout_item_view_0".equals(tag)) {
          return new MarketRecentReportTablayoutItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_recent_report_tablayout_item_view is invalid. Received: " + tag);
      }
      // Ids here follow the alphabetical order of the layout names, so a new layout shifts every
      // later id. All of the ids and their cases must then be updated together.
      case  467: {
        if ("layout/market_recent_report_tablayout_view_0".equals(tag)) {
          return new MarketRecentReportTablayoutViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_recent_report_tablayout_view is invalid. Received: " + tag);
      }
      case  468: {
        if ("layout/market_score_compare_summary_view_0".equals(tag)) {
          return new MarketScoreCompareSummaryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_score_compare_summary_view is invalid. Received: " + tag);
      }
      case  469: {
        if ("layout/market_search_help_item_view_0".equals(tag)) {
          return new MarketSearchHelpItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_search_help_item_view is invalid. Received: " + tag);
      }
      case  470: {
        if ("layout/market_search_main_dolphin_card_view_0".equals(tag)) {
          return new MarketSearchMainDolphinCardViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_search_main_dolphin_card_view is invalid. Received: " + tag);
      }
      case  471: {
        if ("layout/market_search_portai_item_view_0".equals(tag)) {
          return new MarketSearchPortaiItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_search_portai_item_view is invalid. Received: " + tag);
      }
      case  472: {
        if ("layout/market_search_portai_view_0".equals(tag)) {
          return new MarketSearchPortaiViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_search_portai_view is invalid. Received: " + tag);
      }
      case  473: {
        if ("layout/market_stock_detail_analyst_rating_view_0".equals(tag)) {
          return new MarketStockDetailAnalystRatingViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_analyst_rating_view is invalid. Received: " + tag);
      }
      case  474: {
        if ("layout/market_stock_detail_business_view_0".equals(tag)) {
          return new MarketStockDetailBusinessViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_business_view is invalid. Received: " + tag);
      }
      case  475: {
        if ("layout/market_stock_detail_capital_0".equals(tag)) {
          return new MarketStockDetailCapitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_capital is invalid. Received: " + tag);
      }
      // Ids 476 through 481 cover the stock detail "deep" layouts. Only 478 and 479 among them use
      // the View[] form.
      case  476: {
        if ("layout/market_stock_detail_deep_all_data_item_view_0".equals(tag)) {
          return new MarketStockDetailDeepAllDataItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_all_data_item_view is invalid. Received: " + tag);
      }
      case  477: {
        if ("layout/market_stock_detail_deep_data_chart_item_dot_view_0".equals(tag)) {
          return new MarketStockDetailDeepDataChartItemDotViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_data_chart_item_dot_view is invalid. Received: " + tag);
      }
      case  478: {
        if ("layout/market_stock_detail_deep_data_chart_item_view_0".equals(tag)) {
          return new MarketStockDetailDeepDataChartItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_data_chart_item_view is invalid. Received: " + tag);
      }
      case  479: {
        if ("layout/market_stock_detail_deep_empty_view_0".equals(tag)) {
          return new MarketStockDetailDeepEmptyViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_empty_view is invalid. Received: " + tag);
      }
      case  480: {
        if ("layout/market_stock_detail_deep_tab_0".equals(tag)) {
          return new MarketStockDetailDeepTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_tab is invalid. Received: " + tag);
      }
      case  481: {
        if ("layout/market_stock_detail_deep_title_view_0".equals(tag)) {
          return new MarketStockDetailDeepTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_title_view is invalid. Received: " + tag);
      }
      case  482: {
        if ("layout/market_stock_detail_grade_shareholder_fragment_0".equals(tag)) {
          return new MarketStockDetailGradeShareholderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_grade_shareholder_fragment is invalid. Received: " + tag);
      }
      case  483: {
        if ("layout/market_stock_detail_key_factor_chart_item_view_0".equals(tag)) {
          return new MarketStockDetailKeyFactorChartItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_key_factor_chart_item_view is invalid. Received: " + tag);
      }
      case  484: {
        if ("layout/market_stock_detail_segment_activity_0".equals(tag)) {
          return new MarketStockDetailSegmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_segment_activity is invalid. Received: " + tag);
      }
      case  485: {
        if ("layout/market_stock_detail_segment_business_fragment_0".equals(tag)) {
          return new MarketStockDetailSegmentBusinessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_segment_business_fragment is invalid. Received: " + tag);
      }
      case  486: {
        if ("layout/market_stock_detail_segment_view_0".equals(tag)) {
          return new MarketStockDetailSegmentViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_segment_view is invalid. Received: " + tag);
      }
      case  487: {
        if ("layout/market_stock_detail_share_holder_name_pop_0".equals(tag)) {
          return new MarketStockDetailShareHolderNamePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_share_holder_name_pop is invalid. Received: " + tag);
      }
      // 487 and 488 have near-identical tags that differ only by the "_item" suffix. Exact
      // equality keeps each tag from matching the other layout.
      case  488: {
        if ("layout/market_stock_detail_share_holder_name_pop_item_0".equals(tag)) {
          return new MarketStockDetailShareHolderNamePopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_share_holder_name_pop_item is invalid. Received: " + tag);
      }
      case  489: {
        if ("layout/market_stock_detail_shareholder_header_view_0".equals(tag)) {
          return new MarketStockDetailShareholderHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_shareholder_header_view is invalid. Received: " + tag);
      }
      case  490: {
        if ("layout/market_stock_detail_shareholder_item_view_0".equals(tag)) {
          return new MarketStockDetailShareholderItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_shareholder_item_view is invalid. Received: " + tag);
      }
      case  491: {
        if ("layout/market_stock_detail_shareholder_view_0".equals(tag)) {
          return new MarketStockDetailShareholderViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_shareholder_view is invalid. Received: " + tag);
      }
      case  492: {
        if ("layout/market_stock_detail_sharelist_item_0".equals(tag)) {
          return new MarketStockDetailSharelistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_sharelist_item is invalid. Received: " + tag);
      }
      case  493: {
        if ("layout/market_stock_detail_sharelist_overview_item_0".equals(tag)) {
          return new MarketStockDetailSharelistOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_sharelist_overview_item is invalid. Received: " + tag);
      }
      case  494: {
        if ("layout/market_stock_detail_short_sell_data_0".equals(tag)) {
          return new MarketStockDetailShortSellDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_short_sell_data is invalid. Received: " + tag);
      }
      case  495: {
        if ("layout/market_stock_detail_summary_activity_0".equals(tag)) {
          return new MarketStockDetailSummaryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_summary_activity is invalid. Received: " + tag);
      }
      case  496: {
        if ("layout/market_stock_detail_valuation_values_view_0".equals(tag)) {
          return new MarketStockDetailValuationValuesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_valuation_values_view is invalid. Received: " + tag);
      }
      case  497: {
        if ("layout/market_stock_entrance_dialog_0".equals(tag)) {
          return new MarketStockEntranceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_entrance_dialog is invalid. Received: " + tag);
      }
      case  498: {
        if ("layout/market_stock_investment_financing_activity_0".equals(tag)) {
          return new MarketStockInvestmentFinancingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_investment_financing_activity is invalid. Received: " + tag);
      }
      case  499: {
        if ("layout/market_stock_notice_recent_live_view_0".equals(tag)) {
          return new MarketStockNoticeRecentLiveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_notice_recent_live_view is invalid. Received: " + tag);
      }
      // 500 is the highest id this method handles. A larger id falls through to the null return
      // below.
      case  500: {
        if ("layout/market_stock_revenue_name_pop_0".equals(tag)) {
          return new MarketStockRevenueNamePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_stock_revenue_name_pop is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 451 to 500. The null lets the caller treat the id as unknown to
    // this method instead of getting an exception.
    return null;
  }
}
