package com.melritec.market;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.market.databinding.AcActiveExpiringOptionsBindingImpl;
import com.melritec.market.databinding.AcContainerBindingImpl;
import com.melritec.market.databinding.AcCropImagesBindingImpl;
import com.melritec.market.databinding.AcFictitiousMarketOverviewBindingImpl;
import com.melritec.market.databinding.AcFloatWindowLogBindingImpl;
import com.melritec.market.databinding.AcGlobalSearchBindingImpl;
import com.melritec.market.databinding.AcIndustryRankSettingBindingImpl;
import com.melritec.market.databinding.AcMarketHotBoardBindingImpl;
import com.melritec.market.databinding.AcMarketHotTopicNewBindingImpl;
import com.melritec.market.databinding.AcMarketIntradedayFinanceBindingImpl;
import com.melritec.market.databinding.AcMarketNotionBoardBindingImpl;
import com.melritec.market.databinding.AcMarketRankDetailBindingImpl;
import com.melritec.market.databinding.AcMarketSettingBindingImpl;
import com.melritec.market.databinding.AcMarketSettingContainerBindingImpl;
import com.melritec.market.databinding.AcNewMarketIndustryBindingImpl;
import com.melritec.market.databinding.AcOcrImportBindingImpl;
import com.melritec.market.databinding.AcOptionChainBindingImpl;
import com.melritec.market.databinding.AcOptionGuideBindingImpl;
import com.melritec.market.databinding.AcRequestRepeatBindingImpl;
import com.melritec.market.databinding.AcRouterJumpBindingImpl;
import com.melritec.market.databinding.AcTestSettingBindingImpl;
import com.melritec.market.databinding.ActCommonListBindingImpl;
import com.melritec.market.databinding.ActLiveTradingSettingBindingImpl;
import com.melritec.market.databinding.ActStockIndustryRankBindingImpl;
import com.melritec.market.databinding.ActStockRecommendReadBindingImpl;
import com.melritec.market.databinding.ActStockSupplyBindingImpl;
import com.melritec.market.databinding.ActivityArbitrageBindingImpl;
import com.melritec.market.databinding.ActivityBrokerHoldingDailyBindingImpl;
import com.melritec.market.databinding.ActivityBrokerHoldingDetailBindingImpl;
import com.melritec.market.databinding.ActivityDepthOrderDetailBindingImpl;
import com.melritec.market.databinding.ActivityExtendTimeSettingBindingImpl;
import com.melritec.market.databinding.ActivityGlobalPurchaseBindingImpl;
import com.melritec.market.databinding.ActivityGlobalPurchaseIndustryDetailBindingImpl;
import com.melritec.market.databinding.ActivityKlineDisplayModeSettingBindingImpl;
import com.melritec.market.databinding.ActivityKlineOverlaySettingBindingImpl;
import com.melritec.market.databinding.ActivityKlineOverlaySettingV2BindingImpl;
import com.melritec.market.databinding.ActivityLargeEnterpriseSuppliersBindingImpl;
import com.melritec.market.databinding.ActivityOptionListBindingImpl;
import com.melritec.market.databinding.ActivityRankGroupEditBindingImpl;
import com.melritec.market.databinding.ActivityRelatedStockBindingImpl;
import com.melritec.market.databinding.ActivityStarSupplyBindingImpl;
import com.melritec.market.databinding.ActivityStockDetailAnalysisContainerBindingImpl;
import com.melritec.market.databinding.ActivityStockDetailScoreAnalysisBindingImpl;
import com.melritec.market.databinding.ActivityStockDetailStyleAnalysisBindingImpl;
import com.melritec.market.databinding.ActivityStockHoldFundBindingImpl;
import com.melritec.market.databinding.ActivityStockIndustryChainDetailBindingImpl;
import com.melritec.market.databinding.ActivityStockSeniorExecutiveIndexBindingImpl;
import com.melritec.market.databinding.ActivitySupplyDetailBindingImpl;
import com.melritec.market.databinding.ActivitySupplyFilterResultBindingImpl;
import com.melritec.market.databinding.ActivityTimelineDisplayModeSettingBindingImpl;

