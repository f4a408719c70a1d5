/*
 * Carries five flags that say where an order was placed from, so they can be passed through an
 * Android Parcel; writeToParcel packs them into one boolean array and CREATOR unpacks that array
 * in the same order.
 */
package com.melritec.mdtrade.data.entity

import android.os.Parcel
import android.os.Parcelable

/** Where an order was placed from (intraday page, a closing order, stock detail, options chain, live room). */
class OrderPageHelperBean(
    val isIntraday: Boolean = false,
    val isClose: Boolean = false,
    val isStockDetail: Boolean = false,
    val isOptionsChain: Boolean = false,
    val isLiveTrading: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBooleanArray(booleanArrayOf(isIntraday, isClose, isStockDetail, isOptionsChain, isLiveTrading))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPageHelperBean> {
        override fun createFromParcel(source: Parcel): OrderPageHelperBean {
            // Reads into a five-slot array, so the order here must match writeToParcel: index 0 is
            // isIntraday and index 4 is isLiveTrading.
            val b = BooleanArray(5).also { source.readBooleanArray(it) }
            return OrderPageHelperBean(b[0], b[1], b[2], b[3], b[4])
        }

        override fun newArray(size: Int): Array<OrderPageHelperBean?> = arrayOfNulls(size)
    }
}
