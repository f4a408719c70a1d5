package com.melritec.common.global.entity;

/**
 * Whether a security can be traded through one account channel.
 */
public class TradableChannelInfo {
    private Boolean is_va_restrict_region;

    public Boolean is_va_restrict_region() {
        return is_va_restrict_region;
    }
}
