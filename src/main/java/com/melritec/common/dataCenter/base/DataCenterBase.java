package com.melritec.common.dataCenter.base;

/** Base of the data centers (wealth, funds) that tell listeners when their data changes. */
public abstract class DataCenterBase {

    /** Told when the center's data changes. */
    public interface DataChangeListener {
    }

    /** Told when the account the center follows changes. */
    public interface AccountListener {
    }
}
