package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.ItemCommonSupplyChainBindingImpl;
import com.melritec.market.databinding.ItemCommonSupplyViewBindingImpl;
import com.melritec.market.databinding.ItemCommonSupplyViewFragmentBindingImpl;
import com.melritec.market.databinding.ItemContrastCorporateInfoBindingImpl;
import com.melritec.market.databinding.ItemContrastDateBindingImpl;
import com.melritec.market.databinding.ItemCorporateAction1BindingImpl;
import com.melritec.market.databinding.ItemCorporateActionBlockBindingImpl;
import com.melritec.market.databinding.ItemCorporateActionHeaderBindingImpl;
import com.melritec.market.databinding.ItemCorporateActionRowBindingImpl;
import com.melritec.market.databinding.ItemCorporateCommonBindingImpl;
import com.melritec.market.databinding.ItemCorporateDividendBindingImpl;
import com.melritec.market.databinding.ItemCropImgBindingImpl;
import com.melritec.market.databinding.ItemCustomerBindingImpl;
import com.melritec.market.databinding.ItemDialogConceptInfoBindingImpl;
import com.melritec.market.databinding.ItemEtfRankTypeBindingImpl;
import com.melritec.market.databinding.ItemFactorTreeViewBindingImpl;
import com.melritec.market.databinding.ItemFinancialScrollValueItemBindingImpl;
import com.melritec.market.databinding.ItemFinancialTabInfoBindingImpl;
import com.melritec.market.databinding.ItemFinancialTabListBindingImpl;
import com.melritec.market.databinding.ItemFloatWindowLogBindingImpl;
import com.melritec.market.databinding.ItemImportActivityBindingImpl;
import com.melritec.market.databinding.ItemIndicatorSelectSortBindingImpl;
import com.melritec.market.databinding.ItemIndicatorSortTypeBindingImpl;
import com.melritec.market.databinding.ItemIndustryChildBindingImpl;
import com.melritec.market.databinding.ItemIndustryParentBindingImpl;
import com.melritec.market.databinding.ItemIndustryProfileRankBindingImpl;
import com.melritec.market.databinding.ItemIndustryRankInfoBindingImpl;
import com.melritec.market.databinding.ItemIndustryRelationChainListBindingImpl;
import com.melritec.market.databinding.ItemIndustryStockRankInfoBindingImpl;
import com.melritec.market.databinding.ItemKeyWordBindingImpl;
import com.melritec.market.databinding.ItemLiveMemberListBindingImpl;
import com.melritec.market.databinding.ItemLiveTradingDrawerStockBindingImpl;
import com.melritec.market.databinding.ItemLiveTradingHandicapBindingImpl;
import com.melritec.market.databinding.ItemLiveTradingImportantBindingImpl;
import com.melritec.market.databinding.ItemLiveTradingTransactionBindingImpl;
import com.melritec.market.databinding.ItemMarketActiveExpiringDayOptionBindingImpl;
import com.melritec.market.databinding.ItemMarketActiveExpiringDayOptionChildBindingImpl;
import com.melritec.market.databinding.ItemMarketHotPlateBindingImpl;
import com.melritec.market.databinding.ItemMarketModuleDataSettingBindingImpl;
import com.melritec.market.databinding.ItemMarketModuleSortSettingBindingImpl;
import com.melritec.market.databinding.ItemMarketRankDataVahkBindingImpl;
import com.melritec.market.databinding.ItemMarketRankTabDialogBindingImpl;
import com.melritec.market.databinding.ItemMarketRelateEtfsBindingImpl;
import com.melritec.market.databinding.ItemMarketStockdetailConceptBindingImpl;
import com.melritec.market.databinding.ItemMarketSupplyChainBindingImpl;
import com.melritec.market.databinding.ItemMiniAvatarBindingImpl;
import com.melritec.market.databinding.ItemNoQuoteLabelBindingImpl;
import com.melritec.market.databinding.ItemNotionTopNewsBindingImpl;
import com.melritec.market.databinding.ItemOcrRecognizedResultBindingImpl;
import com.melritec.market.databinding.ItemOptionChainListPartContainerBindingImpl;

