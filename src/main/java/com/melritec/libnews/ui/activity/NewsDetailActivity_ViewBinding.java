/*
 * Fills the article screen's eighteen view fields from its layout and wires three title bar
 * buttons, back, close and share, to the screen's click methods. The constructor sets the fields
 * first and then the listeners. unbind undoes both: it nulls the fields and detaches each listener
 * from the button it was set on, and it can run only once.
 */
package com.melritec.libnews.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.melritec.android.mdcomment.export.uilib.widget.ProfileNaviLayout;
import com.melritec.android.mdcomment.export.uilib.widget.TopicBottomNaviBar;
import com.melritec.common.webview.PortAiCustomActionWebView;
import com.melritec.libnews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds the article screen's view fields and title bar clicks by id, as ButterKnife's processor makes it. */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here makes a second unbind throw.
     */
    private NewsDetailActivity target;
    /**
     * These three fields keep the views that got listeners, so unbind can remove the listeners
     * even though only the close button also has a screen field.
     */
    private View viewtbn_back;
    private View viewtbn_close;
    private View viewtbn_share;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Searches from the window's decor view, which holds the content only after the screen has
        // set it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listeners below capture it.
     */
    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each field lookup throws when the id is absent from source or the view is not of the
        // field's class.
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", View.class);
        target.lottiePlayView = Utils.findRequiredViewAsType(source, R.id.iv_play_lottie, "field 'lottiePlayView'", LottieAnimationView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.cslCommentFragmentContainer = Utils.findRequiredViewAsType(source, R.id.csl_comment_fragment_container, "field 'cslCommentFragmentContainer'", ConsecutiveScrollerLayout.class);
        target.mERecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_detail, "field 'mERecyclerView'", EpoxyRecyclerView.class);
        target.vSkeleton = Utils.findRequiredViewAsType(source, R.id.v_skeleton, "field 'vSkeleton'", View.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", PortAiCustomActionWebView.class);
        target.nestedContainer = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedContainer'", ConsecutiveScrollerLayout.class);
        target.civReadMode = Utils.findRequiredViewAsType(source, R.id.iv_read_mode, "field 'civReadMode'", ImageView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
        // tbn_close is bound twice: here as ibClose, and below as the view that gets the
        // clickTitleClose listener.
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.tbn_close, "field 'ibClose'", ImageButton.class);
        target.profileNaviLayout = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'profileNaviLayout'", ProfileNaviLayout.class);
        target.ivTranslate = Utils.findRequiredViewAsType(source, R.id.tbn_translate, "field 'ivTranslate'", ImageView.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.tn_bar, "field 'bottomNavigationBar'", TopicBottomNaviBar.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'llRoot'", ConstraintLayout.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // findRequiredView only checks that the id exists, since the button is needed only as a
        // View; its description names the click method it serves.
        view = Utils.findRequiredView(source, R.id.tbn_back, "method 'clickTitleBack'");
        viewtbn_back = view;
        // DebouncingOnClickListener filters out repeat clicks that come in quick succession before
        // passing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tbn_close, "method 'clickTitleClose'");
        viewtbn_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tbn_share, "method 'clickTitleShare'");
        viewtbn_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTitleShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call fails at the check above.
        this.target = null;

        // The fields are nulled so the activity no longer points at the views of its released
        // layout.
        target.tvAuthorName = null;
        target.rlPlay = null;
        target.lottiePlayView = null;
        target.ivPlay = null;
        target.cslCommentFragmentContainer = null;
        target.mERecyclerView = null;
        target.vSkeleton = null;
        target.mWebView = null;
        target.nestedContainer = null;
        target.civReadMode = null;
        target.progressBar1 = null;
        target.ibClose = null;
        target.profileNaviLayout = null;
        target.ivTranslate = null;
        target.bottomNavigationBar = null;
        target.llRoot = null;
        target.llTitleBar = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous listener and its hold on the activity. The
        // three views are non-null here because the constructor set all of them.
        viewtbn_back.setOnClickListener(null);
        viewtbn_back = null;
        viewtbn_close.setOnClickListener(null);
        viewtbn_close = null;
        viewtbn_share.setOnClickListener(null);
        viewtbn_share = null;
    }
}
