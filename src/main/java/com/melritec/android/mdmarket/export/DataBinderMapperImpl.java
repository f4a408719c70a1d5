/*
 * Maps this module's four data-binding layouts to their binding classes and lists the mappers of
 * the other libraries it depends on. getDataBinder turns a global layout id into a local constant
 * from 1 to 4, then checks the root view's tag before building the matching binding. getLayoutId
 * maps the other way, from a tag string to a layout id. convertBrIdToString turns binding variable
 * ids into names. All the tables are static and are filled once in static initializers.
 */
package com.melritec.android.mdmarket.export;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.android.mdmarket.export.databinding.CommonStockDetailShareTitleViewBindingImpl;
import com.melritec.android.mdmarket.export.databinding.CommonStockNameCodeViewBindingImpl;
import com.melritec.android.mdmarket.export.databinding.MarketPopwindowMarketSelectBindingImpl;
import com.melritec.android.mdmarket.export.databinding.MarketPopwindowMarketSelectItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this module.
   */
  private static final int LAYOUT_COMMONSTOCKDETAILSHARETITLEVIEW = 1;

  private static final int LAYOUT_COMMONSTOCKNAMECODEVIEW = 2;

  private static final int LAYOUT_MARKETPOPWINDOWMARKETSELECT = 3;

  private static final int LAYOUT_MARKETPOPWINDOWMARKETSELECTITEM = 4;

  /**
   * The keys are global layout resource ids and the values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_stock_detail_share_title_view, LAYOUT_COMMONSTOCKDETAILSHARETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_stock_name_code_view, LAYOUT_COMMONSTOCKNAMECODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_popwindow_market_select, LAYOUT_MARKETPOPWINDOWMARKETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_popwindow_market_select_item, LAYOUT_MARKETPOPWINDOWMARKETSELECTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONSTOCKDETAILSHARETITLEVIEW: {
          // The tag must equal this exact string. Any other tag throws IllegalArgumentException
          // and includes the tag it received.
          if ("layout/common_stock_detail_share_title_view_0".equals(tag)) {
            return new CommonStockDetailShareTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_stock_detail_share_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSTOCKNAMECODEVIEW: {
          if ("layout/common_stock_name_code_view_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array.
            return new CommonStockNameCodeViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_stock_name_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETPOPWINDOWMARKETSELECT: {
          if ("layout/market_popwindow_market_select_0".equals(tag)) {
            return new MarketPopwindowMarketSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_popwindow_market_select is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETPOPWINDOWMARKETSELECTITEM: {
          if ("layout/market_popwindow_market_select_item_0".equals(tag)) {
            return new MarketPopwindowMarketSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_popwindow_market_select_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only common_stock_name_code_view accepts several root views. The other three layouts fall
      // through here and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONSTOCKNAMECODEVIEW: {
          if ("layout/common_stock_name_code_view_0".equals(tag)) {
            return new CommonStockNameCodeViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_stock_name_code_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.zxing.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.melritec.android.libui.DataBinderMapperImpl());
    result.add(new com.melritec.common.DataBinderMapperImpl());
    result.add(new com.melritec.core.DataBinderMapperImpl());
    result.add(new com.melritec.libshare.DataBinderMapperImpl());
    result.add(new com.melritec.performance.DataBinderMapperImpl());
    result.add(new com.melritec.qiyu.DataBinderMapperImpl());
    result.add(new global.melritec.libpierui.DataBinderMapperImpl());
    result.add(new wendu.dsbridge.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that has no entry.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * As a nested holder class, this table is only built when it is first used, on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "counter_id");
      sKeys.put(2, "model");
      sKeys.put(3, "name");
      sKeys.put(4, "statusModel");
      sKeys.put(5, "uiHandler");
      sKeys.put(6, "viewHolder");
    }
  }

  /**
   * Maps each tag string back to its layout id. The keys are the same strings that getDataBinder
   * checks against the view's tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_stock_detail_share_title_view_0", R.layout.common_stock_detail_share_title_view);
      sKeys.put("layout/common_stock_name_code_view_0", R.layout.common_stock_name_code_view);
      sKeys.put("layout/market_popwindow_market_select_0", R.layout.market_popwindow_market_select);
      sKeys.put("layout/market_popwindow_market_select_item_0", R.layout.market_popwindow_market_select_item);
    }
  }
}
