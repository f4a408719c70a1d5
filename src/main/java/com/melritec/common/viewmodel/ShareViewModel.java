package com.melritec.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import db.PreferenceKeys;

/**
 * What a stock detail page's chart and trade panels share: the tab of the trade panel the member
 * picked (tabSource, kept under "index_statistics") and the one shown (tabSelection), and whether
 * the trade panel is open (kept under "trades_expand", 1 open, 0 closed; open by default).
 */
public class ShareViewModel extends ViewModel {
    public final MutableLiveData<Integer> tabSource = new MutableLiveData<>();
    public final MutableLiveData<Integer> tabSelection = new MutableLiveData<>();

    /** Starts the picked tab from the kept one (once). */
    public void init() {
        if (tabSource.getValue() == null) {
            tabSource.setValue(PreferenceKeys.getIntWithPrefix("index_statistics", 0));
        }
    }

    public static boolean isTradesOpen() {
        return PreferenceKeys.getIntWithPrefix("trades_expand", 1) == 1;
    }
}
