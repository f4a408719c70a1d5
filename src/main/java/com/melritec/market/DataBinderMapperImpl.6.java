package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.OcrRecognizePictureFailedBindingImpl;
import com.melritec.market.databinding.OcrRecognizedResultBindingImpl;
import com.melritec.market.databinding.OcrRecognizingPictureBindingImpl;
import com.melritec.market.databinding.QuoteDynamicConfigBindingImpl;
import com.melritec.market.databinding.QuoteOverlayListViewBindingImpl;
import com.melritec.market.databinding.QuoteOverlayResultViewBindingImpl;
import com.melritec.market.databinding.StockBoardInfoBindingImpl;
import com.melritec.market.databinding.StockCapitalFlowVertGraphBindingImpl;
import com.melritec.market.databinding.StockCapitalHistoryGraphBindingImpl;
import com.melritec.market.databinding.StockContrastCorporateActionBindingImpl;
import com.melritec.market.databinding.StockContrastKLineBindingImpl;
import com.melritec.market.databinding.StockContrastKLineTitleBindingImpl;
import com.melritec.market.databinding.StockContrastKLineTitleCoreBindingImpl;
import com.melritec.market.databinding.StockDetailConceptBriefBindingImpl;
import com.melritec.market.databinding.StockDetailGradeViewBindingImpl;
import com.melritec.market.databinding.StockDetailHistoryReturnChartViewBindingImpl;
import com.melritec.market.databinding.StockDetailHistoryReturnViewBindingImpl;
import com.melritec.market.databinding.StockDetailInvestTypeScoreViewBindingImpl;
import com.melritec.market.databinding.StockDetailInvestTypeViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbscoreAnalystShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbscoreCompareShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbscoreShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbstyleShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailNewIncludeTitleBarBindingImpl;
import com.melritec.market.databinding.StockDetailOperatingStatementViewBindingImpl;
import com.melritec.market.databinding.StockDetailScoreProgressbarViewBindingImpl;
import com.melritec.market.databinding.StockDetailSharelistViewBindingImpl;
import com.melritec.market.databinding.StockDetailStockHoldBindingImpl;
import com.melritec.market.databinding.StockGradePieViewBindingImpl;
import com.melritec.market.databinding.StockGradeRatioViewBindingImpl;
import com.melritec.market.databinding.StockHoldFundBindingImpl;
import com.melritec.market.databinding.StockIndustryChainDetailShareContentBindingImpl;
import com.melritec.market.databinding.StockInvestTypeViewBindingImpl;
import com.melritec.market.databinding.StockLbScoreShareContentBindingImpl;
import com.melritec.market.databinding.StockLbStyleShareContentBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewCompanyOneWordBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewCompanyProductBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewFlashNewsBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewImportantNewsBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewImportantNewsQuoteBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewInvestRelationsBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewLbScoreBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewLbStyleBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewScore2BindingImpl;
import com.melritec.market.databinding.StockNewDetailviewScore3BindingImpl;
import com.melritec.market.databinding.StockNewDetailviewSeniorExecutiveBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewStandInfoBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewStockholderBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewTopInfo2BindingImpl;
import com.melritec.market.databinding.StockNewDetailviewTopInfoBindingImpl;

