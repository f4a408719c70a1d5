// Stand-in for the Qiyu customer-service SDK (com.qiyukf, not served by Maven Central): a chat message.
package com.qiyukf.nimlib.sdk.msg.model;

public interface IMMessage {
    String getContent();

    long getTime();
}
