package com.melritec.common.uiLib.dialog;

import java.io.Serializable;

/** An account shown in the account picker: its channel (broker) and account id. */
public class BasicAccountItem implements Serializable {
    private final String account_channel;
    private final String aaid;

    public BasicAccountItem(String accountChannel, String aaid) {
        this.account_channel = accountChannel;
        this.aaid = aaid;
    }

    public String getAccount_channel() {
        return account_channel == null ? "" : account_channel;
    }

    public String getAaid() {
        return aaid == null ? "" : aaid;
    }
}
