package com.melritec.market;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data binding layout tag strings to layout resource ids, and binding variable ids to
 * variable names, through the DataBinderMapper contract from androidx.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The map is created when this nested class is first used, not when the outer mapper is loaded.
   * It stays empty until a fill method runs.
   */
  private static class LayoutIdMap {

    /**
     * 618 only sizes the table; it is not a limit. HashMap rounds it up to 1024 buckets, so with
     * the default 0.75 load factor up to 768 entries fit before a rehash. get() returns null for
     * an unknown tag, so a caller must check for null before unboxing the Integer.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(618);

    /**
     * Each key is "layout/" plus the layout file name plus "_0". The key text must match the
     * layout resource name exactly. Renaming a layout means changing both the string and the
     * R.layout reference together. put() replaces any earlier value for the same key, so a
     * duplicate key keeps only the last id.
     */
    private static void fillLayoutIds2() {
      // R.layout values are resource ints known only at build time. The map holds the current ids
      // and never stores raw numbers.
      layoutIds.put("layout/market_stock_stakeholders_view_0", R.layout.market_stock_stakeholders_view);
      layoutIds.put("layout/market_stock_supply_chain_detail_activity_0", R.layout.market_stock_supply_chain_detail_activity);
      layoutIds.put("layout/market_stock_top_info_expand_dialog_0", R.layout.market_stock_top_info_expand_dialog);
      layoutIds.put("layout/market_temperature_chart_marker_0", R.layout.market_temperature_chart_marker);
      layoutIds.put("layout/market_temperature_chart_view_0", R.layout.market_temperature_chart_view);
      layoutIds.put("layout/market_temperature_makets_group_view_0", R.layout.market_temperature_makets_group_view);
      layoutIds.put("layout/market_temperature_markets_item_view_0", R.layout.market_temperature_markets_item_view);
      layoutIds.put("layout/market_title_bar_0", R.layout.market_title_bar);
      layoutIds.put("layout/market_us_stock_set_show_activity_0", R.layout.market_us_stock_set_show_activity);
      layoutIds.put("layout/market_valuation_chart_mark_item_view_0", R.layout.market_valuation_chart_mark_item_view);
      layoutIds.put("layout/market_view_arbitrage_detail_0", R.layout.market_view_arbitrage_detail);
      layoutIds.put("layout/market_view_chart_time_choose_0", R.layout.market_view_chart_time_choose);
      layoutIds.put("layout/market_view_detail_no_quote_base_info_new_0", R.layout.market_view_detail_no_quote_base_info_new);
      layoutIds.put("layout/market_view_detail_no_quote_company_intro_0", R.layout.market_view_detail_no_quote_company_intro);
      layoutIds.put("layout/market_view_detail_no_quote_company_overview_0", R.layout.market_view_detail_no_quote_company_overview);
      layoutIds.put("layout/market_view_detail_no_quote_company_product_0", R.layout.market_view_detail_no_quote_company_product);
      layoutIds.put("layout/market_view_detail_no_quote_group_notice_0", R.layout.market_view_detail_no_quote_group_notice);
      layoutIds.put("layout/market_view_detail_no_quote_query_0", R.layout.market_view_detail_no_quote_query);
      layoutIds.put("layout/market_view_etf_asset_allocation_0", R.layout.market_view_etf_asset_allocation);
      layoutIds.put("layout/market_view_financial_0", R.layout.market_view_financial);
      layoutIds.put("layout/market_view_financial_time_chose_0", R.layout.market_view_financial_time_chose);
      layoutIds.put("layout/market_view_fund_featured_0", R.layout.market_view_fund_featured);
      layoutIds.put("layout/market_view_global_market_ah_0", R.layout.market_view_global_market_ah);
      layoutIds.put("layout/market_view_global_market_hot_etf_0", R.layout.market_view_global_market_hot_etf);
      layoutIds.put("layout/market_view_global_market_index_map_0", R.layout.market_view_global_market_index_map);
      layoutIds.put("layout/market_view_global_market_industry_0", R.layout.market_view_global_market_industry);
      layoutIds.put("layout/market_view_global_market_list_index_0", R.layout.market_view_global_market_list_index);
      layoutIds.put("layout/market_view_global_market_ugg_0", R.layout.market_view_global_market_ugg);
      layoutIds.put("layout/market_view_industry_rank_data_0", R.layout.market_view_industry_rank_data);
      layoutIds.put("layout/market_view_invest_style_chart_0", R.layout.market_view_invest_style_chart);
      layoutIds.put("layout/market_view_invest_style_detail_chart_0", R.layout.market_view_invest_style_detail_chart);
      layoutIds.put("layout/market_view_live_trading_important_view_0", R.layout.market_view_live_trading_important_view);
      layoutIds.put("layout/market_view_option_evicted_guide_0", R.layout.market_view_option_evicted_guide);
      layoutIds.put("layout/market_view_option_upgrade_quote_guide_0", R.layout.market_view_option_upgrade_quote_guide);
      layoutIds.put("layout/market_view_recent_information_0", R.layout.market_view_recent_information);
      layoutIds.put("layout/market_view_recent_information_report_0", R.layout.market_view_recent_information_report);
      layoutIds.put("layout/market_view_shortcut_0", R.layout.market_view_shortcut);
      layoutIds.put("layout/market_view_stock_detail_ipo_base_info_0", R.layout.market_view_stock_detail_ipo_base_info);
      layoutIds.put("layout/market_view_stock_detail_top_holding_0", R.layout.market_view_stock_detail_top_holding);
      layoutIds.put("layout/market_view_stock_detail_top_holding_item_0", R.layout.market_view_stock_detail_top_holding_item);
      layoutIds.put("layout/market_view_stock_filter_hot_strategy_0", R.layout.market_view_stock_filter_hot_strategy);
      layoutIds.put("layout/market_view_stock_grade_chart_0", R.layout.market_view_stock_grade_chart);
      layoutIds.put("layout/market_view_stock_grade_new_0", R.layout.market_view_stock_grade_new);
      layoutIds.put("layout/market_view_stock_money_flow_0", R.layout.market_view_stock_money_flow);
      layoutIds.put("layout/market_view_stock_performance_forecast_0", R.layout.market_view_stock_performance_forecast);
      layoutIds.put("layout/market_view_supply_detail_atlas_0", R.layout.market_view_supply_detail_atlas);
      layoutIds.put("layout/market_view_supply_detail_revenue_0", R.layout.market_view_supply_detail_revenue);
      layoutIds.put("layout/market_view_valuation_index_new_0", R.layout.market_view_valuation_index_new);
      layoutIds.put("layout/module_cn_hk_capital_header_0", R.layout.module_cn_hk_capital_header);
      layoutIds.put("layout/module_rank_detail_title_0", R.layout.module_rank_detail_title);
      layoutIds.put("layout/ocr_recognize_picture_failed_0", R.layout.ocr_recognize_picture_failed);
      layoutIds.put("layout/ocr_recognized_result_0", R.layout.ocr_recognized_result);
      layoutIds.put("layout/ocr_recognizing_picture_0", R.layout.ocr_recognizing_picture);
      layoutIds.put("layout/quote_dynamic_config_0", R.layout.quote_dynamic_config);
      layoutIds.put("layout/quote_overlay_list_view_0", R.layout.quote_overlay_list_view);
      layoutIds.put("layout/quote_overlay_result_view_0", R.layout.quote_overlay_result_view);
      layoutIds.put("layout/stock_board_info_0", R.layout.stock_board_info);
      layoutIds.put("layout/stock_capital_flow_vert_graph_0", R.layout.stock_capital_flow_vert_graph);
      layoutIds.put("layout/stock_capital_history_graph_0", R.layout.stock_capital_history_graph);
      layoutIds.put("layout/stock_contrast_corporate_action_0", R.layout.stock_contrast_corporate_action);
      layoutIds.put("layout/stock_contrast_k_line_0", R.layout.stock_contrast_k_line);
      layoutIds.put("layout/stock_contrast_k_line_title_0", R.layout.stock_contrast_k_line_title);
      layoutIds.put("layout/stock_contrast_k_line_title_core_0", R.layout.stock_contrast_k_line_title_core);
      layoutIds.put("layout/stock_detail_concept_brief_0", R.layout.stock_detail_concept_brief);
      layoutIds.put("layout/stock_detail_grade_view_0", R.layout.stock_detail_grade_view);
      layoutIds.put("layout/stock_detail_history_return_chart_view_0", R.layout.stock_detail_history_return_chart_view);
      layoutIds.put("layout/stock_detail_history_return_view_0", R.layout.stock_detail_history_return_view);
      layoutIds.put("layout/stock_detail_invest_type_score_view_0", R.layout.stock_detail_invest_type_score_view);
      layoutIds.put("layout/stock_detail_invest_type_view_0", R.layout.stock_detail_invest_type_view);
      layoutIds.put("layout/stock_detail_lbscore_analyst_share_view_0", R.layout.stock_detail_lbscore_analyst_share_view);
      layoutIds.put("layout/stock_detail_lbscore_compare_share_view_0", R.layout.stock_detail_lbscore_compare_share_view);
      layoutIds.put("layout/stock_detail_lbscore_share_view_0", R.layout.stock_detail_lbscore_share_view);
      layoutIds.put("layout/stock_detail_lbstyle_share_view_0", R.layout.stock_detail_lbstyle_share_view);
      layoutIds.put("layout/stock_detail_new_include_title_bar_0", R.layout.stock_detail_new_include_title_bar);
      layoutIds.put("layout/stock_detail_operating_statement_view_0", R.layout.stock_detail_operating_statement_view);
      layoutIds.put("layout/stock_detail_score_progressbar_view_0", R.layout.stock_detail_score_progressbar_view);
      layoutIds.put("layout/stock_detail_sharelist_view_0", R.layout.stock_detail_sharelist_view);
      layoutIds.put("layout/stock_detail_stock_hold_0", R.layout.stock_detail_stock_hold);
      layoutIds.put("layout/stock_grade_pie_view_0", R.layout.stock_grade_pie_view);
      layoutIds.put("layout/stock_grade_ratio_view_0", R.layout.stock_grade_ratio_view);
      layoutIds.put("layout/stock_hold_fund_0", R.layout.stock_hold_fund);
      layoutIds.put("layout/stock_industry_chain_detail_share_content_0", R.layout.stock_industry_chain_detail_share_content);
      layoutIds.put("layout/stock_invest_type_view_0", R.layout.stock_invest_type_view);
      layoutIds.put("layout/stock_lb_score_share_content_0", R.layout.stock_lb_score_share_content);
      layoutIds.put("layout/stock_lb_style_share_content_0", R.layout.stock_lb_style_share_content);
      layoutIds.put("layout/stock_new_detailview_company_one_word_0", R.layout.stock_new_detailview_company_one_word);
      layoutIds.put("layout/stock_new_detailview_company_product_0", R.layout.stock_new_detailview_company_product);
      layoutIds.put("layout/stock_new_detailview_flash_news_0", R.layout.stock_new_detailview_flash_news);
      layoutIds.put("layout/stock_new_detailview_important_news_0", R.layout.stock_new_detailview_important_news);
      layoutIds.put("layout/stock_new_detailview_important_news_quote_0", R.layout.stock_new_detailview_important_news_quote);
      layoutIds.put("layout/stock_new_detailview_invest_relations_0", R.layout.stock_new_detailview_invest_relations);
      layoutIds.put("layout/stock_new_detailview_lb_score_0", R.layout.stock_new_detailview_lb_score);
      layoutIds.put("layout/stock_new_detailview_lb_style_0", R.layout.stock_new_detailview_lb_style);
      layoutIds.put("layout/stock_new_detailview_score_2_0", R.layout.stock_new_detailview_score_2);
      layoutIds.put("layout/stock_new_detailview_score_3_0", R.layout.stock_new_detailview_score_3);
      layoutIds.put("layout/stock_new_detailview_senior_executive_0", R.layout.stock_new_detailview_senior_executive);
      layoutIds.put("layout/stock_new_detailview_stand_info_0", R.layout.stock_new_detailview_stand_info);
      layoutIds.put("layout/stock_new_detailview_stockholder_0", R.layout.stock_new_detailview_stockholder);
      layoutIds.put("layout/stock_new_detailview_top_info_0", R.layout.stock_new_detailview_top_info);
      layoutIds.put("layout/stock_new_detailview_top_info_2_0", R.layout.stock_new_detailview_top_info_2);
      layoutIds.put("layout/stock_order_list_0", R.layout.stock_order_list);
      layoutIds.put("layout/stock_overview_share_content_0", R.layout.stock_overview_share_content);
      layoutIds.put("layout/stock_recommend_view_0", R.layout.stock_recommend_view);
      layoutIds.put("layout/stock_share_header_0", R.layout.stock_share_header);
      layoutIds.put("layout/stock_supply_radio_button_group_0", R.layout.stock_supply_radio_button_group);
      layoutIds.put("layout/stock_view_financial_report_list_0", R.layout.stock_view_financial_report_list);
      layoutIds.put("layout/supply_atlas_detail_item_0", R.layout.supply_atlas_detail_item);
      layoutIds.put("layout/supply_atlas_item_0", R.layout.supply_atlas_item);
      layoutIds.put("layout/supply_atlas_list_item_0", R.layout.supply_atlas_list_item);
      layoutIds.put("layout/trade_stats_high_light_view_0", R.layout.trade_stats_high_light_view);
      layoutIds.put("layout/transation_detail_item_0", R.layout.transation_detail_item);
      layoutIds.put("layout/transation_item_0", R.layout.transation_item);
      layoutIds.put("layout/transation_item_hor_0", R.layout.transation_item_hor);
      layoutIds.put("layout/view_dynamic_stock_detail_drawer_0", R.layout.view_dynamic_stock_detail_drawer);
      layoutIds.put("layout/window_index_activities_0", R.layout.window_index_activities);
      layoutIds.put("layout/window_index_check_pop_0", R.layout.window_index_check_pop);
      layoutIds.put("layout/window_index_pop_0", R.layout.window_index_pop);
      layoutIds.put("layout/window_stock_guide_pop_1_0", R.layout.window_stock_guide_pop_1);
    }
  }

  /**
   * Binding variable ids are dense from 0 to 75 and are used as SparseArray keys. A lookup of an
   * id outside that range returns null rather than throwing.
   */
  private static class BindingVariableNames {

    /**
     * 76 is exactly the number of entries put below, so filling the array needs no growth. Adding
     * a variable without raising this only costs one internal resize.
     */
    static final SparseArray<String> variableNames = new SparseArray<String>(76);

    static {
      // Id 0 is reserved by the data binding library for "_all", meaning every variable. The
      // remaining ids follow the names in plain character order. Because uppercase letters sort
      // before lowercase ones, "showCK" gets 36 and "showChange" gets 37. Inserting a new name
      // shifts every later id by one, so these numbers must always agree with the module's BR
      // constants.
      variableNames.put(0, "_all");
      variableNames.put(1, "activity");
      variableNames.put(2, "afterData");
      // The name is spelled as in the layouts. A binding variable is found by its exact text, so
      // correcting the spelling here alone would break the match.
      variableNames.put(3, "amountPrecison");
      variableNames.put(4, "change");
      variableNames.put(5, "chg");
      variableNames.put(6, "counter_id");
      variableNames.put(7, "currentTitle");
      variableNames.put(8, "data");
      variableNames.put(9, "dataEmpty");
      variableNames.put(10, "expand");
      variableNames.put(11, "fragment");
      variableNames.put(12, "icon");
      variableNames.put(13, "imgUrl");
      variableNames.put(14, "index_rate");
      variableNames.put(15, "industry_rate");
      variableNames.put(16, "isAll");
      variableNames.put(17, "isExpand");
      variableNames.put(18, "isStock");
      variableNames.put(19, "isVAHK");
      // Ids are put in ascending order. SparseArray keeps its keys sorted, so each put appends at
      // the end and avoids shifting the backing arrays.
      variableNames.put(20, "item");
      // "item", "item2" and "item3" are separate variables with separate ids. A layout that binds
      // more than one of them needs each one set on its own.
      variableNames.put(21, "item2");
      variableNames.put(22, "item3");
      variableNames.put(23, "lock");
      variableNames.put(24, "managerInfo");
      variableNames.put(25, "marketId");
      variableNames.put(26, "marketValueStr");
      variableNames.put(27, "model");
      variableNames.put(28, "name");
      variableNames.put(29, "percent");
      variableNames.put(30, "proxy");
      variableNames.put(31, "searchMainDolphinCardView");
      variableNames.put(32, "self");
      // Most "show*" names sit in one contiguous run from 33 to 63 only because they share a
      // prefix. Adding any name that sorts between "self" and "source" moves part of this run.
      variableNames.put(33, "showAll");
      variableNames.put(34, "showArrow");
      variableNames.put(35, "showAvatar");
      variableNames.put(36, "showCK");
      variableNames.put(37, "showChange");
      variableNames.put(38, "showChart");
      variableNames.put(39, "showDesc");
      variableNames.put(40, "showEmpty");
      variableNames.put(41, "showExpand");
      variableNames.put(42, "showFinancialInfo");
      variableNames.put(43, "showFollow");
      variableNames.put(44, "showGradeContent");
      variableNames.put(45, "showIndustry");
      variableNames.put(46, "showIndustryChart");
      variableNames.put(47, "showIndustryDetail");
      variableNames.put(48, "showIndustryList");
      variableNames.put(49, "showIndustryRank");
      variableNames.put(50, "showInfo");
      variableNames.put(51, "showLine");
      variableNames.put(52, "showMore");
      variableNames.put(53, "showPK");
      variableNames.put(54, "showRankArrow");
      variableNames.put(55, "showRoot");
      variableNames.put(56, "showShare");
      variableNames.put(57, "showStyleStock");
      variableNames.put(58, "showTips");
      variableNames.put(59, "showTitle");
      variableNames.put(60, "showTopNews");
      variableNames.put(61, "showTrap");
      variableNames.put(62, "showValueDesc");
      variableNames.put(63, "showWiki");
      variableNames.put(64, "source");
      variableNames.put(65, "statusModel");
      variableNames.put(66, "stock_rate");
      variableNames.put(67, "text");
      variableNames.put(68, "title");
      variableNames.put(69, "txt");
      variableNames.put(70, "uiHandler");
      variableNames.put(71, "utils");
      variableNames.put(72, "viewHolder");
      variableNames.put(73, "viewModel");
      variableNames.put(74, "viewType");
      // 75 is the highest id. The array size of 76 and the last key must grow together when a
      // variable is added after "vm".
      variableNames.put(75, "vm");
    }
  }

}
