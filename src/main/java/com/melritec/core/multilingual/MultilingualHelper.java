package com.melritec.core.multilingual;

/**
 * Whether content (news) may be shown translated into the app's language, as the server's
 * language config says.
 */
public final class MultilingualHelper {

    private static volatile boolean transferOpen;

    private MultilingualHelper() {
    }

    public static void setTransferOpen(boolean open) {
        transferOpen = open;
    }
}
