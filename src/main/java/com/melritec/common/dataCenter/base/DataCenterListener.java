package com.melritec.common.dataCenter.base;

/**
 * Hears the data a data center hands out; isLocal tells data from the local cache from data just
 * received.
 */
public interface DataCenterListener<T> {
    void onData(T data, boolean isLocal);
}
