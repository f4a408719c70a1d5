/*
 * Fills fourteen view fields of the live detail panel from its inflated layout: the live's time,
 * countdown and description, the author's avatar, name and description, the follow and subscribe
 * controls with their progress spinner, the scroll container, the title and the root view. The
 * constructor writes every field at once, and unbind writes null into every one, so the fragment
 * holds no views after its view is gone.
 */
package com.melritec.libnews.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.common.uiLib.UserAvatarView;
import com.melritec.libnews.R;

/** Binds the live detail panel's view fields by id, as ButterKnife's processor makes it. */
public class NewsLiveDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private NewsLiveDetailFragment target;

    @UiThread
    public NewsLiveDetailFragment_ViewBinding(NewsLiveDetailFragment target, View source) {
        this.target = target;

        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvLiveCountDown = Utils.findRequiredViewAsType(source, R.id.tv_live_count_down, "field 'tvLiveCountDown'", TextView.class);
        target.tvLiveDec = Utils.findRequiredViewAsType(source, R.id.tv_live_desc, "field 'tvLiveDec'", TextView.class);
        target.viewAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.view_author_avatar, "field 'viewAuthorAvatar'", UserAvatarView.class);
        target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
        target.rlSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_subscribe, "field 'rlSubscribe'", RelativeLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // The root is kept as a plain View, so it is looked up without a type check.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvAuthorDec = Utils.findRequiredViewAsType(source, R.id.tv_author_dec, "field 'tvAuthorDec'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The subscribe button is bound as a TextView, so any view of that type or a subclass
        // passes the check.
        target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btnSubscribe'", TextView.class);
        target.progressFollow = Utils.findRequiredViewAsType(source, R.id.progress_follow, "field 'progressFollow'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsLiveDetailFragment target = this.target;
        // A second unbind throws rather than doing nothing, and target is cleared before the
        // fields so that check holds from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLiveTime = null;
        target.tvLiveCountDown = null;
        target.tvLiveDec = null;
        target.viewAuthorAvatar = null;
        target.rlFollow = null;
        target.rlSubscribe = null;
        target.tvFollow = null;
        target.rootView = null;
        target.tvAuthorName = null;
        target.tvAuthorDec = null;
        target.nestedScrollView = null;
        target.tvTitle = null;
        target.btnSubscribe = null;
        target.progressFollow = null;
    }
}
