/*
 * Exposes the wealth data manager's fund holdings to other modules through the router at
 * /wealth/utService. subscribe and unsubscribe register listeners as watchers on that same manager
 * singleton.
 */
package com.melritec.wealth.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.router.service.UTService
import com.melritec.wealth.service.wealthdata.WealthDataManager

/** The fund (unit trust) holdings service (/wealth/utService): the portfolio's fund holds and their changes. */
@Route(path = "/wealth/utService")
class UTServiceImpl : UTService {
    /**
     * Nothing to set up, since all state lives in WealthDataManager.
     */
    override fun init(context: Context?) {
    }

    override fun subscribe(listener: DataCenterBase.DataChangeListener) {
        WealthDataManager.getInstance().addWatcher(listener)
    }

    override fun unsubscribe(listener: DataCenterBase.DataChangeListener) {
        WealthDataManager.getInstance().removeWatcher(listener)
    }

    override fun getWutHolds(): List<WUTHold> = WealthDataManager.getInstance().utHolds
}
