/*
 * Binds popup choice items to RecyclerView rows inflated from a layout the caller chooses. Each
 * row shows its item's text with one shared gravity, and the item's selected flag becomes the
 * row's selected state.
 */
package com.melritec.android.mdmarket.export.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.android.mdmarket.export.entity.PopupListItemBean2;
import com.melritec.trade.R;

import java.util.List;

/** The rows of a popup choice list: each row's text, the current one marked selected. */
public class PopupListAdapter2 extends RecyclerView.Adapter<PopupListAdapter2.Holder> {
    private final Context context;
    private final int layoutRes;
    /**
     * Kept as passed, not copied, so after changing the list or an item's flag the caller must
     * notify the adapter.
     */
    private final List<PopupListItemBean2> items;
    private final int gravity;

    public PopupListAdapter2(Context context, int layoutRes, List<PopupListItemBean2> items, int gravity) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.gravity = gravity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PopupListItemBean2 item = items.get(position);
        holder.text.setText(item.getDisplayStr());
        holder.text.setGravity(gravity);
        // Set on every bind, false included, so a recycled row drops the mark it carried for its
        // previous item.
        holder.text.setSelected(item.isSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // The caller's layout must hold a TextView with id tv_content; otherwise text is null
            // and onBindViewHolder throws.
            text = itemView.findViewById(R.id.tv_content);
        }
    }
}
