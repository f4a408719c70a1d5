/*
 * Attaches the event page's container, progress bar, error view, web view holder and bottom bar to
 * its fields, and detaches them on unbind. unbind can run only once: it clears target and throws
 * when target is already null.
 */
package com.melritec.libnews.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.common.uiLib.DataErrorView;
import com.melritec.libnews.R;
import com.melritec.libnews.uiLib.BottomNavigationBar;

/** Binds the event page's view fields by id, as ButterKnife's processor makes it. */
public class EventNewsListWebviewActivity_ViewBinding implements Unbinder {
    private EventNewsListWebviewActivity target;

    @UiThread
    public EventNewsListWebviewActivity_ViewBinding(EventNewsListWebviewActivity target) {
        // The decor view covers the whole window, so the content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventNewsListWebviewActivity_ViewBinding(EventNewsListWebviewActivity target, View source) {
        this.target = target;

        // Throws on a missing id or on a view of another class than the field's, naming the field
        // in the message.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.dataErrorView = Utils.findRequiredViewAsType(source, R.id.data_error, "field 'dataErrorView'", DataErrorView.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", LinearLayout.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventNewsListWebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check instead of nulling the fields
        // again.
        this.target = null;

        target.llContainer = null;
        target.progressBar = null;
        target.dataErrorView = null;
        target.webViewLayout = null;
        target.bottomNavigationBar = null;
    }
}
