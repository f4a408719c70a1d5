/*
 * Caches one list of securities as numbered byte chunks plus a stored chunk count, and reassembles
 * the list later. A writer calls saveFields for each index and saveCount with the total. fetch
 * reads the count, parses each stored chunk as a GetStocksFieldsResponse and joins their
 * securities lists in index order.
 */
package com.melritec.common.quoteCenter

import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.core.cache.CacheStore
import kotlinx.coroutines.GlobalScope
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse

/**
 * 股票字段缓存类
 */
object SecurityFieldCache {

    const val FIELD_KEY_PREFIX = "cache_stock_securities_field_"

    const val FIELD_COUNT_KEY = "cache_stock_securities_field_count"


    fun fetch(call : (securities: ArrayList<GetStocksFieldsResponse.Security>) -> Unit) {
        // A missing count is treated as zero.
        val size = CacheStore.getString(FIELD_COUNT_KEY)?.toSafeInt() ?: 0
        if (size == 0){
            // With nothing cached the callback runs at once on the calling thread, with an empty
            // list.
            call(arrayListOf())
            return
        }
        val securities = arrayListOf<GetStocksFieldsResponse.Security>()
        // 在协程中逐段读取缓存的字段数据
        CoroutineUtils.launchTask(GlobalScope) {
            for (index in 0 until size) {
                // A chunk that is absent is skipped, so a count of 3 with only chunk 1 stored
                // yields that chunk's securities alone.
                val bytes = CacheStore.getBytes(FIELD_KEY_PREFIX + index) ?: continue
                securities.addAll(GetStocksFieldsResponse.parseFrom(bytes).securitiesList)
            }
            call(securities)
        }
    }


    fun saveCount(count: Int) {
        CacheStore.putString(FIELD_COUNT_KEY, count.toString())
    }

    fun saveFields(index: Int, byteArray: ByteArray?){
        // Null or empty chunks are not stored, so fetch later skips that index.
        if(byteArray == null || byteArray.isEmpty()) return
        CacheStore.saveBytes(FIELD_KEY_PREFIX + index, byteArray)
    }

}
