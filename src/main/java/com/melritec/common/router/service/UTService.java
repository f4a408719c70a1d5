/*
 * An ARouter provider of WUTHold holdings, read with getWutHolds; a DataChangeListener is
 * subscribed with subscribe and taken off with unsubscribe.
 */
package com.melritec.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.dataCenter.base.DataCenterBase;
import com.melritec.common.global.entity.WUTHold;

import java.util.List;

public interface UTService extends IProvider {

    void subscribe(DataCenterBase.DataChangeListener listener);

    List<WUTHold> getWutHolds();

    void unsubscribe(DataCenterBase.DataChangeListener listener);
}
