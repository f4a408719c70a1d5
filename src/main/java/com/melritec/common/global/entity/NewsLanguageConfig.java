package com.melritec.common.global.entity;

import java.io.Serializable;

/** The languages of news. */
public class NewsLanguageConfig implements Serializable {
    public boolean transfer_open;

    /** Whether news may be shown translated into the app's language. */
    public boolean isTransferOpen() {
        return transfer_open;
    }
}
