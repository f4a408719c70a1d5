package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.MarketDialogDeepDataIndicatorBindingImpl;
import com.melritec.market.databinding.MarketDialogDeepDateKeyFactorBindingImpl;
import com.melritec.market.databinding.MarketDialogItemGlobalChgColorBindingImpl;
import com.melritec.market.databinding.MarketDialogLiveMemberListBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickAddIndicatorBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickAddIndicatorItemBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickConditionBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickConditionItemBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickConfigBindingImpl;
import com.melritec.market.databinding.MarketDialogSimpleStockPickMultiConditionBindingImpl;
import com.melritec.market.databinding.MarketDialogStockFilterArgCheckboxBindingImpl;
import com.melritec.market.databinding.MarketDialogStockRelationIndustryChainBindingImpl;
import com.melritec.market.databinding.MarketDialogValuatitionTimePickerBindingImpl;
import com.melritec.market.databinding.MarketDiscoverOptionsListPageHeadViewBindingImpl;
import com.melritec.market.databinding.MarketDiscoverOptionsListPageItemViewBindingImpl;
import com.melritec.market.databinding.MarketDividendTableItemDotBindingImpl;
import com.melritec.market.databinding.MarketDividendTableItemTextBindingImpl;
import com.melritec.market.databinding.MarketEconomicCardEmptyViewBindingImpl;
import com.melritec.market.databinding.MarketEconomicCardItemViewBindingImpl;
import com.melritec.market.databinding.MarketEconomicCardViewBindingImpl;
import com.melritec.market.databinding.MarketEpoxyViewInvestStyleChartBindingImpl;
import com.melritec.market.databinding.MarketFinancialPeriodChooseItemViewBindingImpl;
import com.melritec.market.databinding.MarketFinancialRecentReportChatViewBindingImpl;
import com.melritec.market.databinding.MarketFinancialRencentReportActivityBindingImpl;
import com.melritec.market.databinding.MarketFinancialRencentReportItemViewBindingImpl;
import com.melritec.market.databinding.MarketFinancialTimeChooseDialogBindingImpl;
import com.melritec.market.databinding.MarketFragmentChooseStockFinancialDataBindingImpl;
import com.melritec.market.databinding.MarketFragmentDeepDataBindingImpl;
import com.melritec.market.databinding.MarketFragmentEtfBindingImpl;
import com.melritec.market.databinding.MarketFragmentFollowStockListBindingImpl;
import com.melritec.market.databinding.MarketFragmentFundListBindingImpl;
import com.melritec.market.databinding.MarketFragmentHotStockThingBindingImpl;
import com.melritec.market.databinding.MarketFragmentIndustryMapBindingImpl;
import com.melritec.market.databinding.MarketFragmentIntradedayDetailBindingImpl;
import com.melritec.market.databinding.MarketFragmentOptionsChangeBigOrderBindingImpl;
import com.melritec.market.databinding.MarketFragmentOptionsChangeDetailBigOrderBindingImpl;
import com.melritec.market.databinding.MarketFragmentOptionsChangeDetailVolumeBindingImpl;
import com.melritec.market.databinding.MarketFragmentOptionsListDetailBindingImpl;
import com.melritec.market.databinding.MarketFragmentSimpleStockPickerBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepChartAndDataBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepDataBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepDataChartAllBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepDataChartBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepDataKeyFactorBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepDataSelectBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailDeepRelativeArticleBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailSameIndustryGroupBindingImpl;
import com.melritec.market.databinding.MarketFragmentStockDetailSharelistBindingImpl;
import com.melritec.market.databinding.MarketFragmentTemperatureDetailBindingImpl;
import com.melritec.market.databinding.MarketGlobalSearchSuggestionItemBindingImpl;

