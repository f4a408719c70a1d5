/*
 * Copies the three views the news tab needs from the inflated layout into the fragment's fields,
 * each looked up by id and checked for type, and clears them again on unbind. One binding object
 * serves one fragment, and unbind works only once.
 */
package com.melritec.libnews.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.libnews.R;

/** Binds the news tab's view fields by id, as ButterKnife's processor makes it. */
public class FindNewsFragment_ViewBinding implements Unbinder {
    private FindNewsFragment target;

    @UiThread
    public FindNewsFragment_ViewBinding(FindNewsFragment target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field in its message, when the layout lacks the id
        // or holds another view type.
        target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tabPageIndicator, "field 'tabPageIndicator'", TabPageIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.frRoot = Utils.findRequiredViewAsType(source, R.id.fr_root, "field 'frRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabPageIndicator = null;
        target.viewPager = null;
        target.frRoot = null;
    }
}
