/*
 * Declares an ARouter provider configured through an OptionStrategyBuilder lambda and attached to
 * or detached from a nullable LifecycleOwner.
 */
package com.melritec.android.mdmarket.export.router

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
import optionstrategy.OptionStrategyBuilder

interface OptionStrategyCoreService: IProvider {

    fun configure(build:(OptionStrategyBuilder)->Unit)
    fun attachLifecycle(lifecycleOwner:LifecycleOwner?)

    fun detachLifecycle(lifecycleOwner:LifecycleOwner?)
}
