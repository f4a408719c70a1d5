/*
 * Abstract binding for R.layout.frag_topic_article_new_detail that exposes child views as public
 * final fields. The constructor looks each one up by id under the given root exactly once, so
 * callers reach views through the fields instead of searching again. Four of them are wrapped in
 * ViewStubProxy, so their content is inflated only when asked for. Creation goes through the
 * static inflate and bind methods, which defer to DataBindingUtil and return the result typed as
 * this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.melritec.android.mdcomment.export.uilib.widget.TopicBottomNaviBar;
import com.melritec.libcomment.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragTopicArticleNewDetailBinding extends CommentDataBinding {
  public final TopicBottomNaviBar bottomBar;
  /**
   * A ViewStubProxy holds the ViewStub until it is inflated and the inflated root afterwards, so
   * check isInflated before relying on getRoot.
   */
  public final ViewStubProxy floatActivityStub;
  public final ViewStubProxy floatMoreStub;
  public final ImageView ivBack;
  public final ImageView ivShare;
  public final ImageView ivTranslate;
  public final FrameLayout flRoot;
  public final ViewStubProxy authorInfoStub;
  public final SmartRefreshLayout refreshLayout;
  public final FrameLayout flFullScreen;
  public final EpoxyRecyclerView rvComments;
  public final ConsecutiveScrollerLayout scrollerLayout;
  public final FrameLayout flSkeleton;
  public final ViewStubProxy dataErrorStub;

  protected FragTopicArticleNewDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // findViewById yields null for an id missing from the inflated layout, and since these fields
    // are final they cannot be filled in later.
    bottomBar = root.findViewById(R.id.bottom_bar);
    floatActivityStub = new ViewStubProxy(root.findViewById(R.id.stub_float_activity));
    floatMoreStub = new ViewStubProxy(root.findViewById(R.id.stub_float_more));
    ivBack = root.findViewById(R.id.iv_back);
    ivShare = root.findViewById(R.id.iv_share);
    ivTranslate = root.findViewById(R.id.iv_translate);
    flRoot = root.findViewById(R.id.fl_root);
    // The proxy is created even if the stub is never inflated, so this field itself is set
    // whenever the stub id is present.
    authorInfoStub = new ViewStubProxy(root.findViewById(R.id.stub_author_info));
    refreshLayout = root.findViewById(R.id.refresh_layout);
    flFullScreen = root.findViewById(R.id.fl_full_screen);
    rvComments = root.findViewById(R.id.rv_comments);
    scrollerLayout = root.findViewById(R.id.scroller_layout);
    flSkeleton = root.findViewById(R.id.fl_skeleton);
    dataErrorStub = new ViewStubProxy(root.findViewById(R.id.stub_data_error));
  }

  public static FragTopicArticleNewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_article_new_detail, root, attachToRoot);
  }

  /**
   * Returns the binding already tied to the view when there is one, rather than building a second
   * set of field lookups.
   */
  public static FragTopicArticleNewDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