/**
 * Maps a binding id and the tag on a layout's root view to the matching binding class. Each id
 * accepts exactly one tag, the layout name with a "layout/" prefix and a "_0" suffix, and the two
 * must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles only ids 551 through 600 and returns null for any other id, so a caller must treat
   * null as "not in this range" rather than as a failure. The view is handed to the binding
   * constructor as given, and the component may be passed on unchanged, including null.
   */
  private final ViewDataBinding internalGetViewDataBinding11(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases run without gaps from 551 to 600 in the alphabetical order of the layout names.
    // Inserting or renumbering a layout shifts every id after it, so ids and tags must be changed
    // together.
    switch(internalId) {
      // The tag is checked before any binding object is built, so a mismatched view never gets a
      // partly built binding.
      case 551: {
        // The string literal is the receiver of equals, so a null tag compares false and reaches
        // the throw below instead of causing a NullPointerException.
        if ("layout/ocr_recognize_picture_failed_0".equals(tag)) {
          return new OcrRecognizePictureFailedBindingImpl(component, view);
        }
        // A tag that is null, belongs to another layout, or has a different suffix fails fast
        // here. Concatenating a null tag gives "Received: null", so the message stays readable.
        throw new IllegalArgumentException("The tag for ocr_recognize_picture_failed is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/ocr_recognized_result_0".equals(tag)) {
          return new OcrRecognizedResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ocr_recognized_result is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/ocr_recognizing_picture_0".equals(tag)) {
          return new OcrRecognizingPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ocr_recognizing_picture is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/quote_dynamic_config_0".equals(tag)) {
          return new QuoteDynamicConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_dynamic_config is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/quote_overlay_list_view_0".equals(tag)) {
          return new QuoteOverlayListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_overlay_list_view is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/quote_overlay_result_view_0".equals(tag)) {
          return new QuoteOverlayResultViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_overlay_result_view is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/stock_board_info_0".equals(tag)) {
          return new StockBoardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_board_info is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/stock_capital_flow_vert_graph_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root is wrapped
          // in a one-element array. Calling the single-view form for these layouts would not match
          // their constructor, so the array form must stay wherever it is used below.
          return new StockCapitalFlowVertGraphBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_capital_flow_vert_graph is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/stock_capital_history_graph_0".equals(tag)) {
          return new StockCapitalHistoryGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_capital_history_graph is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/stock_contrast_corporate_action_0".equals(tag)) {
          return new StockContrastCorporateActionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_contrast_corporate_action is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/stock_contrast_k_line_0".equals(tag)) {
          return new StockContrastKLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_contrast_k_line is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/stock_contrast_k_line_title_0".equals(tag)) {
          return new StockContrastKLineTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_contrast_k_line_title is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/stock_contrast_k_line_title_core_0".equals(tag)) {
          return new StockContrastKLineTitleCoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_contrast_k_line_title_core is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/stock_detail_concept_brief_0".equals(tag)) {
          return new StockDetailConceptBriefBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_concept_brief is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/stock_detail_grade_view_0".equals(tag)) {
          return new StockDetailGradeViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_grade_view is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/stock_detail_history_return_chart_view_0".equals(tag)) {
          return new StockDetailHistoryReturnChartViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_history_return_chart_view is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/stock_detail_history_return_view_0".equals(tag)) {
          return new StockDetailHistoryReturnViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_history_return_view is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/stock_detail_invest_type_score_view_0".equals(tag)) {
          return new StockDetailInvestTypeScoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_detail_invest_type_score_view is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/stock_detail_invest_type_view_0".equals(tag)) {
          return new StockDetailInvestTypeViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_invest_type_view is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/stock_detail_lbscore_analyst_share_view_0".equals(tag)) {
          return new StockDetailLbscoreAnalystShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbscore_analyst_share_view is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/stock_detail_lbscore_compare_share_view_0".equals(tag)) {
          return new StockDetailLbscoreCompareShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbscore_compare_share_view is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/stock_detail_lbscore_share_view_0".equals(tag)) {
          return new StockDetailLbscoreShareViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbscore_share_view is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/stock_detail_lbstyle_share_view_0".equals(tag)) {
          return new StockDetailLbstyleShareViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbstyle_share_view is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/stock_detail_new_include_title_bar_0".equals(tag)) {
          return new StockDetailNewIncludeTitleBarBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_new_include_title_bar is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/stock_detail_operating_statement_view_0".equals(tag)) {
          return new StockDetailOperatingStatementViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_operating_statement_view is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/stock_detail_score_progressbar_view_0".equals(tag)) {
          return new StockDetailScoreProgressbarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_detail_score_progressbar_view is invalid. Received: " + tag);
      }
      case 577: {
        if ("layout/stock_detail_sharelist_view_0".equals(tag)) {
          return new StockDetailSharelistViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_detail_sharelist_view is invalid. Received: " + tag);
      }
      case 578: {
        if ("layout/stock_detail_stock_hold_0".equals(tag)) {
          return new StockDetailStockHoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_detail_stock_hold is invalid. Received: " + tag);
      }
      case 579: {
        if ("layout/stock_grade_pie_view_0".equals(tag)) {
          return new StockGradePieViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_grade_pie_view is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/stock_grade_ratio_view_0".equals(tag)) {
          return new StockGradeRatioViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_grade_ratio_view is invalid. Received: " + tag);
      }
      case 581: {
        if ("layout/stock_hold_fund_0".equals(tag)) {
          return new StockHoldFundBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_hold_fund is invalid. Received: " + tag);
      }
      case 582: {
        if ("layout/stock_industry_chain_detail_share_content_0".equals(tag)) {
          return new StockIndustryChainDetailShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_industry_chain_detail_share_content is invalid. Received: " + tag);
      }
      case 583: {
        if ("layout/stock_invest_type_view_0".equals(tag)) {
          return new StockInvestTypeViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_invest_type_view is invalid. Received: " + tag);
      }
      case 584: {
        if ("layout/stock_lb_score_share_content_0".equals(tag)) {
          return new StockLbScoreShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_lb_score_share_content is invalid. Received: " + tag);
      }
      case 585: {
        if ("layout/stock_lb_style_share_content_0".equals(tag)) {
          return new StockLbStyleShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_lb_style_share_content is invalid. Received: " + tag);
      }
      case 586: {
        if ("layout/stock_new_detailview_company_one_word_0".equals(tag)) {
          return new StockNewDetailviewCompanyOneWordBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_company_one_word is invalid. Received: " + tag);
      }
      case 587: {
        if ("layout/stock_new_detailview_company_product_0".equals(tag)) {
          return new StockNewDetailviewCompanyProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_company_product is invalid. Received: " + tag);
      }
      case 588: {
        if ("layout/stock_new_detailview_flash_news_0".equals(tag)) {
          return new StockNewDetailviewFlashNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_flash_news is invalid. Received: " + tag);
      }
      case 589: {
        if ("layout/stock_new_detailview_important_news_0".equals(tag)) {
          return new StockNewDetailviewImportantNewsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_important_news is invalid. Received: " + tag);
      }
      case 590: {
        if ("layout/stock_new_detailview_important_news_quote_0".equals(tag)) {
          return new StockNewDetailviewImportantNewsQuoteBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_important_news_quote is invalid. Received: " + tag);
      }
      case 591: {
        if ("layout/stock_new_detailview_invest_relations_0".equals(tag)) {
          return new StockNewDetailviewInvestRelationsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_invest_relations is invalid. Received: " + tag);
      }
      case 592: {
        if ("layout/stock_new_detailview_lb_score_0".equals(tag)) {
          return new StockNewDetailviewLbScoreBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_lb_score is invalid. Received: " + tag);
      }
      case 593: {
        if ("layout/stock_new_detailview_lb_style_0".equals(tag)) {
          return new StockNewDetailviewLbStyleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_lb_style is invalid. Received: " + tag);
      }
      case 594: {
        // The "_0" suffix is appended after the layout name's own digit. For example,
        // stock_new_detailview_score_2 becomes "layout/stock_new_detailview_score_2_0", and only
        // that exact string is accepted.
        if ("layout/stock_new_detailview_score_2_0".equals(tag)) {
          return new StockNewDetailviewScore2BindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_score_2 is invalid. Received: " + tag);
      }
      case 595: {
        if ("layout/stock_new_detailview_score_3_0".equals(tag)) {
          return new StockNewDetailviewScore3BindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_score_3 is invalid. Received: " + tag);
      }
      case 596: {
        if ("layout/stock_new_detailview_senior_executive_0".equals(tag)) {
          return new StockNewDetailviewSeniorExecutiveBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_senior_executive is invalid. Received: " + tag);
      }
      case 597: {
        if ("layout/stock_new_detailview_stand_info_0".equals(tag)) {
          return new StockNewDetailviewStandInfoBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_stand_info is invalid. Received: " + tag);
      }
      case 598: {
        if ("layout/stock_new_detailview_stockholder_0".equals(tag)) {
          return new StockNewDetailviewStockholderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_stockholder is invalid. Received: " + tag);
      }
      case 599: {
        // The match is exact, not a prefix check, so "layout/stock_new_detailview_top_info_2_0"
        // does not satisfy this case. A view tagged for top_info_2 under id 599 throws rather than
        // binding the wrong class.
        if ("layout/stock_new_detailview_top_info_0".equals(tag)) {
          return new StockNewDetailviewTopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_top_info is invalid. Received: " + tag);
      }
      case 600: {
        // This case is the upper end of the range this method handles. Any id above 600 falls
        // through to the null return.
        if ("layout/stock_new_detailview_top_info_2_0".equals(tag)) {
          return new StockNewDetailviewTopInfo2BindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_top_info_2 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Every matching id either returns a binding or
    // throws, so null here always means the id is outside 551–600.
    return null;
  }

}
