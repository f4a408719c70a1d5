package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.FragGlobalSearchResultBindingImpl;
import com.melritec.market.databinding.FragHotConceptListBindingImpl;
import com.melritec.market.databinding.FragHotConceptListChildBindingImpl;
import com.melritec.market.databinding.FragIndustryChainBindingImpl;
import com.melritec.market.databinding.FragIndustryInfoBindingImpl;
import com.melritec.market.databinding.FragIndustryListBindingImpl;
import com.melritec.market.databinding.FragIndustryRankAllBindingImpl;
import com.melritec.market.databinding.FragIndustrySortChildBindingImpl;
import com.melritec.market.databinding.FragIndustryTabBindingImpl;
import com.melritec.market.databinding.FragLiveTradingCommentSettingBindingImpl;
import com.melritec.market.databinding.FragLiveTradingDrawerBindingImpl;
import com.melritec.market.databinding.FragLiveTradingDrawerStockListBindingImpl;
import com.melritec.market.databinding.FragLiveTradingNormalSettingBindingImpl;
import com.melritec.market.databinding.FragMarketAllChildBindingImpl;
import com.melritec.market.databinding.FragMarketDiscoverBindingImpl;
import com.melritec.market.databinding.FragMarketModuleSortBindingImpl;
import com.melritec.market.databinding.FragMarketModuleSortChildBindingImpl;
import com.melritec.market.databinding.FragMarketRankDetailChildBindingImpl;
import com.melritec.market.databinding.FragNormalListBindingImpl;
import com.melritec.market.databinding.FragOcrImportMainBindingImpl;
import com.melritec.market.databinding.FragOcrStockRecognizeBindingImpl;
import com.melritec.market.databinding.FragOptionGuideBindingImpl;
import com.melritec.market.databinding.FragOptionGuideMainBindingImpl;
import com.melritec.market.databinding.FragOptionJudgmentBindingImpl;
import com.melritec.market.databinding.FragOptionJudgmentResultBindingImpl;
import com.melritec.market.databinding.FragOptionListStrategyBindingImpl;
import com.melritec.market.databinding.FragRelatedStockBindingImpl;
import com.melritec.market.databinding.FragSearchAllBindingImpl;
import com.melritec.market.databinding.FragSearchCommunityBindingImpl;
import com.melritec.market.databinding.FragSearchSharelistBindingImpl;
import com.melritec.market.databinding.FragStockCapitalBindingImpl;
import com.melritec.market.databinding.FragStockDetailGradeBindingImpl;
import com.melritec.market.databinding.FragStockDetailGradeIndexBindingImpl;
import com.melritec.market.databinding.FragStockDetailHistoryReturnBindingImpl;
import com.melritec.market.databinding.FragStockDetailPerformanceForcastBindingImpl;
import com.melritec.market.databinding.FragStockDetailValuationBindingImpl;
import com.melritec.market.databinding.FragStockDetailValuationSubTabBindingImpl;
import com.melritec.market.databinding.FragStockDetailValuationTabBindingImpl;
import com.melritec.market.databinding.FragStockDiscoveryBindingImpl;
import com.melritec.market.databinding.FragStockDrawerTestBindingImpl;
import com.melritec.market.databinding.FragStockSupplyBindingImpl;
import com.melritec.market.databinding.FragTransactionBindingImpl;
import com.melritec.market.databinding.FragTransactionStatisticsBindingImpl;
import com.melritec.market.databinding.FragmentArbitrageBindingImpl;
import com.melritec.market.databinding.FragmentBlankBindingImpl;
import com.melritec.market.databinding.FragmentCompanyListNewBindingImpl;
import com.melritec.market.databinding.FragmentDepthOrderDetailBindingImpl;
import com.melritec.market.databinding.FragmentDetailTransactionBindingImpl;
import com.melritec.market.databinding.FragmentGlobalPurchaseCommonNewBindingImpl;
import com.melritec.market.databinding.FragmentGlobalPurchaseIndustryDetailBindingImpl;

