package com.melritec.market;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.StockOrderListBindingImpl;
import com.melritec.market.databinding.StockOverviewShareContentBindingImpl;
import com.melritec.market.databinding.StockRecommendViewBindingImpl;
import com.melritec.market.databinding.StockShareHeaderBindingImpl;
import com.melritec.market.databinding.StockSupplyRadioButtonGroupBindingImpl;
import com.melritec.market.databinding.StockViewFinancialReportListBindingImpl;
import com.melritec.market.databinding.SupplyAtlasDetailItemBindingImpl;
import com.melritec.market.databinding.SupplyAtlasItemBindingImpl;
import com.melritec.market.databinding.SupplyAtlasListItemBindingImpl;
import com.melritec.market.databinding.TradeStatsHighLightViewBindingImpl;
import com.melritec.market.databinding.TransationDetailItemBindingImpl;
import com.melritec.market.databinding.TransationItemBindingImpl;
import com.melritec.market.databinding.TransationItemHorBindingImpl;
import com.melritec.market.databinding.ViewDynamicStockDetailDrawerBindingImpl;
import com.melritec.market.databinding.WindowIndexActivitiesBindingImpl;
import com.melritec.market.databinding.WindowIndexCheckPopBindingImpl;
import com.melritec.market.databinding.WindowIndexPopBindingImpl;
import com.melritec.market.databinding.WindowStockGuidePop1BindingImpl;

/**
 * Resolves a layout id and view tag to the matching binding class for this module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps localized layout ids 601 through 618 to their generated binding classes,
   * checking each view tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding12(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case pairs one id with one tag and one binding class; changing an id here without
    // changing its tag string and class breaks that layout only at inflation time.
    switch(localizedLayoutId) {
      case 601: {
        // The tag must match the full string exactly; a null or differently suffixed tag fails the
        // equals check and falls through to the throw, so a wrong view never gets a binding.
        if ("layout/stock_order_list_0".equals(tag)) {
          return new StockOrderListBindingImpl(bindingComponent, view);
        }
        // The received tag is included so a mismatched or missing tag can be traced to the layout
        // that was actually inflated.
        throw new IllegalArgumentException("The tag for stock_order_list is invalid. Received: " + tag);
      }
      case 602: {
        if ("layout/stock_overview_share_content_0".equals(tag)) {
          return new StockOverviewShareContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_overview_share_content is invalid. Received: " + tag);
      }
      case 603: {
        if ("layout/stock_recommend_view_0".equals(tag)) {
          return new StockRecommendViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_recommend_view is invalid. Received: " + tag);
      }
      case 604: {
        if ("layout/stock_share_header_0".equals(tag)) {
          return new StockShareHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_share_header is invalid. Received: " + tag);
      }
      case 605: {
        if ("layout/stock_supply_radio_button_group_0".equals(tag)) {
          return new StockSupplyRadioButtonGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_supply_radio_button_group is invalid. Received: " + tag);
      }
      case 606: {
        if ("layout/stock_view_financial_report_list_0".equals(tag)) {
          return new StockViewFinancialReportListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stock_view_financial_report_list is invalid. Received: " + tag);
      }
      case 607: {
        if ("layout/supply_atlas_detail_item_0".equals(tag)) {
          return new SupplyAtlasDetailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for supply_atlas_detail_item is invalid. Received: " + tag);
      }
      case 608: {
        if ("layout/supply_atlas_item_0".equals(tag)) {
          return new SupplyAtlasItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for supply_atlas_item is invalid. Received: " + tag);
      }
      case 609: {
        if ("layout/supply_atlas_list_item_0".equals(tag)) {
          return new SupplyAtlasListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for supply_atlas_list_item is invalid. Received: " + tag);
      }
      case 610: {
        if ("layout/trade_stats_high_light_view_0".equals(tag)) {
          // This layout's binding is built from an array of root views, so the single view is
          // wrapped in a one-element array; passing the bare view would not fit this constructor.
          return new TradeStatsHighLightViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for trade_stats_high_light_view is invalid. Received: " + tag);
      }
      case 611: {
        if ("layout/transation_detail_item_0".equals(tag)) {
          return new TransationDetailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transation_detail_item is invalid. Received: " + tag);
      }
      case 612: {
        if ("layout/transation_item_0".equals(tag)) {
          return new TransationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transation_item is invalid. Received: " + tag);
      }
      case 613: {
        if ("layout/transation_item_hor_0".equals(tag)) {
          return new TransationItemHorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transation_item_hor is invalid. Received: " + tag);
      }
      case 614: {
        if ("layout/view_dynamic_stock_detail_drawer_0".equals(tag)) {
          return new ViewDynamicStockDetailDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_stock_detail_drawer is invalid. Received: " + tag);
      }
      case 615: {
        if ("layout/window_index_activities_0".equals(tag)) {
          return new WindowIndexActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_index_activities is invalid. Received: " + tag);
      }
      case 616: {
        if ("layout/window_index_check_pop_0".equals(tag)) {
          return new WindowIndexCheckPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_index_check_pop is invalid. Received: " + tag);
      }
      case 617: {
        if ("layout/window_index_pop_0".equals(tag)) {
          return new WindowIndexPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_index_pop is invalid. Received: " + tag);
      }
      case 618: {
        // The layout name already ends in "_1", and the "_0" suffix is appended after it, giving
        // "window_stock_guide_pop_1_0"; dropping either part makes every view of this layout
        // throw.
        if ("layout/window_stock_guide_pop_1_0".equals(tag)) {
          return new WindowStockGuidePop1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_stock_guide_pop_1 is invalid. Received: " + tag);
      }
      // Ids outside 601 through 618 return null instead of throwing, so null means this block does
      // not own the id, while a throw means the id matched but the tag did not.
      default:
        return null;
    }
  }

}