/**
 * Maps a layout's integer tag and the tag string on its root view to the binding class built for
 * that layout. Each tag is paired with exactly one expected string and one binding class. A tag
 * and string that disagree always end in an exception, never in a wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one inflated root view. `tag` picks the layout, and `object` is the tag
   * read from that view. It returns a new binding instance on every call, since nothing here is
   * cached or reused. It covers tags 201 through 250 only. Any other tag falls through to the null
   * return below rather than throwing.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int tag,
      Object object) {
      // The cases run 201 to 250 with no gaps, one per imported binding class. If a layout is
      // added or removed here, its case number, its expected string and its constructor must
      // change together. Changing only one makes every inflation of that layout throw.
      switch(tag) {
        // Every case has the same shape. It checks the exact tag string, builds the binding if it
        // matches, and otherwise throws without trying any other case.
        case  201: {
          // The literal is the receiver of `equals`, so a null `object` compares false instead of
          // throwing a NullPointerException. It then reaches the IllegalArgumentException below. A
          // non-String `object` also never matches.
          if ("layout/item_common_supply_chain_0".equals(object)) {
            return new ItemCommonSupplyChainBindingImpl(component, view);
          }
          // A known tag whose view carries a different string is treated as a hard error, not as
          // "not handled". Callers therefore see an exception here, while an unknown tag gives
          // them null.
          throw new IllegalArgumentException("The tag for item_common_supply_chain is invalid. Received: " + object);
        }
        case  202: {
          if ("layout/item_common_supply_view_0".equals(object)) {
            return new ItemCommonSupplyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_supply_view is invalid. Received: " + object);
        }
        case  203: {
          // This must match the full string exactly. "layout/item_common_supply_view_0" from case
          // 202 shares a prefix with this one but does not match here, and this string does not
          // match there.
          if ("layout/item_common_supply_view_fragment_0".equals(object)) {
            return new ItemCommonSupplyViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_supply_view_fragment is invalid. Received: " + object);
        }
        case  204: {
          if ("layout/item_contrast_corporate_info_0".equals(object)) {
            return new ItemContrastCorporateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contrast_corporate_info is invalid. Received: " + object);
        }
        case  205: {
          if ("layout/item_contrast_date_0".equals(object)) {
            return new ItemContrastDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contrast_date is invalid. Received: " + object);
        }
        case  206: {
          // Here "_1" is part of the layout name item_corporate_action_1, and "_0" is the same
          // trailing suffix every other case carries. Dropping either one breaks the match.
          if ("layout/item_corporate_action_1_0".equals(object)) {
            return new ItemCorporateAction1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_action_1 is invalid. Received: " + object);
        }
        case  207: {
          if ("layout/item_corporate_action_block_0".equals(object)) {
            return new ItemCorporateActionBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_action_block is invalid. Received: " + object);
        }
        case  208: {
          if ("layout/item_corporate_action_header_0".equals(object)) {
            return new ItemCorporateActionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_action_header is invalid. Received: " + object);
        }
        case  209: {
          if ("layout/item_corporate_action_row_0".equals(object)) {
            return new ItemCorporateActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_action_row is invalid. Received: " + object);
        }
        case  210: {
          if ("layout/item_corporate_common_0".equals(object)) {
            return new ItemCorporateCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_common is invalid. Received: " + object);
        }
        case  211: {
          if ("layout/item_corporate_dividend_0".equals(object)) {
            return new ItemCorporateDividendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate_dividend is invalid. Received: " + object);
        }
        case  212: {
          if ("layout/item_crop_img_0".equals(object)) {
            return new ItemCropImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_img is invalid. Received: " + object);
        }
        case  213: {
          if ("layout/item_customer_0".equals(object)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + object);
        }
        case  214: {
          if ("layout/item_dialog_concept_info_0".equals(object)) {
            return new ItemDialogConceptInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_concept_info is invalid. Received: " + object);
        }
        case  215: {
          if ("layout/item_etf_rank_type_0".equals(object)) {
            return new ItemEtfRankTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_etf_rank_type is invalid. Received: " + object);
        }
        case  216: {
          if ("layout/item_factor_tree_view_0".equals(object)) {
            return new ItemFactorTreeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_factor_tree_view is invalid. Received: " + object);
        }
        case  217: {
          if ("layout/item_financial_scroll_value_item_0".equals(object)) {
            return new ItemFinancialScrollValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_financial_scroll_value_item is invalid. Received: " + object);
        }
        case  218: {
          if ("layout/item_financial_tab_info_0".equals(object)) {
            return new ItemFinancialTabInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_financial_tab_info is invalid. Received: " + object);
        }
        case  219: {
          if ("layout/item_financial_tab_list_0".equals(object)) {
            return new ItemFinancialTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_financial_tab_list is invalid. Received: " + object);
        }
        case  220: {
          if ("layout/item_float_window_log_0".equals(object)) {
            return new ItemFloatWindowLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_float_window_log is invalid. Received: " + object);
        }
        case  221: {
          if ("layout/item_import_activity_0".equals(object)) {
            return new ItemImportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_import_activity is invalid. Received: " + object);
        }
        case  222: {
          if ("layout/item_indicator_select_sort_0".equals(object)) {
            return new ItemIndicatorSelectSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_select_sort is invalid. Received: " + object);
        }
        case  223: {
          if ("layout/item_indicator_sort_type_0".equals(object)) {
            return new ItemIndicatorSortTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_sort_type is invalid. Received: " + object);
        }
        case  224: {
          if ("layout/item_industry_child_0".equals(object)) {
            return new ItemIndustryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_child is invalid. Received: " + object);
        }
        case  225: {
          if ("layout/item_industry_parent_0".equals(object)) {
            return new ItemIndustryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_parent is invalid. Received: " + object);
        }
        case  226: {
          if ("layout/item_industry_profile_rank_0".equals(object)) {
            return new ItemIndustryProfileRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_profile_rank is invalid. Received: " + object);
        }
        case  227: {
          if ("layout/item_industry_rank_info_0".equals(object)) {
            return new ItemIndustryRankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_rank_info is invalid. Received: " + object);
        }
        case  228: {
          if ("layout/item_industry_relation_chain_list_0".equals(object)) {
            return new ItemIndustryRelationChainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_industry_relation_chain_list is invalid. Received: " + object);
        }
        case  229: {
          if ("layout/item_industry_stock_rank_info_0".equals(object)) {
            return new ItemIndustryStockRankInfoBindingImpl(component, view);
          }
          // The case 237 string extends this one with "_child". Because the check is whole-string
          // equality, neither layout can be taken for the other.
          throw new IllegalArgumentException("The tag for item_industry_stock_rank_info is invalid. Received: " + object);
        }
        case  230: {
          if ("layout/item_key_word_0".equals(object)) {
            return new ItemKeyWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_word is invalid. Received: " + object);
        }
        case  231: {
          if ("layout/item_live_member_list_0".equals(object)) {
            return new ItemLiveMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_member_list is invalid. Received: " + object);
        }
        case  232: {
          if ("layout/item_live_trading_drawer_stock_0".equals(object)) {
            return new ItemLiveTradingDrawerStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_trading_drawer_stock is invalid. Received: " + object);
        }
        case  233: {
          if ("layout/item_live_trading_handicap_0".equals(object)) {
            return new ItemLiveTradingHandicapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_trading_handicap is invalid. Received: " + object);
        }
        case  234: {
          if ("layout/item_live_trading_important_0".equals(object)) {
            return new ItemLiveTradingImportantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_trading_important is invalid. Received: " + object);
        }
        case  235: {
          if ("layout/item_live_trading_transaction_0".equals(object)) {
            return new ItemLiveTradingTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_trading_transaction is invalid. Received: " + object);
        }
        case  236: {
          if ("layout/item_market_active_expiring_day_option_0".equals(object)) {
            return new ItemMarketActiveExpiringDayOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_active_expiring_day_option is invalid. Received: " + object);
        }
        case  237: {
          if ("layout/item_market_active_expiring_day_option_child_0".equals(object)) {
            return new ItemMarketActiveExpiringDayOptionChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_active_expiring_day_option_child is invalid. Received: " + object);
        }
        case  238: {
          if ("layout/item_market_hot_plate_0".equals(object)) {
            return new ItemMarketHotPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_hot_plate is invalid. Received: " + object);
        }
        case  239: {
          if ("layout/item_market_module_data_setting_0".equals(object)) {
            return new ItemMarketModuleDataSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_module_data_setting is invalid. Received: " + object);
        }
        case  240: {
          if ("layout/item_market_module_sort_setting_0".equals(object)) {
            return new ItemMarketModuleSortSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_module_sort_setting is invalid. Received: " + object);
        }
        case  241: {
          // The layout name is used exactly as it stands in the resource. The string must keep the
          // same spelling as the binding class name it pairs with.
          if ("layout/item_market_rank_data_vahk_0".equals(object)) {
            return new ItemMarketRankDataVahkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_rank_data_vahk is invalid. Received: " + object);
        }
        case  242: {
          if ("layout/item_market_rank_tab_dialog_0".equals(object)) {
            return new ItemMarketRankTabDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_rank_tab_dialog is invalid. Received: " + object);
        }
        case  243: {
          if ("layout/item_market_relate_etfs_0".equals(object)) {
            return new ItemMarketRelateEtfsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_relate_etfs is invalid. Received: " + object);
        }
        case  244: {
          if ("layout/item_market_stockdetail_concept_0".equals(object)) {
            return new ItemMarketStockdetailConceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_stockdetail_concept is invalid. Received: " + object);
        }
        case  245: {
          if ("layout/item_market_supply_chain_0".equals(object)) {
            return new ItemMarketSupplyChainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_supply_chain is invalid. Received: " + object);
        }
        case  246: {
          if ("layout/item_mini_avatar_0".equals(object)) {
            return new ItemMiniAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_avatar is invalid. Received: " + object);
        }
        case  247: {
          if ("layout/item_no_quote_label_0".equals(object)) {
            return new ItemNoQuoteLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_quote_label is invalid. Received: " + object);
        }
        case  248: {
          if ("layout/item_notion_top_news_0".equals(object)) {
            return new ItemNotionTopNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notion_top_news is invalid. Received: " + object);
        }
        case  249: {
          if ("layout/item_ocr_recognized_result_0".equals(object)) {
            return new ItemOcrRecognizedResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ocr_recognized_result is invalid. Received: " + object);
        }
        case  250: {
          // This is the highest tag handled in this method. A tag of 251 or above is not matched
          // by any case and returns null.
          if ("layout/item_option_chain_list_part_container_0".equals(object)) {
            return new ItemOptionChainListPartContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_chain_list_part_container is invalid. Received: " + object);
        }
      }
      // This is reached only when `tag` is outside 201 to 250. Every matched case either returns a
      // binding or throws, so a null here means only that this method does not know the tag. It
      // never means the tag string was wrong.
      return null;
    }

}
