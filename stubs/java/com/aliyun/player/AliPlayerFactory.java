// Stand-in for the Aliyun video player SDK (com.aliyun.player, not served by Maven Central): makes players.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context, String traceId) {
        return new AliPlayer();
    }
}
