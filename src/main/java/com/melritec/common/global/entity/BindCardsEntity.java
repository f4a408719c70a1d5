/*
 * Wraps the account's bound cards as a list of nested BindCard records. Each record is a plain set
 * of string fields with one getter and one setter per field.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** The bank cards bound to the account. */
public class BindCardsEntity implements Serializable {

    /**
     * Null until set, and getList returns it as it is, so callers must check for null before
     * iterating.
     */
    private java.util.List<BindCard> list;

    public java.util.List<BindCard> getList() {
        return list;
    }

    public void setList(java.util.List<BindCard> list) {
        this.list = list;
    }

    /** One bound bank card: its id, the holder's name, id number and mobile, the card number. */
    public static class BindCard implements Serializable {
        private String card_id;
        private String name;
        private String cert_no;
        private String card_no;
        private String mobile;

        /**
         * Every field is a String, the card and id numbers included, so any leading zeros are kept
         * as given.
         */
        public String getCard_id() { return card_id; }
        public void setCard_id(String card_id) { this.card_id = card_id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCert_no() { return cert_no; }
        public void setCert_no(String cert_no) { this.cert_no = cert_no; }
        public String getCard_no() { return card_no; }
        public void setCard_no(String card_no) { this.card_no = card_no; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
    }
}
