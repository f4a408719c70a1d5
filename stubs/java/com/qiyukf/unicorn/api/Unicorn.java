// Stand-in for the Qiyu customer-service SDK (com.qiyukf, not served by Maven Central): no chat
// service here, so there is no cache to clear, the member is only kept and opening the service logs
// where it came from.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static volatile YSFUserInfo userInfo;

    /** The member later chats are held for (null: a visitor). */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void clearCache() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service opened: " + title + " from " + (source == null ? "" : source.sourceUrl));
    }

    /** The chat's latest message: none here (no chat service). */
    public static com.qiyukf.nimlib.sdk.msg.model.IMMessage queryLastMessage() {
        return null;
    }
}