/**
 * Maps a numeric layout id plus the view's tag string to the matching ViewDataBinding subclass.
 * Each id has exactly one accepted tag and one binding class, and all three must change together.
 * A mismatch either throws or builds the wrong binding for the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resolves ids 101 through 150 only. Any other id falls through the switch and returns null, so
   * the caller must handle null and try another range. The tag must equal the expected
   * "layout/<name>_0" string exactly. A null tag, or a tag from a different layout, throws
   * IllegalArgumentException rather than returning null. That separates "id not handled here"
   * (null) from "id handled, view has the wrong tag" (exception).
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
       View view, int internalId, Object tag) {
    // Ids are contiguous from 101 to 150, one per layout, and no id is reused. Adding a case with
    // an id already in this range would not compile, because a switch cannot repeat a case label.
    switch(internalId) {
        case  101: {
          // The string literal is the receiver of equals, so a null tag simply compares false and
          // reaches the throw below. It never causes a NullPointerException here.
          if ("layout/frag_global_search_result_0".equals(tag)) {
            return new FragGlobalSearchResultBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, which may print as "null". A
          // wrong tag is reported as an error instead of being passed on to a binding built for
          // another layout.
          throw new IllegalArgumentException("The tag for frag_global_search_result is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/frag_hot_concept_list_0".equals(tag)) {
            return new FragHotConceptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_hot_concept_list is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/frag_hot_concept_list_child_0".equals(tag)) {
            return new FragHotConceptListChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_hot_concept_list_child is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/frag_industry_chain_0".equals(tag)) {
            return new FragIndustryChainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_chain is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/frag_industry_info_0".equals(tag)) {
            return new FragIndustryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_info is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/frag_industry_list_0".equals(tag)) {
            return new FragIndustryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_list is invalid. Received: " + tag);
        }
        case  107: {
          // Each case follows the same shape. It checks the tag, constructs the binding with the
          // given component and view, and otherwise throws. The component may be whatever the
          // caller passes, and it is handed to the binding constructor unchanged.
          if ("layout/frag_industry_rank_all_0".equals(tag)) {
            return new FragIndustryRankAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_rank_all is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/frag_industry_sort_child_0".equals(tag)) {
            return new FragIndustrySortChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_sort_child is invalid. Received: " + tag);
        }
        // This layout's tag and the one for id 111 share a prefix. The exact equals check keeps
        // "frag_live_trading_drawer_stock_list_0" from being accepted as
        // "frag_live_trading_drawer_0", and the other way round.
        case  109: {
          if ("layout/frag_industry_tab_0".equals(tag)) {
            return new FragIndustryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_industry_tab is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/frag_live_trading_comment_setting_0".equals(tag)) {
            return new FragLiveTradingCommentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_live_trading_comment_setting is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/frag_live_trading_drawer_0".equals(tag)) {
            return new FragLiveTradingDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_live_trading_drawer is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/frag_live_trading_drawer_stock_list_0".equals(tag)) {
            return new FragLiveTradingDrawerStockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_live_trading_drawer_stock_list is invalid. Received: " + tag);
        }
        case  113: {
          // The sub-tab layout (137) and the tab layout (138) share the
          // "frag_stock_detail_valuation" prefix. Each needs its own full tag, because equals does
          // not match prefixes, so a sub-tab view never resolves under id 138.
          if ("layout/frag_live_trading_normal_setting_0".equals(tag)) {
            return new FragLiveTradingNormalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_live_trading_normal_setting is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/frag_market_all_child_0".equals(tag)) {
            // From this id on, the layout names use the "fragment_" prefix instead of "frag_". The
            // tag literal, the message text and the binding class name all follow that prefix.
            // Keep them consistent when editing, since only the tag literal is actually compared.
            return new FragMarketAllChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_market_all_child is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/frag_market_discover_0".equals(tag)) {
            return new FragMarketDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_market_discover is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/frag_market_module_sort_0".equals(tag)) {
            return new FragMarketModuleSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_market_module_sort is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/frag_market_module_sort_child_0".equals(tag)) {
            return new FragMarketModuleSortChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_market_module_sort_child is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/frag_market_rank_detail_child_0".equals(tag)) {
            return new FragMarketRankDetailChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_market_rank_detail_child is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/frag_normal_list_0".equals(tag)) {
            return new FragNormalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_normal_list is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/frag_ocr_import_main_0".equals(tag)) {
            return new FragOcrImportMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ocr_import_main is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/frag_ocr_stock_recognize_0".equals(tag)) {
            return new FragOcrStockRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ocr_stock_recognize is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/frag_option_guide_0".equals(tag)) {
            return new FragOptionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_option_guide is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/frag_option_guide_main_0".equals(tag)) {
            return new FragOptionGuideMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_option_guide_main is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/frag_option_judgment_0".equals(tag)) {
            return new FragOptionJudgmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_option_judgment is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/frag_option_judgment_result_0".equals(tag)) {
            return new FragOptionJudgmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_option_judgment_result is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/frag_option_list_strategy_0".equals(tag)) {
            return new FragOptionListStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_option_list_strategy is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/frag_related_stock_0".equals(tag)) {
            return new FragRelatedStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_related_stock is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/frag_search_all_0".equals(tag)) {
            return new FragSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_search_all is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/frag_search_community_0".equals(tag)) {
            return new FragSearchCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_search_community is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/frag_search_sharelist_0".equals(tag)) {
            return new FragSearchSharelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_search_sharelist is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/frag_stock_capital_0".equals(tag)) {
            return new FragStockCapitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_capital is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/frag_stock_detail_grade_0".equals(tag)) {
            return new FragStockDetailGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_grade is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/frag_stock_detail_grade_index_0".equals(tag)) {
            return new FragStockDetailGradeIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_grade_index is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/frag_stock_detail_history_return_0".equals(tag)) {
            return new FragStockDetailHistoryReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_history_return is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/frag_stock_detail_performance_forcast_0".equals(tag)) {
            return new FragStockDetailPerformanceForcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_performance_forcast is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/frag_stock_detail_valuation_0".equals(tag)) {
            return new FragStockDetailValuationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_valuation is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/frag_stock_detail_valuation_sub_tab_0".equals(tag)) {
            return new FragStockDetailValuationSubTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_valuation_sub_tab is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/frag_stock_detail_valuation_tab_0".equals(tag)) {
            return new FragStockDetailValuationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_detail_valuation_tab is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/frag_stock_discovery_0".equals(tag)) {
            return new FragStockDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_discovery is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/frag_stock_drawer_test_0".equals(tag)) {
            return new FragStockDrawerTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_drawer_test is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/frag_stock_supply_0".equals(tag)) {
            return new FragStockSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stock_supply is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/frag_transaction_0".equals(tag)) {
            return new FragTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_transaction is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/frag_transaction_statistics_0".equals(tag)) {
            return new FragTransactionStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_transaction_statistics is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/fragment_arbitrage_0".equals(tag)) {
            return new FragmentArbitrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arbitrage is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/fragment_company_list_new_0".equals(tag)) {
            return new FragmentCompanyListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_list_new is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/fragment_depth_order_detail_0".equals(tag)) {
            return new FragmentDepthOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_depth_order_detail is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/fragment_detail_transaction_0".equals(tag)) {
            return new FragmentDetailTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_transaction is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/fragment_global_purchase_common_new_0".equals(tag)) {
            return new FragmentGlobalPurchaseCommonNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_purchase_common_new is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/fragment_global_purchase_industry_detail_0".equals(tag)) {
            return new FragmentGlobalPurchaseIndustryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_purchase_industry_detail is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 101 to 150. Inside that range, every path either
    // returns a new binding or throws, so null here always means "not handled by this method".
    return null;
  }

}
