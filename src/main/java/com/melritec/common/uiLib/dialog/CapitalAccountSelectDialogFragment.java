/*
 * Builds a single-choice AlertDialog from the account service: open accounts normally, or every
 * account once enableAaMode is called. The checked row is the account whose channel and aaid both
 * match checkItem. Choosing a row switches the service to that account, checks its trade token
 * unless skipTradeToken was called, and closes the dialog. enableAaMode and skipTradeToken must be
 * called before the dialog is created, since onCreateDialog and the click handler read them.
 */
package com.melritec.common.uiLib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.common.R;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;

import java.util.List;

/**
 * The account picker: lists the member's opened accounts (every account in AA mode), the checked
 * one marked; picking one switches to it and, unless told to skip it, checks its trade token.
 */
public class CapitalAccountSelectDialogFragment extends DialogFragment {
    private BasicAccountItem checkItem;
    private boolean aaMode;
    private boolean skipTradeToken;

    /**
     * The cancelable flag is applied here through setCancelable. checkItem may be null, which
     * leaves no row checked.
     */
    public static CapitalAccountSelectDialogFragment newInstance(AccountShowOption option, BasicAccountItem checkItem, boolean cancelable) {
        CapitalAccountSelectDialogFragment fragment = new CapitalAccountSelectDialogFragment();
        fragment.checkItem = checkItem;
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void enableAaMode() {
        aaMode = true;
    }

    public void skipTradeToken() {
        skipTradeToken = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        List<CapitalAccountItem> accounts = aaMode ? accountService.getAllAccounts() : accountService.getOpenAccounts();
        String[] names = new String[accounts.size()];
        // A value of -1 leaves every row unchecked when nothing matches. If several accounts
        // match, the last one wins.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            CapitalAccountItem item = accounts.get(i);
            names[i] = item.getAccount_name();
            // BasicAccountItem's getters give an empty string for null, and TextUtils.equals
            // accepts null from the other side.
            if (checkItem != null && TextUtils.equals(checkItem.getAccount_channel(), item.getAccount_channel())
                    && TextUtils.equals(checkItem.getAaid(), item.getAaid())) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.market_select_account)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    // which indexes the same list the names came from, so row i maps to
                    // accounts.get(i).
                    CapitalAccountItem item = accounts.get(which);
                    accountService.switchAccount(item.getAccount_channel(), item.getAaid(), false);
                    if (!skipTradeToken) {
                        RouteTable.instance.getMarketTradeService().navigate().get()
                                .checkTradeToken(getParentFragmentManager(), new TradeService.EmptyTradeCallback(), false);
                    }
                    // Allowing state loss avoids an exception if the click comes after the state
                    // has been saved.
                    dismissAllowingStateLoss();
                })
                .create();
    }
}
