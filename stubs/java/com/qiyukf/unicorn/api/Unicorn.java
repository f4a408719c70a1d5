// Stand-in for the Qiyu customer-service SDK (com.qiyukf, not served by Maven Central): no chat
// service here, so there is no cache to clear.
package com.qiyukf.unicorn.api;

public class Unicorn {
    public static void clearCache() {
    }
}
