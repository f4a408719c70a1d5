/*
 * An ARouter provider that fetches, updates and saves stock groups; each call answers through a
 * GroupCallback, whose onSuccess and onFail both hand over an untyped Object that the caller casts
 * to use.
 */
package com.melritec.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.StockListInfo;

public interface StockGroupService extends IProvider {

    public void fetchStockGroup(String accountId, GroupCallback callback);

    public void updateStockGroup(String key, boolean isFollow, StockGroupService.GroupCallback callback);

    void saveStockList(int type, String counterIds, StockListInfo stockListInfos,
        GroupCallback callback);

    interface GroupCallback {

        public void onSuccess(Object content);

        public void onFail(Object content);
    }

}
