/*
 * Shows a ListDialog of login channels: setChannels turns each name into an item, and a tap hands
 * the name at that position back through ThirdLoginGroupView's ChannelListener. The two setters
 * return this for chaining.
 */
package com.melritec.account.ui.dialog;

import android.content.Context;

import com.melritec.account.ui.ThirdLoginGroupView;
import com.melritec.common.uiLib.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

import global.longbridge.libpierui.dialog.DialogItem;

/** Lists more login channels; choosing one hands it to the channel listener. */
public class ChannelSelectDialog extends ListDialog {

    public ChannelSelectDialog(Context context) {
        super(context);
    }

    public ChannelSelectDialog showCloseButton(boolean show) {
        // The flag only sets cancelability: false makes back and outside taps do nothing.
        setCancelable(show);
        return this;
    }

    public ChannelSelectDialog showFromBottom(boolean fromBottom) {
        // Gravity is applied only when the window already exists; false leaves the position
        // unchanged.
        if (fromBottom && getWindow() != null) {
            getWindow().setGravity(android.view.Gravity.BOTTOM);
        }
        return this;
    }

    public void setChannels(List<String> channels, ThirdLoginGroupView.ChannelListener listener) {
        List<DialogItem> items = new ArrayList<>();
        for (String channel : channels) {
            items.add(new DialogItem().setText(channel));
        }
        setItems(items);
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onChannelSelected(channels.get(position));
            }
        });
    }
}
