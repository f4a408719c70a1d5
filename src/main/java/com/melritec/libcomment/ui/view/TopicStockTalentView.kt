/*
 * Shows one ranked security as a single line of text and opens its detail page on tap. Each setter
 * only stores its prop; afterPropsSet then builds the text and the click handler, so it must run
 * after the setters.
 */
package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine
import com.melritec.android.mdcomment.export.entity.TopicStockSecurity
import com.melritec.common.router.RouteTable

/** A security members talk about: its rank and name; a tap opens its discussion page. */
class TopicStockTalentView(context: Context) : AppCompatTextView(context) {
    private var item: TopicStockSecurity? = null
    private var position: Int? = null
    private var targetType: String? = null
    private var firstKlineTimestamp: String? = null
    private var priceLineData: TopicStockPriceLine? = null

    fun setItem(item: TopicStockSecurity?) { this.item = item }

    fun setPosition(position: Int?) { this.position = position }

    fun setTargetType(targetType: String?) { this.targetType = targetType }

    fun setFirstKlineTimestamp(timestamp: String?) { firstKlineTimestamp = timestamp }

    fun setPriceLineData(data: TopicStockPriceLine?) { priceLineData = data }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        // Position is zero-based and shown one higher, e.g. position 2 and name "ABC" give "3.
        // ABC"; a null part is dropped, so a null position shows just the name.
        text = listOfNotNull(position?.let { "${it + 1}." }, item?.name).joinToString(" ")
        // The listener reads item when tapped, not when set, so a later setItem changes what the
        // tap opens; with no counter_id the tap does nothing.
        setOnClickListener { item?.counter_id?.let {
            RouteTable.instance.showTopicStockDetailSimple(item?.name, targetType, it, it).navigate()
        } }
    }
}
