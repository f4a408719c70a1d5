package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.ItemOptionChainListTContainerBindingImpl;
import com.melritec.market.databinding.ItemOptionChainTypeSelectGridBindingImpl;
import com.melritec.market.databinding.ItemOptionChainTypeSelectVertBindingImpl;
import com.melritec.market.databinding.ItemOptionGuideHopeBindingImpl;
import com.melritec.market.databinding.ItemOptionGuideSortBindingImpl;
import com.melritec.market.databinding.ItemOptionStrategyResultBindingImpl;
import com.melritec.market.databinding.ItemOptionStrikeWidthBindingImpl;
import com.melritec.market.databinding.ItemRankCnHkBindingImpl;
import com.melritec.market.databinding.ItemRankCnHkTextviewBindingImpl;
import com.melritec.market.databinding.ItemRankDetailNewBindingImpl;
import com.melritec.market.databinding.ItemRankDetailSecTagBindingImpl;
import com.melritec.market.databinding.ItemRankDetailSecTagMarginEndBindingImpl;
import com.melritec.market.databinding.ItemRankSecDialogBindingImpl;
import com.melritec.market.databinding.ItemRecommendInvestStyleStockBindingImpl;
import com.melritec.market.databinding.ItemRecommendStock2BindingImpl;
import com.melritec.market.databinding.ItemRecommendStockBindingImpl;
import com.melritec.market.databinding.ItemRelatedStockBindingImpl;
import com.melritec.market.databinding.ItemRequestRepeatBindingImpl;
import com.melritec.market.databinding.ItemRouterJumpBindingImpl;
import com.melritec.market.databinding.ItemScrollerBrokerDetailBindingImpl;
import com.melritec.market.databinding.ItemScrollerRankGroupBindingImpl;
import com.melritec.market.databinding.ItemScrollerWatchlistBindingImpl;
import com.melritec.market.databinding.ItemSearchNewsBindingImpl;
import com.melritec.market.databinding.ItemSearchSharelistBindingImpl;
import com.melritec.market.databinding.ItemSearchStockBindingImpl;
import com.melritec.market.databinding.ItemSearchTopicBindingImpl;
import com.melritec.market.databinding.ItemSearchTopicTagBindingImpl;
import com.melritec.market.databinding.ItemSearchUserBindingImpl;
import com.melritec.market.databinding.ItemSimpleGridBindingImpl;
import com.melritec.market.databinding.ItemSingleItemBindingImpl;
import com.melritec.market.databinding.ItemStarRankBindingImpl;
import com.melritec.market.databinding.ItemStockConceptTagBindingImpl;
import com.melritec.market.databinding.ItemStockDescriptionBindingImpl;
import com.melritec.market.databinding.ItemStockDetailCompareScoreBindingImpl;
import com.melritec.market.databinding.ItemStockDetailCompareScoreHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockDetailGradeBindingImpl;
import com.melritec.market.databinding.ItemStockDetailGradeHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockDetailOperationBindingImpl;
import com.melritec.market.databinding.ItemStockDetailParamsNewBindingImpl;
import com.melritec.market.databinding.ItemStockDetailRelationListBindingImpl;
import com.melritec.market.databinding.ItemStockDetailStyleScoreBindingImpl;
import com.melritec.market.databinding.ItemStockDetailStyleScoreHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockDetailValuationRankBindingImpl;
import com.melritec.market.databinding.ItemStockDetailValuationRankHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockFilterLabelBindingImpl;
import com.melritec.market.databinding.ItemStockFinancialListBindingImpl;
import com.melritec.market.databinding.ItemStockFinancialListHeaderBindingImpl;
import com.melritec.market.databinding.ItemStockFinancialScorllListBindingImpl;
import com.melritec.market.databinding.ItemStockHoldFundBindingImpl;
import com.melritec.market.databinding.ItemStockHoldFundDetailBindingImpl;

