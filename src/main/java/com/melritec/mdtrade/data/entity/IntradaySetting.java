package com.melritec.mdtrade.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * All day-trade settings: the switches, the normal settings and the settings of single counters.
 */
public class IntradaySetting {
    /** 1: tickets open in day-trade mode */
    public int mode_default;
    /** confirm each day-trade order */
    public boolean double_check = true;
    /** lock the panel after a while without use */
    public boolean auto_lock = true;
    public IntradayCounterSetting normal_setting;
    public List<IntradayCounterSetting> counter_settings = new ArrayList<>();
}