/**
 * Turns a layout's internal id plus the root view's tag into the matching binding class. A wrong
 * tag for a known id throws IllegalArgumentException, while an id with no case returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These values are internal ids used as switch labels, not R.layout resource ids. They must stay
   * distinct, because two layouts sharing a number would dispatch to the same case and fail its
   * tag check.
   */
  private static final int LAYOUT_SUPPLYATLASITEM = 608;

  private static final int LAYOUT_SUPPLYATLASLISTITEM = 609;

  private static final int LAYOUT_TRADESTATSHIGHLIGHTVIEW = 610;

  private static final int LAYOUT_TRANSATIONDETAILITEM = 611;

  private static final int LAYOUT_TRANSATIONITEM = 612;

  private static final int LAYOUT_TRANSATIONITEMHOR = 613;

  private static final int LAYOUT_VIEWDYNAMICSTOCKDETAILDRAWER = 614;

  private static final int LAYOUT_WINDOWINDEXACTIVITIES = 615;

  private static final int LAYOUT_WINDOWINDEXCHECKPOP = 616;

  private static final int LAYOUT_WINDOWINDEXPOP = 617;

  /**
   * 618 is the largest internal id declared, and the lookup capacity below is set to the same
   * number. If a higher id is added, the capacity no longer covers it and the array grows on fill.
   */
  private static final int LAYOUT_WINDOWSTOCKGUIDEPOP1 = 618;

  /**
   * SparseIntArray keys on primitive ints, so no Integer objects are created per entry. The
   * capacity of 618 equals the largest internal id declared above. If the ids run without gaps
   * from 1 to 618, every entry fits without the array growing. A wrong figure only costs regrowth,
   * not correctness.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(618);

  static {
    // The static block runs once when the JVM initializes the class, before any instance can call
    // into it, so the lookup is filled before it is read. Both calls must stay here and keep this
    // order. Moving either into lazy code would let a lookup run against a partly filled table.
    internalPopulateLayoutIdLookup0();
    internalPopulateLayoutIdLookup1();
  }

  // Case labels are the internal layout ids 1 to 50.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is a compact number from 1 upward, not a resource id from R.layout. App resource
    // ids are large values that match no case here and fall through to return null.
    switch(internalId) {
      // Every case builds a new binding from the supplied component and view. Nothing is cached in
      // this method, so two calls for the same view yield two separate bindings.
      case  1:{
        // The literal is on the left of equals, so a null tag fails the test instead of throwing
        // NullPointerException, and reaches the throw below with "Received: null". The match is
        // exact: a tag naming the same layout with another suffix or resource folder does not
        // pass, so every variant of a layout needs its own accepted string.
        if ("layout/ac_active_expiring_options_0".equals(tag)) {
          return new AcActiveExpiringOptionsBindingImpl(component, view);
        }
        // When the id matches but the tag does not, the method throws rather than returning null.
        // A caller therefore cannot treat a wrong tag as a miss and fall back to another binding.
        // The message names the expected layout and echoes the received tag, so the failing view
        // can be traced.
        throw new IllegalArgumentException("The tag for ac_active_expiring_options is invalid. Received: " + tag);
      }
      case  2:{
        if ("layout/ac_container_0".equals(tag)) {
          return new AcContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_container is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/ac_crop_images_0".equals(tag)) {
          return new AcCropImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_crop_images is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/ac_fictitious_market_overview_0".equals(tag)) {
          return new AcFictitiousMarketOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fictitious_market_overview is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/ac_float_window_log_0".equals(tag)) {
          return new AcFloatWindowLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_float_window_log is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/ac_global_search_0".equals(tag)) {
          return new AcGlobalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_global_search is invalid. Received: " + tag);
      }
      case  7:{
        if ("layout/ac_industry_rank_setting_0".equals(tag)) {
          return new AcIndustryRankSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_industry_rank_setting is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/ac_market_hot_board_0".equals(tag)) {
          return new AcMarketHotBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_hot_board is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/ac_market_hot_topic_new_0".equals(tag)) {
          return new AcMarketHotTopicNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_hot_topic_new is invalid. Received: " + tag);
      }
      case  10:{
        if ("layout/ac_market_intradeday_finance_0".equals(tag)) {
          return new AcMarketIntradedayFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_intradeday_finance is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/ac_market_notion_board_0".equals(tag)) {
          return new AcMarketNotionBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_notion_board is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/ac_market_rank_detail_0".equals(tag)) {
          return new AcMarketRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_rank_detail is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/ac_market_setting_0".equals(tag)) {
          return new AcMarketSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_setting is invalid. Received: " + tag);
      }
      case  14:{
        // Exact matching keeps "ac_market_setting_container_0" apart from "ac_market_setting_0",
        // even though one name begins with the other. A prefix or contains check here would send
        // container views to the wrong binding.
        if ("layout/ac_market_setting_container_0".equals(tag)) {
          return new AcMarketSettingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_market_setting_container is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/ac_new_market_industry_0".equals(tag)) {
          return new AcNewMarketIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_market_industry is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/ac_ocr_import_0".equals(tag)) {
          return new AcOcrImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_ocr_import is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/ac_option_chain_0".equals(tag)) {
          return new AcOptionChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_option_chain is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/ac_option_guide_0".equals(tag)) {
          return new AcOptionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_option_guide is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/ac_request_repeat_0".equals(tag)) {
          return new AcRequestRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_request_repeat is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/ac_router_jump_0".equals(tag)) {
          return new AcRouterJumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_router_jump is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/ac_test_setting_0".equals(tag)) {
          return new AcTestSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_test_setting is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/act_common_list_0".equals(tag)) {
          return new ActCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_common_list is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/act_live_trading_setting_0".equals(tag)) {
          return new ActLiveTradingSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_live_trading_setting is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/act_stock_industry_rank_0".equals(tag)) {
          return new ActStockIndustryRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_stock_industry_rank is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/act_stock_recommend_read_0".equals(tag)) {
          return new ActStockRecommendReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_stock_recommend_read is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/act_stock_supply_0".equals(tag)) {
          return new ActStockSupplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_stock_supply is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/activity_arbitrage_0".equals(tag)) {
          return new ActivityArbitrageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arbitrage is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/activity_broker_holding_daily_0".equals(tag)) {
          return new ActivityBrokerHoldingDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broker_holding_daily is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/activity_broker_holding_detail_0".equals(tag)) {
          return new ActivityBrokerHoldingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broker_holding_detail is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/activity_depth_order_detail_0".equals(tag)) {
          return new ActivityDepthOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_depth_order_detail is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/activity_extend_time_setting_0".equals(tag)) {
          return new ActivityExtendTimeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extend_time_setting is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/activity_global_purchase_0".equals(tag)) {
          return new ActivityGlobalPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_purchase is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/activity_global_purchase_industry_detail_0".equals(tag)) {
          return new ActivityGlobalPurchaseIndustryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_purchase_industry_detail is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/activity_kline_display_mode_setting_0".equals(tag)) {
          return new ActivityKlineDisplayModeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kline_display_mode_setting is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/activity_kline_overlay_setting_0".equals(tag)) {
          return new ActivityKlineOverlaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kline_overlay_setting is invalid. Received: " + tag);
      }
      case  36:{
        // The same rule separates the v2 layout from case 35.
        // "activity_kline_overlay_setting_v2_0" never satisfies the older check, because the "_0"
        // suffix follows "_v2" and the strings differ.
        if ("layout/activity_kline_overlay_setting_v2_0".equals(tag)) {
          return new ActivityKlineOverlaySettingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kline_overlay_setting_v2 is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/activity_large_enterprise_suppliers_0".equals(tag)) {
          return new ActivityLargeEnterpriseSuppliersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_large_enterprise_suppliers is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/activity_option_list_0".equals(tag)) {
          return new ActivityOptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_list is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/activity_rank_group_edit_0".equals(tag)) {
          return new ActivityRankGroupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_group_edit is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/activity_related_stock_0".equals(tag)) {
          return new ActivityRelatedStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_related_stock is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/activity_star_supply_0".equals(tag)) {
          return new ActivityStarSupplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_supply is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/activity_stock_detail_analysis_container_0".equals(tag)) {
          return new ActivityStockDetailAnalysisContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_detail_analysis_container is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/activity_stock_detail_score_analysis_0".equals(tag)) {
          return new ActivityStockDetailScoreAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_detail_score_analysis is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/activity_stock_detail_style_analysis_0".equals(tag)) {
          return new ActivityStockDetailStyleAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_detail_style_analysis is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/activity_stock_hold_fund_0".equals(tag)) {
          return new ActivityStockHoldFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_hold_fund is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/activity_stock_industry_chain_detail_0".equals(tag)) {
          return new ActivityStockIndustryChainDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_industry_chain_detail is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/activity_stock_senior_executive_index_0".equals(tag)) {
          return new ActivityStockSeniorExecutiveIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_senior_executive_index is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/activity_supply_detail_0".equals(tag)) {
          return new ActivitySupplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_detail is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/activity_supply_filter_result_0".equals(tag)) {
          return new ActivitySupplyFilterResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_filter_result is invalid. Received: " + tag);
      }
      case  50:{
        if ("layout/activity_timeline_display_mode_setting_0".equals(tag)) {
          return new ActivityTimelineDisplayModeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timeline_display_mode_setting is invalid. Received: " + tag);
      }
    }
    // This is reached for any id with no case above, including zero, negative ids and ids above
    // 50. Callers must check for null before using the result, because an unmatched id is not
    // reported as an error here.
    return null;
  }

}
