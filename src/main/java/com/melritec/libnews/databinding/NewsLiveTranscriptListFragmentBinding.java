/*
 * Wraps the inflated transcript list layout in one object that holds typed references to its
 * refreshable list, scroll indicator, notice tip and nested empty-state view. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child by ID
 * and builds the binding only once all of them are found. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.android.libui.notice.CommonNoticeTipView;
import com.melritec.android.libui.recyclerview.LBRecyclerView;
import com.melritec.libnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import skin.support.widget.SkinCompatLinearLayoutCompat;

/**
 * All fields are final and set once by the private constructor, so a binding always holds the
 * views of a single inflated layout.
 */
public final class NewsLiveTranscriptListFragmentBinding implements ViewBinding {
  @NonNull
  public final NewsCommonEmptyViewBinding emptyView;

  @NonNull
  public final LBRecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView scrollIndicator;

  @NonNull
  public final CommonNoticeTipView tips;

  /**
   * Typed as the skin-aware linear layout, so bind only works on a root that is that class.
   */
  @NonNull
  private final SkinCompatLinearLayoutCompat rootView;

  private NewsLiveTranscriptListFragmentBinding(@NonNull SkinCompatLinearLayoutCompat rootView,
      @NonNull NewsCommonEmptyViewBinding emptyView, @NonNull LBRecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView scrollIndicator,
      @NonNull CommonNoticeTipView tips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.scrollIndicator = scrollIndicator;
    this.tips = tips;
  }

  @Override
  @NonNull
  public SkinCompatLinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveTranscriptListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveTranscriptListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the root can be added by hand below and
    // inflate's return value is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.news_live_transcript_list_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a parent must be passed, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveTranscriptListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and any missing child leaves the block, so the
    // exception below names the ID that failed.
    missingId: {
      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      // A missing empty container needs no break: skipping this branch falls out of the labeled
      // block just as a break does.
      if (emptyContainer != null) {
        NewsCommonEmptyViewBinding binding_emptyContainer = NewsCommonEmptyViewBinding.bind(emptyContainer);
        id = R.id.list;
        LBRecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
          break missingId;
        }

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        id = R.id.scroll_indicator;
        AppCompatImageView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
        if (scrollIndicator == null) {
          break missingId;
        }

        id = R.id.tips;
        CommonNoticeTipView tips = ViewBindings.findChildViewById(rootView, id);
        if (tips == null) {
          break missingId;
        }

        // Reached only when all five children were found.
        return new NewsLiveTranscriptListFragmentBinding((SkinCompatLinearLayoutCompat) rootView,
            binding_emptyContainer, list, refreshLayout, scrollIndicator, tips);
      }
    }
    // Resolves the failing ID to its resource name, for example a missing list gives a message
    // ending in that ID's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
