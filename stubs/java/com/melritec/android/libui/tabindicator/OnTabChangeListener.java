package com.melritec.android.libui.tabindicator;

/** Stand-in for the UI library's tab listener (the maker's library is not served): told the tab the user picked. */
public abstract class OnTabChangeListener {
    public abstract void onTabChanged(int position);
}
