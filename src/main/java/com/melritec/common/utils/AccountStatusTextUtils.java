package com.melritec.common.utils;

import com.melritec.common.R;
import com.melritec.common.global.entity.CapitalAccountItem;

import appcontext.AppContextHolder;

/** The texts of an account application's state (the wealth tab's open-account page). */
public final class AccountStatusTextUtils {

    private AccountStatusTextUtils() {
    }

    /** The state's title: not approved (8), submitted for review (5 to 7), else in progress. */
    public static String getStatusText(CapitalAccountItem account) {
        int state = account == null ? 0 : account.getState();
        int res = state == 8 ? R.string.common_account_status_failed
                : state >= 5 && state <= 7 ? R.string.common_account_status_submitted
                : R.string.common_account_status_in_progress;
        return AppContextHolder.getContext().getString(res);
    }

    /** The line under the title for a kind of notice (1: the application's review). */
    public static String getSubStatusText(int kind) {
        return kind == 1 ? AppContextHolder.getContext().getString(R.string.common_account_status_review_detail) : "";
    }

    /** The action button's text for a kind of notice (1: see the application). */
    public static String getActionText(int kind) {
        return kind == 1 ? AppContextHolder.getContext().getString(R.string.common_account_status_action) : "";
    }
}
