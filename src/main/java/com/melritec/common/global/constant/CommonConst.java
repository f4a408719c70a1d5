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

        /** A configured link with the environment's host filled in ("{host}", or a path alone). */
        public static String replaceUrlPlaceHolder(String url) {
            String host = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl();
            return url.startsWith("/") ? host + url : url.replace("{host}", host);
        }

        public static String getOpenAccountUrl() {
            return h5("/account/open");
        }

        public static String getOpenAccountFormUrl() {
            return h5("/account/open/form");
        }

        public static String getOpenAccountEntryUrl() {
            return h5("/account/open/entry");
        }
    }

    /** The app's web pages, on the H5 host of the environment. */
    public static final class WebUrl {
        /** The banner page of a slot (follow, wealth ...). */
        public static final String BANNER_URL_FORMAT = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + "/banner/%s";

        private WebUrl() {
        }

        /** A route (path) as a full address on the H5 host; a full address as it is; "" for none. */
        public static String getFullUrl(String route) {
            if (route == null || route.isEmpty()) {
                return "";
            }
            if (route.startsWith("http://") || route.startsWith("https://")) {
                return route;
            }
            return com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + (route.startsWith("/") ? "" : "/") + route;
        }
    }
}
