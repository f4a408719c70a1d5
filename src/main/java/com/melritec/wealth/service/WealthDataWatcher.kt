package com.melritec.wealth.service

import com.melritec.common.dataCenter.base.DataCenterBase

/** A watcher of a portfolio data source's data: told when the data changes. */
fun interface WealthDataWatcher : DataCenterBase.DataChangeListener
