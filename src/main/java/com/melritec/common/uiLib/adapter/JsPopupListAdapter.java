/*
 * Fills each menu row's title with the entry's display text. When the entry names a drawable, that
 * drawable goes at the start of the text.
 */
package com.melritec.common.uiLib.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.R;
import com.melritec.common.global.entity.js.JsPopupItemBean;

import java.util.List;

/** The entries of a web page's native bar menu: each one's text, with its named icon before it. */
public class JsPopupListAdapter extends BaseQuickAdapter<JsPopupItemBean, BaseViewHolder> {

    public JsPopupListAdapter(int layoutResId, List<JsPopupItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsPopupItemBean item) {
        TextView title = helper.getView(R.id.common_js_pop_item_title);
        title.setText(item.getDisplayStr());
        // getIdentifier looks the name up among this package's drawables and gives 0 when none
        // matches, so an empty or unknown name shows no icon.
        int icon = TextUtils.isEmpty(item.getIconConfig()) ? 0
                : title.getResources().getIdentifier(item.getIconConfig(), "drawable", title.getContext().getPackageName());
        // A null drawable clears any icon left on a recycled row.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon == 0 ? null : ContextCompat.getDrawable(title.getContext(), icon), null, null, null);
    }
}
