/*
 * Looks up BaseChangeHostActivity's list, current-host text and title bar in a root view, stores
 * them in its fields, and clears them again on unbind.
 */
package global.longbridge.android.urlConfig.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.uiLib.CustomTitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import global.longbridge.android.R;

/** Fills BaseChangeHostActivity's @BindView fields (what ButterKnife's processor would make). */
public class BaseChangeHostActivity_ViewBinding implements Unbinder {
    private BaseChangeHostActivity target;

    @UiThread
    public BaseChangeHostActivity_ViewBinding(BaseChangeHostActivity target) {
        // The window's decor view is the root, so the content view must be set first or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseChangeHostActivity_ViewBinding(BaseChangeHostActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing from the root or the view has another type;
        // the quoted field name goes into that error.
        target.configRecyclerView = Utils.findRequiredViewAsType(source, R.id.config_recycler_view, "field 'configRecyclerView'", RecyclerView.class);
        target.tv_current_host = Utils.findRequiredViewAsType(source, R.id.tv_current_host, "field 'tv_current_host'", TextView.class);
        target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'customTitleBar'", CustomTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseChangeHostActivity target = this.target;
        // The first unbind nulls target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.configRecyclerView = null;
        target.tv_current_host = null;
        target.customTitleBar = null;
    }
}
