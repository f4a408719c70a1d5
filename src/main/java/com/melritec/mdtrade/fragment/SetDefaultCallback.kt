/*
 * Turns the view model's three-argument default-value callback into a no-argument one that fires
 * whatever success, data or message it receives.
 */
package com.melritec.mdtrade.fragment

import com.melritec.android.mdtrade.export.entity.OrderStockInfo

internal class SetDefaultCallback(
  private val onDefaultValueSetted: (() -> Unit)?
) : (Boolean, OrderStockInfo?, String?) -> Unit {
  override fun invoke(success: Boolean, data: OrderStockInfo?, message: String?) {
    onDefaultValueSetted?.invoke()
  }
}
