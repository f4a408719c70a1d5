// Stand-in for the Qiyu customer-service SDK (com.qiyukf, not served by Maven Central): the member the
// chat is held for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
}
