/*
 * Looks up ten views of the deal stock picker by id under the root passed in and stores them in
 * the fragment's fields; unbind puts all ten back to null. Every lookup is required, so the root
 * must already hold each id with a view of the stated type. The constructor, marked for the main
 * thread, comes before any unbind.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.deal.DealStockSelectSearchResultView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills DealStockSelectDialogFragment2's view fields from its layout. unbind may run only once.
 */
public class DealStockSelectDialogFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value is how a second unbind is
   * detected.
   */
  private DealStockSelectDialogFragment2 target;

  @UiThread
  public DealStockSelectDialogFragment2_ViewBinding(DealStockSelectDialogFragment2 target, View source) {
    this.target = target;

    // The quoted field name is used only in the IllegalStateException that ButterKnife raises when
    // the id is missing or the view has another type.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    target.tvAllFollows = Utils.findRequiredViewAsType(source, R.id.tv_all_follows, "field 'tvAllFollows'", TextView.class);
    target.dealStockSelectSearchResultView = Utils.findRequiredViewAsType(source, R.id.deal_stock_select_search_result_view, "field 'dealStockSelectSearchResultView'", DealStockSelectSearchResultView.class);
    target.lastPriceSortTv = Utils.findRequiredViewAsType(source, R.id.last_price_sort_tv, "field 'lastPriceSortTv'", TextView.class);
    target.rateSortTv = Utils.findRequiredViewAsType(source, R.id.rate_sort_tv, "field 'rateSortTv'", TextView.class);
    // Bound without a cast, so the field receives the view at ll_follow_sort whatever its class.
    target.llFollowSort = Utils.findRequiredView(source, R.id.ll_follow_sort, "field 'llFollowSort'");
    target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rankRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealStockSelectDialogFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.tvCancel = null;
    target.clearIv = null;
    target.tvAllFollows = null;
    target.dealStockSelectSearchResultView = null;
    target.lastPriceSortTv = null;
    target.rateSortTv = null;
    target.llFollowSort = null;
    target.rankRv = null;
    target.refreshLayout = null;
  }
}
