package com.melritec.android.mdtrade.export.entity

import android.os.Parcel
import android.os.Parcelable
import com.melritec.core.uitls.JsonUtils
import oa.OrderTradeEvent

/**
 * What to fill an order ticket with when it opens: the direction (order action, "1" buy / "2"
 * sell), and for a repeated order its type, price, submit price, quantity and session.
 */
class DealFillOriginData @JvmOverloads constructor(var direction: String? = null) : Parcelable {
    var dealType: String? = null
    var price: String? = null
    var submitPrice: String? = null
    var qty: String? = null
    var forceOnlyRth: String? = null

    // The fill travels in the option ticket's arguments (as JSON)
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(JsonUtils.toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealFillOriginData> {
            override fun createFromParcel(source: Parcel): DealFillOriginData? = JsonUtils.fromJson(source.readString(), DealFillOriginData::class.java)
            override fun newArray(size: Int): Array<DealFillOriginData?> = arrayOfNulls(size)
        }

        /** The ticket's fill from a repeat-order event. */
        @JvmStatic
        fun toDealFillOriginData(event: OrderTradeEvent): DealFillOriginData = DealFillOriginData(event.direction).apply {
            dealType = event.dealType
            price = event.inputPrice
            submitPrice = event.submittedPrice
            qty = event.inputQty
            forceOnlyRth = event.forceOnlyRth
        }
    }
}