/**
 * Maps a numeric layout id and a root view to the binding class for that layout. Each case checks
 * the root view's tag before constructing, so a view from a different layout is refused instead of
 * being bound by the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 251..300 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids handled here run from 251 to 300 with no gaps, in sorted order of the layout names.
    // Any other id matches no case.
    switch(internalId) {
        // Every case follows the same rule: the tag must equal "layout/" plus the layout name plus
        // "_0". The check calls equals on the literal, so a null tag fails the match and reaches
        // the throw, reporting "Received: null", rather than raising a NullPointerException.
        case 251: {
          // Only the _0 form of each layout's tag is accepted. A tag naming the same layout with
          // any other suffix is rejected just like an unrelated tag.
          if ("layout/item_option_chain_list_t_container_0".equals(tag)) {
            return new ItemOptionChainListTContainerBindingImpl(component, view);
          }
          // A known id with a wrong tag throws instead of falling through to null. Callers can
          // therefore tell a mismatched view for a handled layout from an id this method does not
          // handle.
          throw new IllegalArgumentException("The tag for item_option_chain_list_t_container is invalid. Received: " + tag);
        }
        // Adding or moving a case means keeping four things in step: the import, the id, the tag
        // literal and the message text. A mismatch between the tag literal and the layout makes
        // every inflation of that layout throw here.
        case  252: {
          if ("layout/item_option_chain_type_select_grid_0".equals(tag)) {
            return new ItemOptionChainTypeSelectGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_chain_type_select_grid is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/item_option_chain_type_select_vert_0".equals(tag)) {
            return new ItemOptionChainTypeSelectVertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_chain_type_select_vert is invalid. Received: " + tag);
        }
        case  254: {
          if ("layout/item_option_guide_hope_0".equals(tag)) {
            return new ItemOptionGuideHopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_guide_hope is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/item_option_guide_sort_0".equals(tag)) {
            return new ItemOptionGuideSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_guide_sort is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/item_option_strategy_result_0".equals(tag)) {
            return new ItemOptionStrategyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_strategy_result is invalid. Received: " + tag);
        }
        case  257: {
          if ("layout/item_option_strike_width_0".equals(tag)) {
            return new ItemOptionStrikeWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_strike_width is invalid. Received: " + tag);
        }
        case  258: {
          if ("layout/item_rank_cn_hk_0".equals(tag)) {
            return new ItemRankCnHkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_cn_hk is invalid. Received: " + tag);
        }
        case  259: {
          if ("layout/item_rank_cn_hk_textview_0".equals(tag)) {
            return new ItemRankCnHkTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_cn_hk_textview is invalid. Received: " + tag);
        }
        case  260: {
          if ("layout/item_rank_detail_new_0".equals(tag)) {
            return new ItemRankDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_detail_new is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/item_rank_detail_sec_tag_0".equals(tag)) {
            return new ItemRankDetailSecTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_detail_sec_tag is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/item_rank_detail_sec_tag_margin_end_0".equals(tag)) {
            return new ItemRankDetailSecTagMarginEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_detail_sec_tag_margin_end is invalid. Received: " + tag);
        }
        case  263: {
          if ("layout/item_rank_sec_dialog_0".equals(tag)) {
            return new ItemRankSecDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_sec_dialog is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/item_recommend_invest_style_stock_0".equals(tag)) {
            return new ItemRecommendInvestStyleStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_invest_style_stock is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/item_recommend_stock_0".equals(tag)) {
            return new ItemRecommendStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_stock is invalid. Received: " + tag);
        }
        case  266: {
          if ("layout/item_recommend_stock2_0".equals(tag)) {
            return new ItemRecommendStock2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_stock2 is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/item_related_stock_0".equals(tag)) {
            return new ItemRelatedStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_stock is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/item_request_repeat_0".equals(tag)) {
            return new ItemRequestRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_repeat is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/item_router_jump_0".equals(tag)) {
            return new ItemRouterJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_router_jump is invalid. Received: " + tag);
        }
        case  270: {
          if ("layout/item_scroller_broker_detail_0".equals(tag)) {
            // Cases 270 to 272 build their bindings from a one-element View array rather than a
            // single View. The tag is still checked against that one view only.
            return new ItemScrollerBrokerDetailBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_scroller_broker_detail is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/item_scroller_rank_group_0".equals(tag)) {
            return new ItemScrollerRankGroupBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_scroller_rank_group is invalid. Received: " + tag);
        }
        case  272: {
          if ("layout/item_scroller_watchlist_0".equals(tag)) {
            return new ItemScrollerWatchlistBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_scroller_watchlist is invalid. Received: " + tag);
        }
        case  273: {
          if ("layout/item_search_news_0".equals(tag)) {
            return new ItemSearchNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_news is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/item_search_sharelist_0".equals(tag)) {
            return new ItemSearchSharelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sharelist is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/item_search_stock_0".equals(tag)) {
            return new ItemSearchStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_stock is invalid. Received: " + tag);
        }
        case  276: {
          if ("layout/item_search_topic_0".equals(tag)) {
            return new ItemSearchTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: " + tag);
        }
        case  277: {
          if ("layout/item_search_topic_tag_0".equals(tag)) {
            return new ItemSearchTopicTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_topic_tag is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ItemSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  279: {
          if ("layout/item_simple_grid_0".equals(tag)) {
            return new ItemSimpleGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_grid is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/item_single_item_0".equals(tag)) {
            return new ItemSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_item is invalid. Received: " + tag);
        }
        case  281: {
          if ("layout/item_star_rank_0".equals(tag)) {
            return new ItemStarRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star_rank is invalid. Received: " + tag);
        }
        case  282: {
          if ("layout/item_stock_concept_tag_0".equals(tag)) {
            return new ItemStockConceptTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_concept_tag is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/item_stock_description_0".equals(tag)) {
            return new ItemStockDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_description is invalid. Received: " + tag);
        }
        case  284: {
          if ("layout/item_stock_detail_compare_score_0".equals(tag)) {
            return new ItemStockDetailCompareScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_compare_score is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/item_stock_detail_compare_score_header_0".equals(tag)) {
            return new ItemStockDetailCompareScoreHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_compare_score_header is invalid. Received: " + tag);
        }
        case  286: {
          if ("layout/item_stock_detail_grade_0".equals(tag)) {
            return new ItemStockDetailGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_grade is invalid. Received: " + tag);
        }
        case  287: {
          if ("layout/item_stock_detail_grade_header_0".equals(tag)) {
            return new ItemStockDetailGradeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_grade_header is invalid. Received: " + tag);
        }
        case  288: {
          if ("layout/item_stock_detail_operation_0".equals(tag)) {
            return new ItemStockDetailOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_operation is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/item_stock_detail_params_new_0".equals(tag)) {
            return new ItemStockDetailParamsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_params_new is invalid. Received: " + tag);
        }
        case  290: {
          if ("layout/item_stock_detail_relation_list_0".equals(tag)) {
            return new ItemStockDetailRelationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_relation_list is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/item_stock_detail_style_score_0".equals(tag)) {
            return new ItemStockDetailStyleScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_style_score is invalid. Received: " + tag);
        }
        case  292: {
          if ("layout/item_stock_detail_style_score_header_0".equals(tag)) {
            return new ItemStockDetailStyleScoreHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_style_score_header is invalid. Received: " + tag);
        }
        case  293: {
          if ("layout/item_stock_detail_valuation_rank_0".equals(tag)) {
            return new ItemStockDetailValuationRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_valuation_rank is invalid. Received: " + tag);
        }
        case  294: {
          if ("layout/item_stock_detail_valuation_rank_header_0".equals(tag)) {
            return new ItemStockDetailValuationRankHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_detail_valuation_rank_header is invalid. Received: " + tag);
        }
        case  295: {
          if ("layout/item_stock_filter_label_0".equals(tag)) {
            return new ItemStockFilterLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_filter_label is invalid. Received: " + tag);
        }
        case  296: {
          if ("layout/item_stock_financial_list_0".equals(tag)) {
            return new ItemStockFinancialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_financial_list is invalid. Received: " + tag);
        }
        case  297: {
          if ("layout/item_stock_financial_list_header_0".equals(tag)) {
            return new ItemStockFinancialListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_financial_list_header is invalid. Received: " + tag);
        }
        // The tag literal, the binding class and the message all use the layout name
        // item_stock_financial_scorll_list exactly as written. Renaming that layout resource means
        // changing all three together, or this case stops matching.
        case  298: {
          if ("layout/item_stock_financial_scorll_list_0".equals(tag)) {
            return new ItemStockFinancialScorllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_financial_scorll_list is invalid. Received: " + tag);
        }
        case  299: {
          if ("layout/item_stock_hold_fund_0".equals(tag)) {
            return new ItemStockHoldFundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_hold_fund is invalid. Received: " + tag);
        }
        // This is the top of the handled range. An id of 301 or above is not matched by any case
        // and gets null.
        case  300: {
          if ("layout/item_stock_hold_fund_detail_0".equals(tag)) {
            return new ItemStockHoldFundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_hold_fund_detail is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 251..300, since every case inside the range either
    // returns a binding or throws. The result here is null, not an exception.
    return null;
  }
  }
