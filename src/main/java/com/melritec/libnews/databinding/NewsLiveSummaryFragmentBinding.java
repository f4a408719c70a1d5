/*
 * Holds the views of the news_live_summary_fragment layout, whose root is a NestedScrollView.
 * inflate builds the tree, and bind resolves eleven children by id into final fields. It throws a
 * NullPointerException naming the first id it cannot find. One child, empty_container, is not kept
 * as a view. It is passed to NewsCommonEmptyViewBinding.bind, and that nested binding is exposed
 * as emptyView.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.android.libui.notice.CommonNoticeTipView;
import com.melritec.android.libui.recyclerview.LBRecyclerView;
import com.melritec.libnews.R;
import com.melritec.libnews.feature.live.view.component.CompactNestedScrollWebView;

public final class NewsLiveSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Barrier barrierAboveList;

  /**
   * A ConstraintLayout found by id under the root; it is a separate view from the NestedScrollView
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding for the empty-state sub-layout rather than a view; its child views are
   * reached through it.
   */
  @NonNull
  public final NewsCommonEmptyViewBinding emptyView;

  @NonNull
  public final AppCompatTextView financeTitle;

  @NonNull
  public final CompactNestedScrollWebView financeWebView;

  @NonNull
  public final LBRecyclerView list;

  @NonNull
  public final Group liveFinanceGroup;

  @NonNull
  public final Group liveRecapGroup;

  @NonNull
  public final LBRecyclerView liveRecapList;

  @NonNull
  public final AppCompatTextView liveRecapTitle;

  @NonNull
  public final CommonNoticeTipView tips;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private NewsLiveSummaryFragmentBinding(@NonNull NestedScrollView root,
      @NonNull Barrier barrierAboveList, @NonNull ConstraintLayout container,
      @NonNull NewsCommonEmptyViewBinding emptyView, @NonNull AppCompatTextView financeTitle,
      @NonNull CompactNestedScrollWebView financeWebView, @NonNull LBRecyclerView list,
      @NonNull Group liveFinanceGroup, @NonNull Group liveRecapGroup,
      @NonNull LBRecyclerView liveRecapList, @NonNull AppCompatTextView liveRecapTitle,
      @NonNull CommonNoticeTipView tips) {
    this.root = root;
    this.barrierAboveList = barrierAboveList;
    this.container = container;
    this.emptyView = emptyView;
    this.financeTitle = financeTitle;
    this.financeWebView = financeWebView;
    this.list = list;
    this.liveFinanceGroup = liveFinanceGroup;
    this.liveRecapGroup = liveRecapGroup;
    this.liveRecapList = liveRecapList;
    this.liveRecapTitle = liveRecapTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.news_live_summary_fragment, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id of the missing view.
    missingId: {
      id = R.id.barrier_above_list;
      Barrier barrierAboveList = ViewBindings.findChildViewById(rootView, id);
      if (barrierAboveList == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Runs right after its container is found; it does not update id, so any failure inside it
      // does not go through this method's missing-id message.
      NewsCommonEmptyViewBinding emptyViewBinding = NewsCommonEmptyViewBinding.bind(emptyContainer);

      id = R.id.finance_title;
      AppCompatTextView financeTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeTitle == null) {
        break missingId;
      }

      id = R.id.finance_webview;
      CompactNestedScrollWebView financeWebView = ViewBindings.findChildViewById(rootView, id);
      if (financeWebView == null) {
        break missingId;
      }

      id = R.id.list;
      LBRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.live_finance_group;
      Group liveFinanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveFinanceGroup == null) {
        break missingId;
      }

      id = R.id.live_recap_group;
      Group liveRecapGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveRecapGroup == null) {
        break missingId;
      }

      id = R.id.live_recap_list;
      LBRecyclerView liveRecapList = ViewBindings.findChildViewById(rootView, id);
      if (liveRecapList == null) {
        break missingId;
      }

      id = R.id.live_recap_title;
      AppCompatTextView liveRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecapTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      CommonNoticeTipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView.
      return new NewsLiveSummaryFragmentBinding((NestedScrollView) rootView, barrierAboveList,
          container, emptyViewBinding, financeTitle, financeWebView, list, liveFinanceGroup,
          liveRecapGroup, liveRecapList, liveRecapTitle, tips);
    }
    // Converts the last id tried into a resource name such as package:id/tips for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
