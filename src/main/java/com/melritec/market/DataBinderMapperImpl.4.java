package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.ArbitrageBaseInfoBindingImpl;
import com.melritec.market.databinding.ArbitrageCircleAndHotNewsBindingImpl;
import com.melritec.market.databinding.ArbitrageDisclaimerBindingImpl;
import com.melritec.market.databinding.ArbitrageDividendsBindingImpl;
import com.melritec.market.databinding.ArbitragePremiumRateChartBindingImpl;
import com.melritec.market.databinding.ArbitrageSimpleIntroBindingImpl;
import com.melritec.market.databinding.BrokerDetailItemViewBindingImpl;
import com.melritec.market.databinding.CnHkHighLightDetailViewBindingImpl;
import com.melritec.market.databinding.CommonDialogShareStockDetailBindingImpl;
import com.melritec.market.databinding.CommonDialogThirdShareLayoutSelfStockCardBindingImpl;
import com.melritec.market.databinding.CommonDialogThirdShareLayoutSelfStockCardV2BindingImpl;
import com.melritec.market.databinding.DialogActiveExpiringOptionTipsBindingImpl;
import com.melritec.market.databinding.DialogCompanyOneWordBindingImpl;
import com.melritec.market.databinding.DialogCorporateActionBindingImpl;
import com.melritec.market.databinding.DialogImportanNewsListBindingImpl;
import com.melritec.market.databinding.DialogIndicatorSortTypeBindingImpl;
import com.melritec.market.databinding.DialogIndustryConceptShareBindingImpl;
import com.melritec.market.databinding.DialogIndustryCurrencyBindingImpl;
import com.melritec.market.databinding.DialogLiveTradingMemberInfoBindingImpl;
import com.melritec.market.databinding.DialogMarketRankShareBindingImpl;
import com.melritec.market.databinding.DialogMarketRankTabBindingImpl;
import com.melritec.market.databinding.DialogOptionChainSideBindingImpl;
import com.melritec.market.databinding.DialogOptionExpireDateBindingImpl;
import com.melritec.market.databinding.DialogOptionGuideDisclaimerBindingImpl;
import com.melritec.market.databinding.DialogOptionGuideFilterBindingImpl;
import com.melritec.market.databinding.DialogOptionGuideSortBindingImpl;
import com.melritec.market.databinding.DialogOptionGuideStrategyTipsBindingImpl;
import com.melritec.market.databinding.DialogOptionStrategyTypeBindingImpl;
import com.melritec.market.databinding.DialogRankSecTagBindingImpl;
import com.melritec.market.databinding.DialogShareContentFinancialReportBindingImpl;
import com.melritec.market.databinding.DialogShareContentLiveTradingBindingImpl;
import com.melritec.market.databinding.DialogStockDetailLandscapeGuideBindingImpl;
import com.melritec.market.databinding.DialogStockFinancialReportListChoseBindingImpl;
import com.melritec.market.databinding.DialogStockGradeShareContentBindingImpl;
import com.melritec.market.databinding.DialogStockHistoryReturnShareContentBindingImpl;
import com.melritec.market.databinding.DialogStockHistoryReturnTipsBindingImpl;
import com.melritec.market.databinding.DialogStockScoreComplianceBindingImpl;
import com.melritec.market.databinding.DialogStockStyleExplainBindingImpl;
import com.melritec.market.databinding.DialogStockValuationIndexShareContentBindingImpl;
import com.melritec.market.databinding.DialogStrikeWidthBindingImpl;
import com.melritec.market.databinding.DialogSupplyFilterBindingImpl;
import com.melritec.market.databinding.DialogSupplySortBindingImpl;
import com.melritec.market.databinding.DialogTabMilestoneBindingImpl;
import com.melritec.market.databinding.DialogTipsLargeTransactionBindingImpl;
import com.melritec.market.databinding.FragActiveExpiringUsEtfOptionBindingImpl;
import com.melritec.market.databinding.FragDynamicStockSearchHoriDefaultBindingImpl;
import com.melritec.market.databinding.FragDynamicStockSearchHoriGroupListBindingImpl;
import com.melritec.market.databinding.FragDynamicStockSearchHoriResultBindingImpl;
import com.melritec.market.databinding.FragFictitiousMarketOverviewBindingImpl;
import com.melritec.market.databinding.FragGlobalSearchDefaultBindingImpl;

