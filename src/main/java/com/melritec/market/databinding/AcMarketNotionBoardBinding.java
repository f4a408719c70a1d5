/*
 * Abstract binding for the notion board layout that exposes its child views as final fields and
 * holds a view model and a click proxy. The constructor resolves every field once from the root.
 * The static inflate and bind factories go through DataBindingUtil. setVm is the only step that
 * connects model data to a view: it observes the model's concept name into tvConceptName. That
 * observation exists only if the lifecycle owner was set before setVm ran, so callers must set the
 * owner first.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.android.libui.drawer.VerticalDrawerLayout;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.activity.NotionBoardActivity;
import com.melritec.market.mvvm.ui.widget.ChartLegendLayout;
import com.melritec.market.mvvm.ui.widget.ConceptStockPager;
import com.melritec.market.mvvm.ui.widget.ConceptTrendChartView;
import com.melritec.market.mvvm.ui.widget.MarketTagView;
import com.melritec.market.mvvm.ui.widget.NotionScrollLayout;
import com.melritec.market.mvvm.ui.widget.RangeTabView;
import com.melritec.market.mvvm.ui.widget.RiseFallBarView;
import com.melritec.market.mvvm.viewmodel.NotionBoardViewModel;

public abstract class AcMarketNotionBoardBinding extends MarketDataBinding {
  public final CustomTitleBar titleBar;
  public final MarketTagView tvTag1;
  public final MarketTagView tvTag2;
  public final TextView tvConceptName;
  public final NotionScrollLayout flexBox;
  public final RiseFallBarView riseDownView;
  public final TextView tvRiseNum;
  public final TextView tvDownNum;
  public final TextView tvNotionInflow;
  public final RangeTabView filterTab;
  public final ChartLegendLayout stockLayout;
  public final ConceptTrendChartView kline;
  public final TextView tvTag;
  public final TextView tvHightlightRise;
  public final RecyclerView rvConceptHilight;
  public final VerticalDrawerLayout mTabLayout;
  public final ConceptStockPager vpConcept;

  /**
   * Null until setVm is called; getVm returns whatever was stored last, including null.
   */
  protected NotionBoardViewModel mVm;
  /**
   * Set only through setProxy and read only through getProxy in this class.
   */
  protected NotionBoardActivity.ClickProxy mProxy;

  /**
   * Each field is filled by one findViewById on root, which also searches root's descendants, so
   * the views are looked up once rather than on each access. An id that is missing from the
   * inflated layout leaves its field null, and nothing here checks for that.
   */
  protected AcMarketNotionBoardBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    titleBar = root.findViewById(R.id.title_bar);
    tvTag1 = root.findViewById(R.id.tv_tag1);
    tvTag2 = root.findViewById(R.id.tv_tag2);
    tvConceptName = root.findViewById(R.id.tv_concept_name);
    flexBox = root.findViewById(R.id.flex_box);
    riseDownView = root.findViewById(R.id.rise_down_view);
    tvRiseNum = root.findViewById(R.id.tv_rise_num);
    tvDownNum = root.findViewById(R.id.tv_down_num);
    tvNotionInflow = root.findViewById(R.id.tv_notion_inflow);
    filterTab = root.findViewById(R.id.filter_tab);
    stockLayout = root.findViewById(R.id.stock_layout);
    kline = root.findViewById(R.id.kline);
    tvTag = root.findViewById(R.id.tv_tag);
    tvHightlightRise = root.findViewById(R.id.tv_hightlight_rise);
    rvConceptHilight = root.findViewById(R.id.rv_concept_hilight);
    mTabLayout = root.findViewById(R.id.m_tab_layout);
    vpConcept = root.findViewById(R.id.vp_concept);
  }

  public NotionBoardViewModel getVm() {
    return mVm;
  }

  /** Binds the board's name (tv_concept_name) to the model's, while the lifecycle owner set is alive. */
  public void setVm(NotionBoardViewModel vm) {
    // The model is stored before the checks, so getVm returns it even when no observer gets
    // attached.
    mVm = vm;
    // With a null owner the model is kept but never observed, and a later setLifecycleOwner does
    // not go back and attach an observer. Each non-null call adds a new observer, and the ones
    // added by earlier calls are not removed here.
    if (vm != null && getLifecycleOwner() != null) {
      // The method reference passes each emitted name straight to TextView.setText, so the text
      // follows the model without any further formatting step.
      vm.conceptName().observe(getLifecycleOwner(), tvConceptName::setText);
    }
  }

  public NotionBoardActivity.ClickProxy getProxy() {
    return mProxy;
  }

  /**
   * Only stores the proxy; unlike setVm it attaches no observer.
   */
  public void setProxy(NotionBoardActivity.ClickProxy proxy) {
    mProxy = proxy;
  }

  /**
   * Inflates ac_market_notion_board through DataBindingUtil; the fields are filled while the
   * binding is being constructed.
   */
  public static AcMarketNotionBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_notion_board, root, attachToRoot);
  }

  /**
   * The view must come from ac_market_notion_board, because the generic result is cast to this
   * type.
   */
  public static AcMarketNotionBoardBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
