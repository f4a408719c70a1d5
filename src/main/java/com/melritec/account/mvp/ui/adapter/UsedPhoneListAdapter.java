/*
 * Binds a list of DevicesInfo to RecyclerView rows. Each row shows the device's name (or its os
 * when the name is empty), its last login time and a marker for the current device. The adapter
 * keeps the caller's list reference, so the caller must notify the adapter after changing that
 * list. setEditMode redraws every row so the delete buttons appear or vanish together. A delete
 * tap hands that row's device to the listener set with setOnDeleteClickListener.
 */
package com.melritec.account.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.DevicesInfo;
import com.melritec.core.uitls.DateUtils;

import java.util.List;

/**
 * The member's devices, one row each: name (or system), last login time and whether it is this
 * device. In edit mode every other device offers a delete button.
 */
public class UsedPhoneListAdapter extends RecyclerView.Adapter<UsedPhoneListAdapter.Holder> {

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, DevicesInfo device);
    }

    /**
     * This is the caller's list itself, not a copy.
     */
    private final List<DevicesInfo> devices;
    private OnDeleteClickListener onDeleteClickListener;
    private boolean editMode;

    public UsedPhoneListAdapter(List<DevicesInfo> devices) {
        this.devices = devices;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row is rebound, because any row's delete visibility may change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_used_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DevicesInfo device = devices.get(position);
        holder.name.setText(TextUtils.isEmpty(device.name) ? device.os : device.name);
        holder.time.setText(lastLogin(device.last_login_at));
        holder.current.setVisibility(device.current ? View.VISIBLE : View.GONE);
        // The current device never shows a delete button, even in edit mode.
        holder.delete.setVisibility(editMode && !device.current ? View.VISIBLE : View.GONE);
        // The listener is read at tap time, so a listener set after binding still receives taps;
        // with none set, a tap does nothing.
        holder.delete.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(v, device);
            }
        });
    }

    /** last_login_at is in seconds. */
    private static String lastLogin(String seconds) {
        try {
            // Seconds become milliseconds before formatting; for example, "1700000000" becomes
            // 1700000000000.
            return DateUtils.format(Long.parseLong(seconds) * 1000L, "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            // A non-numeric value, or null (for which Long.parseLong also throws
            // NumberFormatException), leaves the time blank.
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView current;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
            time = itemView.findViewById(R.id.tv_login_time);
            current = itemView.findViewById(R.id.tv_current_device);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
