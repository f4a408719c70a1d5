package com.melritec.common.global.constant;

/**
 * Constants shared by the app's parts.
 */
public final class CommonConst {

    private CommonConst() {
    }

    /** The account channel of the app's own securities accounts (any other channel is a tenant). */
    public static final String DEFAULT_ACCOUNT_CHANNEL = "lb";

    /** The account's web pages (open-account flow), on the H5 host of the environment. */
    public static final class AccountRoutes {
        public static final String OPEN_ACCOUNT_GUIDE_URL = "/account/open/guide";
        public static final String OPEN_ACCOUNT_RISK_URL = "/account/open/risk";
        public static final String OPEN_ACCOUNT_AGREEMENT_URL = "/account/open/agreement";
        public static final String OPEN_ACCOUNT_RESULT_URL = "/account/open/result";

        private AccountRoutes() {
        }

        private static String h5(String path) {
            return com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + path;
        }

        public static String getOpenAccountUrl() {
            return h5("/account/open");
        }

        public static String getOpenAccountFormUrl() {
            return h5("/account/open/form");
        }

        /** The face check page; inBrowser: the variant opened outside the app. */
        public static String getFaceCheckUrl(boolean inBrowser) {
            return h5(inBrowser ? "/account/face-check?browser=1" : "/account/face-check");
        }

        public static String getOpenAccountEntryUrl() {
            return h5("/account/open/entry");
        }
    }
}
