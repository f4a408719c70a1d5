package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * A country or region of the phone number list: its region code (e.g. "HK"), name, alias (another
 * name it is searched by), dial code (e.g. "852"), the index it is sorted and grouped by (a letter,
 * or a group label such as the hot list's) with its group tag, and whether it opens its group.
 */
public class AreaCode implements Serializable {
    private String code;
    private String countryName;
    private String alias;
    private String dial_code;
    private String index;
    private String indexTag;
    private boolean top;

    public AreaCode() {
    }

    public AreaCode(String code, String countryName, String alias, String dial_code, String index) {
        this.code = code;
        this.countryName = countryName;
        this.alias = alias;
        this.dial_code = dial_code;
        this.index = index;
    }

    /** A copy of the entry as listed (its group tag and group start are not copied). */
    public AreaCode copy() {
        return new AreaCode(code, countryName, alias, dial_code, index);
    }

    public String getCode() {
        return code;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAlias() {
        return alias;
    }

    public String getDial_code() {
        return dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
