/*
 * Shows a frozen-account dialog with the server's message, or a network-error text when the
 * message is empty, plus a confirm button that closes it.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.market.R;

import appcontext.AppContextHolder;

/** Tells the member the account is frozen (the server's message, e.g. after too many wrong trade passwords). */
public final class AccountFreezeView {

    private AccountFreezeView() {
    }

    public static void show(FragmentManager manager, int code, String message) {
        // Nothing is shown without a manager or once its state is saved. The tag includes the
        // code, so each code gets its own tag.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        Context context = AppContextHolder.getContext();
        CommonDialog.newInstance(context.getText(R.string.market_account_frozen_title),
                        TextUtils.isEmpty(message) ? context.getText(R.string.common_network_error2) : message, false)
                .setDismissRightBtn(R.string.comm_confirm)
                .show(manager, "AccountFreezeView" + code);
    }
}
