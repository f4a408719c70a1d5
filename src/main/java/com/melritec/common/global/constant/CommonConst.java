package com.melritec.common.global.constant;

/**
 * Constants shared by the app's parts.
 */
public final class CommonConst {

    private CommonConst() {
    }

    /** The account channel of the app's own securities accounts (any other channel is a tenant). */
    public static final String DEFAULT_ACCOUNT_CHANNEL = "lb";
}
