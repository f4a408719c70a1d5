/*
 * Binds a search section header. keyWord is the title text. The click listener decides both
 * whether the "more" view shows and what tapping the whole row does.
 */
package com.melritec.market.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melritec.market.R;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/** A section header of the search results: its title, and "more" when it has a click. */
public abstract class HeaderCommunityBaseModel extends EpoxyModelWithHolder<CommunityHeaderHolder> {
    protected String keyWord;
    private View.OnClickListener clickListener;

    protected View.OnClickListener getClickListenerValue() {
        return clickListener;
    }

    protected void setClickListenerValue(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void bind(CommunityHeaderHolder holder) {
        ((TextView) holder.find(R.id.search_header_title)).setText(keyWord);
        // The listener is set even when null, so a reused view drops the previous model's click.
        // "More" is hidden exactly when there is no listener.
        holder.find(R.id.search_header_more).setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(clickListener);
    }
}
