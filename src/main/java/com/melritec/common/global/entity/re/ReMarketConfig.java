package com.melritec.common.global.entity.re;

import java.io.Serializable;

/** The server's answer with the market config. */
public class ReMarketConfig implements Serializable {
    /** Whether the server holds another file than the one with the hash the app sent. */
    public boolean has_update;
    /** The hash of the server's file. */
    public String hash_code;
    /** The file itself, Base64, when has_update. */
    public String file_data;
}
