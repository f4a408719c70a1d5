/*
 * Wires AboutActivity's views. The constructor looks up four required views into the activity's
 * fields, then gives each id in CLICKED a listener that calls onViewClicked. unbind clears those
 * fields and the target, so it may run only once.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.android.libui.item.CommonListItemView;

/**
 * Binds the about page's view fields by id and the clicks of its rows (what ButterKnife generates).
 */
public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * These rows all share the one onViewClicked handler.
     */
    private static final int[] CLICKED = {R.id.item_check_verison, R.id.item_version_intro, R.id.item_about_leo,
            R.id.item_about, R.id.item_user_agreement, R.id.item_market_data_disclaimer,
            R.id.item_community_use_protocol, R.id.item_google_comment};
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Lookups go through the window's decor view, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or the view has another type.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.itemCheckVersion = Utils.findRequiredViewAsType(source, R.id.item_check_verison, "field 'itemCheckVersion'", CommonListItemView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.itemVersionIntro = Utils.findRequiredViewAsType(source, R.id.item_version_intro, "field 'itemVersionIntro'", CommonListItemView.class);
        for (int id : CLICKED) {
            // There is no null check, so a CLICKED id missing from source throws
            // NullPointerException.
            source.findViewById(id).setOnClickListener(target::onViewClicked);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the four fields are cleared; the click listeners stay on their views.
        target.tvVersion = null;
        target.itemCheckVersion = null;
        target.ivLogo = null;
        target.itemVersionIntro = null;
    }
}
