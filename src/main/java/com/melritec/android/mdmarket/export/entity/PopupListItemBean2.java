package com.melritec.android.mdmarket.export.entity;

import java.util.List;

/**
 * A row of a choice list (price trace types, order types): the text shown, the value chosen, and
 * whether it is the current one. An order type group carries its types and a note.
 */
public class PopupListItemBean2 {
    public String displayStr;
    public Object value;
    public boolean selected;
    public boolean canSelect = true;
    public String direction;
    public String content;
    public List<PopupListItemBean2> types;

    public PopupListItemBean2(String displayStr, Object value, boolean selected) {
        this.displayStr = displayStr;
        this.value = value;
        this.selected = selected;
    }

    public String getDisplayStr() {
        return displayStr;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