// Maps layout tags to generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 51 to 100.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Dispatch is by integer id first and tag second. Each case ties one id to exactly one tag
    // string and one binding class, so a change to any of the three without the others either
    // throws or returns the wrong binding. Ids in this method run from 51 to 100 with no gaps, one
    // layout per id.
    switch(internalId) {
      case 51: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and ends in the exception below. The match is exact and
        // case-sensitive, including the "layout/" prefix and the "_0" suffix. A tag that differs
        // in any character is rejected even when the id is right.
        if ("layout/arbitrage_base_info_0".equals(tag)) {
          return new ArbitrageBaseInfoBindingImpl(component, view);
        }
        // A known id with a mismatched tag fails loudly rather than building a binding for a view
        // it was not made for. The received tag goes into the message, so a null tag shows as
        // "null" there. Only this path throws; an unknown id does not.
        throw new IllegalArgumentException("The tag for arbitrage_base_info is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/arbitrage_circle_and_hot_news_0".equals(tag)) {
          return new ArbitrageCircleAndHotNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arbitrage_circle_and_hot_news is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/arbitrage_disclaimer_0".equals(tag)) {
          return new ArbitrageDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arbitrage_disclaimer is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/arbitrage_dividends_0".equals(tag)) {
          return new ArbitrageDividendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arbitrage_dividends is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/arbitrage_premium_rate_chart_0".equals(tag)) {
          return new ArbitragePremiumRateChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arbitrage_premium_rate_chart is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/arbitrage_simple_intro_0".equals(tag)) {
          return new ArbitrageSimpleIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arbitrage_simple_intro is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/broker_detail_item_view_0".equals(tag)) {
          // This binding is built from a one-element View array instead of a bare view, which
          // selects a different constructor than most cases here. Passing the view directly would
          // call a different overload, so the array form must stay for this layout.
          return new BrokerDetailItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for broker_detail_item_view is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/cn_hk_high_light_detail_view_0".equals(tag)) {
          // As with broker_detail_item_view, this layout's binding takes the root as a one-element
          // View array rather than a single View, and the wrapping has to be kept.
          return new CnHkHighLightDetailViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for cn_hk_high_light_detail_view is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/common_dialog_share_stock_detail_0".equals(tag)) {
          return new CommonDialogShareStockDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_share_stock_detail is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/common_dialog_third_share_layout_self_stock_card_0".equals(tag)) {
          return new CommonDialogThirdShareLayoutSelfStockCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_third_share_layout_self_stock_card is invalid. Received: " + tag);
      }
      case 61: {
        // The v2 card is a separate layout with its own id, tag and binding class. A view tagged
        // for the plain self-stock card never matches here and would be rejected under this id,
        // even though the names differ only by the suffix.
        if ("layout/common_dialog_third_share_layout_self_stock_card_v2_0".equals(tag)) {
          return new CommonDialogThirdShareLayoutSelfStockCardV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_third_share_layout_self_stock_card_v2 is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_active_expiring_option_tips_0".equals(tag)) {
          return new DialogActiveExpiringOptionTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_expiring_option_tips is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_company_one_word_0".equals(tag)) {
          return new DialogCompanyOneWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_company_one_word is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_corporate_action_0".equals(tag)) {
          return new DialogCorporateActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_corporate_action is invalid. Received: " + tag);
      }
      case 65: {
        // The tag must match the layout name exactly as spelled here. Renaming the layout means
        // changing this string, the message and the class together.
        if ("layout/dialog_importan_news_list_0".equals(tag)) {
          return new DialogImportanNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_importan_news_list is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_indicator_sort_type_0".equals(tag)) {
          return new DialogIndicatorSortTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_indicator_sort_type is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_industry_concept_share_0".equals(tag)) {
          return new DialogIndustryConceptShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_industry_concept_share is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_industry_currency_0".equals(tag)) {
          return new DialogIndustryCurrencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_industry_currency is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_live_trading_member_info_0".equals(tag)) {
          return new DialogLiveTradingMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_trading_member_info is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_market_rank_share_0".equals(tag)) {
          return new DialogMarketRankShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_rank_share is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_market_rank_tab_0".equals(tag)) {
          return new DialogMarketRankTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_rank_tab is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_option_chain_side_0".equals(tag)) {
          return new DialogOptionChainSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_chain_side is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_option_expire_date_0".equals(tag)) {
          return new DialogOptionExpireDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_expire_date is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_option_guide_disclaimer_0".equals(tag)) {
          return new DialogOptionGuideDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_guide_disclaimer is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_option_guide_filter_0".equals(tag)) {
          return new DialogOptionGuideFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_guide_filter is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_option_guide_sort_0".equals(tag)) {
          return new DialogOptionGuideSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_guide_sort is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_option_guide_strategy_tips_0".equals(tag)) {
          return new DialogOptionGuideStrategyTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_guide_strategy_tips is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_option_strategy_type_0".equals(tag)) {
          return new DialogOptionStrategyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_strategy_type is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_rank_sec_tag_0".equals(tag)) {
          return new DialogRankSecTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rank_sec_tag is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_share_content_financial_report_0".equals(tag)) {
          return new DialogShareContentFinancialReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_content_financial_report is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_share_content_live_trading_0".equals(tag)) {
          return new DialogShareContentLiveTradingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_content_live_trading is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_stock_detail_landscape_guide_0".equals(tag)) {
          return new DialogStockDetailLandscapeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_detail_landscape_guide is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_stock_financial_report_list_chose_0".equals(tag)) {
          return new DialogStockFinancialReportListChoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_financial_report_list_chose is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_stock_grade_share_content_0".equals(tag)) {
          return new DialogStockGradeShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_grade_share_content is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_stock_history_return_share_content_0".equals(tag)) {
          return new DialogStockHistoryReturnShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_history_return_share_content is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_stock_history_return_tips_0".equals(tag)) {
          return new DialogStockHistoryReturnTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_history_return_tips is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_stock_score_compliance_0".equals(tag)) {
          return new DialogStockScoreComplianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_score_compliance is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_stock_style_explain_0".equals(tag)) {
          return new DialogStockStyleExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_style_explain is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_stock_valuation_index_share_content_0".equals(tag)) {
          return new DialogStockValuationIndexShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_valuation_index_share_content is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_strike_width_0".equals(tag)) {
          return new DialogStrikeWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_strike_width is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_supply_filter_0".equals(tag)) {
          return new DialogSupplyFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_filter is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_supply_sort_0".equals(tag)) {
          return new DialogSupplySortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_sort is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_tab_milestone_0".equals(tag)) {
          return new DialogTabMilestoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tab_milestone is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_tips_large_transaction_0".equals(tag)) {
          return new DialogTipsLargeTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips_large_transaction is invalid. Received: " + tag);
      }
      case 95: {
        // Every case from here to 100 follows the same pattern with the same "_0" tag suffix. A
        // new entry in this range has to keep both the exact tag literal and the throw on
        // mismatch, or bad tags would slip through to the null return instead of failing.
        if ("layout/frag_active_expiring_us_etf_option_0".equals(tag)) {
          return new FragActiveExpiringUsEtfOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_active_expiring_us_etf_option is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/frag_dynamic_stock_search_hori_default_0".equals(tag)) {
          return new FragDynamicStockSearchHoriDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_dynamic_stock_search_hori_default is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/frag_dynamic_stock_search_hori_group_list_0".equals(tag)) {
          return new FragDynamicStockSearchHoriGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_dynamic_stock_search_hori_group_list is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/frag_dynamic_stock_search_hori_result_0".equals(tag)) {
          return new FragDynamicStockSearchHoriResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_dynamic_stock_search_hori_result is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/frag_fictitious_market_overview_0".equals(tag)) {
          return new FragFictitiousMarketOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_fictitious_market_overview is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/frag_global_search_default_0".equals(tag)) {
          return new FragGlobalSearchDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_global_search_default is invalid. Received: " + tag);
      }
    }
    // Any id outside 51 to 100 falls through the switch and lands here. The result is then null
    // rather than an exception, so callers cannot tell an unknown id from a missing layout by
    // catching; they have to check for null.
    return null;
  }

}