/**
 * Maps generated layout ids to their binding classes by checking the tag on the root view. This
 * method covers one contiguous block of ids. Each id must stay paired with exactly one tag string
 * and one binding class, so changing any one of the three alone breaks inflation for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 351 to 400 to their generated binding classes, checking each tag before creating the binding.
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default case. An id outside 351 to 400 skips every case and reaches the
    // null return at the end, so an out-of-range id is treated as "no binding here" rather than as
    // an error.
    switch(internalId) {
      case  351: {
        // The literal is the receiver of equals, so a null tag does not raise a
        // NullPointerException. It just fails the comparison and reaches the
        // IllegalArgumentException below, whose message then ends in "Received: null". Every case
        // in this switch follows the same rule.
        if ("layout/market_dialog_deep_data_indicator_0".equals(tag)) {
          // A new binding object is built on every matching call. Nothing here caches or reuses a
          // binding for a view that was already passed in.
          return new MarketDialogDeepDataIndicatorBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. This keeps a mismatched
        // view distinct from an id this method does not cover, which gets null.
        throw new IllegalArgumentException("The tag for market_dialog_deep_data_indicator is invalid. Received: " + tag);
      }
      case  352: {
        // The tag must match the layout name exactly as spelled here, including the "layout/"
        // prefix and the trailing _0. A tag with any other suffix, prefix or spelling throws, even
        // if it differs by one character.
        if ("layout/market_dialog_deep_date_key_factor_0".equals(tag)) {
          return new MarketDialogDeepDateKeyFactorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_deep_date_key_factor is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/market_dialog_item_global_chg_color_0".equals(tag)) {
          return new MarketDialogItemGlobalChgColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_item_global_chg_color is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/market_dialog_live_member_list_0".equals(tag)) {
          return new MarketDialogLiveMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_live_member_list is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/market_dialog_simple_stock_pick_add_indicator_0".equals(tag)) {
          return new MarketDialogSimpleStockPickAddIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_add_indicator is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/market_dialog_simple_stock_pick_add_indicator_item_0".equals(tag)) {
          return new MarketDialogSimpleStockPickAddIndicatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_add_indicator_item is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/market_dialog_simple_stock_pick_condition_0".equals(tag)) {
          return new MarketDialogSimpleStockPickConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_condition is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/market_dialog_simple_stock_pick_condition_item_0".equals(tag)) {
          return new MarketDialogSimpleStockPickConditionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_condition_item is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/market_dialog_simple_stock_pick_config_0".equals(tag)) {
          return new MarketDialogSimpleStockPickConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_config is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/market_dialog_simple_stock_pick_multi_condition_0".equals(tag)) {
          return new MarketDialogSimpleStockPickMultiConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_simple_stock_pick_multi_condition is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/market_dialog_stock_filter_arg_checkbox_0".equals(tag)) {
          return new MarketDialogStockFilterArgCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_stock_filter_arg_checkbox is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/market_dialog_stock_relation_industry_chain_0".equals(tag)) {
          return new MarketDialogStockRelationIndustryChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_stock_relation_industry_chain is invalid. Received: " + tag);
      }
      case  363: {
        // The comparison is character for character. The spelling in this literal must stay
        // identical to the tag the view carries. Changing it here without changing the view's tag
        // makes every inflation of this layout throw.
        if ("layout/market_dialog_valuatition_time_picker_0".equals(tag)) {
          return new MarketDialogValuatitionTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dialog_valuatition_time_picker is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/market_discover_options_list_page_head_view_0".equals(tag)) {
          return new MarketDiscoverOptionsListPageHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_discover_options_list_page_head_view is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/market_discover_options_list_page_item_view_0".equals(tag)) {
          return new MarketDiscoverOptionsListPageItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_discover_options_list_page_item_view is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/market_dividend_table_item_dot_0".equals(tag)) {
          return new MarketDividendTableItemDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dividend_table_item_dot is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/market_dividend_table_item_text_0".equals(tag)) {
          return new MarketDividendTableItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_dividend_table_item_text is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/market_economic_card_empty_view_0".equals(tag)) {
          return new MarketEconomicCardEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_economic_card_empty_view is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/market_economic_card_item_view_0".equals(tag)) {
          // This binding is constructed from a View array, not a single View. The lone view is
          // wrapped in a one-element array to fit that constructor, unlike most cases in this
          // switch. Keep that form if this case is edited or moved.
          return new MarketEconomicCardItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_economic_card_item_view is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/market_economic_card_view_0".equals(tag)) {
          return new MarketEconomicCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_economic_card_view is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/market_epoxy_view_invest_style_chart_0".equals(tag)) {
          return new MarketEpoxyViewInvestStyleChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_epoxy_view_invest_style_chart is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/market_financial_period_choose_item_view_0".equals(tag)) {
          return new MarketFinancialPeriodChooseItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_financial_period_choose_item_view is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/market_financial_recent_report_chat_view_0".equals(tag)) {
          // As with 369, this binding takes a View array. The single view is passed as a
          // one-element array rather than directly.
          return new MarketFinancialRecentReportChatViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for market_financial_recent_report_chat_view is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/market_financial_rencent_report_activity_0".equals(tag)) {
          return new MarketFinancialRencentReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_financial_rencent_report_activity is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/market_financial_rencent_report_item_view_0".equals(tag)) {
          return new MarketFinancialRencentReportItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_financial_rencent_report_item_view is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/market_financial_time_choose_dialog_0".equals(tag)) {
          return new MarketFinancialTimeChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_financial_time_choose_dialog is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/market_fragment_choose_stock_financial_data_0".equals(tag)) {
          return new MarketFragmentChooseStockFinancialDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_choose_stock_financial_data is invalid. Received: " + tag);
      }
      case  378: {
        // market_fragment_deep_data (378) and market_fragment_stock_detail_deep_data (391) are
        // separate layouts with separate bindings. Their names share an ending, but the
        // whole-string equality keeps each tag bound to its own id.
        if ("layout/market_fragment_deep_data_0".equals(tag)) {
          return new MarketFragmentDeepDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_deep_data is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/market_fragment_etf_0".equals(tag)) {
          return new MarketFragmentEtfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_etf is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/market_fragment_follow_stock_list_0".equals(tag)) {
          return new MarketFragmentFollowStockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_follow_stock_list is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/market_fragment_fund_list_0".equals(tag)) {
          return new MarketFragmentFundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_fund_list is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/market_fragment_hot_stock_thing_0".equals(tag)) {
          return new MarketFragmentHotStockThingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_hot_stock_thing is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/market_fragment_industry_map_0".equals(tag)) {
          return new MarketFragmentIndustryMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_industry_map is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/market_fragment_intradeday_detail_0".equals(tag)) {
          return new MarketFragmentIntradedayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_intradeday_detail is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/market_fragment_options_change_big_order_0".equals(tag)) {
          return new MarketFragmentOptionsChangeBigOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_options_change_big_order is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/market_fragment_options_change_detail_big_order_0".equals(tag)) {
          return new MarketFragmentOptionsChangeDetailBigOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_options_change_detail_big_order is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/market_fragment_options_change_detail_volume_0".equals(tag)) {
          return new MarketFragmentOptionsChangeDetailVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_options_change_detail_volume is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/market_fragment_options_list_detail_0".equals(tag)) {
          return new MarketFragmentOptionsListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_options_list_detail is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/market_fragment_simple_stock_picker_0".equals(tag)) {
          return new MarketFragmentSimpleStockPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_simple_stock_picker is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/market_fragment_stock_detail_deep_chart_and_data_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepChartAndDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_chart_and_data is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/market_fragment_stock_detail_deep_data_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_data is invalid. Received: " + tag);
      }
      case  392: {
        // The match is on the whole string, not a prefix. A view tagged for
        // market_fragment_stock_detail_deep_data_chart_all (id 393) is rejected here, even though
        // its tag begins with this layout's name.
        if ("layout/market_fragment_stock_detail_deep_data_chart_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepDataChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_data_chart is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/market_fragment_stock_detail_deep_data_chart_all_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepDataChartAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_data_chart_all is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/market_fragment_stock_detail_deep_data_key_factor_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepDataKeyFactorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_data_key_factor is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/market_fragment_stock_detail_deep_data_select_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepDataSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_data_select is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/market_fragment_stock_detail_deep_relative_article_0".equals(tag)) {
          return new MarketFragmentStockDetailDeepRelativeArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_deep_relative_article is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/market_fragment_stock_detail_same_industry_group_0".equals(tag)) {
          return new MarketFragmentStockDetailSameIndustryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_same_industry_group is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/market_fragment_stock_detail_sharelist_0".equals(tag)) {
          return new MarketFragmentStockDetailSharelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_stock_detail_sharelist is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/market_fragment_temperature_detail_0".equals(tag)) {
          return new MarketFragmentTemperatureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_fragment_temperature_detail is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/market_global_search_suggestion_item_0".equals(tag)) {
          return new MarketGlobalSearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for market_global_search_suggestion_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 351 to 400. Every matched case either
    // returns a binding or throws, so null here always means the id is outside this method's
    // range, never a failed tag check.
    return null;
  }
}
