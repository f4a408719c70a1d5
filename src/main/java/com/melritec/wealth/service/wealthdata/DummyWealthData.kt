/*
 * Implements PortfolioDataEngine with no behavior: every watcher and lifecycle override returns at
 * once, so watchers are never stored or called. Only getDataSourceName and isAvailable return
 * values, "Dummy" and true.
 */
package com.melritec.wealth.service.wealthdata

import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.wealth.service.wealthdata.engine.PortfolioDataEngine

// Dummy implementation as a placeholder
class DummyWealthData : PortfolioDataEngine() {

    override fun addAccountWatcher(watcher: DataCenterBase.DataChangeListener) {
    }

    override fun addDataWatcher(watcher: DataCenterBase.DataChangeListener) {
    }

    override fun removeAccountWatcher(watcher: DataCenterBase.DataChangeListener) {
    }

    override fun removeDataWatcher(watcher: DataCenterBase.DataChangeListener) {
    }

    override fun pause() {
    }

    override fun release() {
    }

    override fun start() {
    }

    override fun setEnabled(enable: Boolean) {
    }

    override fun stop() {
    }

    override fun refresh() {
    }

    override fun clear() {
    }

    override fun getDataSourceName(): String {
        return "Dummy"
    }

    /**
     * Reports available even though the engine holds no data.
     */
    override fun isAvailable(): Boolean {
        return true
    }
}
