package com.melritec.common.dataCenter.base;

/** Base of the data centers (wealth, funds) that tell listeners when their data changes. */
public abstract class DataCenterBase {

    /** Told when the center's data changes; meta is true when the whole view was replaced. */
    public interface DataChangeListener {
        void onDataUpdate(boolean meta);
    }

    /** Told when the account the center follows changes. */
    public interface AccountListener {
    }
}
