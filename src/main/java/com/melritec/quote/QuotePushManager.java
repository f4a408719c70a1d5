package com.melritec.quote;

/** Quote pushes from the quote socket. */
public class QuotePushManager {

    /** One pushed quote packet. */
    public static class PushQuotePacket {
    }
}
