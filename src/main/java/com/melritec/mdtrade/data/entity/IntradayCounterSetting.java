package com.melritec.mdtrade.data.entity;

/**
 * The day-trade settings of one counter (or, with no counter id, the normal settings every counter
 * starts from): whether the panel is on, and how each side and the clear-position button trade.
 */
public class IntradayCounterSetting {
    public String counter_id;
    public boolean enabled;
    public IntradayDirectionSetting buySetting = new IntradayDirectionSetting();
    public IntradayDirectionSetting sellSetting = new IntradayDirectionSetting();
    public IntradayDirectionSetting clearSetting = new IntradayDirectionSetting();
}
