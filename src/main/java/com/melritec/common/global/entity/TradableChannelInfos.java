package com.melritec.common.global.entity;

import java.util.HashMap;

/** The account channels through which a security can be traded, by channel. */
public class TradableChannelInfos {
    public HashMap<String, TradableChannelInfo> channel_infos;

    /** The channels, as written to the request log. */
    public String toUploadLog() {
        return channel_infos == null ? "channels:none" : "channels:" + channel_infos.keySet();
    }
}
