/*
 * Keeps one shared, nullable list of environment items and makes independent copies of such lists.
 * copyEnvList rebuilds each item as an EnvSnapshot whose primary and secondary configs hold fresh
 * ConcurrentHashMap copies of the original values, so editing a copy's values leaves the originals
 * untouched. The cache does no copying: setCachedList stores the given reference and getCachedList
 * returns that same reference.
 */
package com.melritec.common.manager

import com.melritec.common.env.EnvConfig
import com.melritec.common.env.EnvItem
import com.melritec.common.env.EnvSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object EnvListCache {
    private var cachedList: CopyOnWriteArrayList<EnvItem>? = null

    fun getCachedList(): CopyOnWriteArrayList<EnvItem>? = cachedList

    fun setCachedList(list: CopyOnWriteArrayList<EnvItem>?) {
        cachedList = list
    }

    fun copyEnvList(originalArray: CopyOnWriteArrayList<EnvItem>): CopyOnWriteArrayList<EnvItem> {
        val copiedArray = CopyOnWriteArrayList<EnvItem>()

        for (originalEnvItem in originalArray) {
            val fContent = originalEnvItem.getPrimaryConfig().getValues()
            val sContent = originalEnvItem.getSecondaryConfig().getValues()

            val fContentCopy = ConcurrentHashMap<String, String>(fContent.toMap())
            val sContentCopy = ConcurrentHashMap<String, String>(sContent.toMap())

            val fContentConfig = EnvConfig()
            fContentConfig.setValues(fContentCopy)

            val sContentConfig = EnvConfig()
            sContentConfig.setValues(sContentCopy)

            // Only the value maps are copied; the source is passed through unchanged, and the
            // snapshot reports an empty title and description.
            val snapshot = EnvSnapshot(fContentConfig, sContentConfig, originalEnvItem.getSource())

            copiedArray.add(snapshot)
        }

        return copiedArray
    }

    private class EnvSnapshot(
        first: EnvConfig,
        second: EnvConfig,
        source: EnvSource
    ) : EnvItem(source, first, second) {
        override fun getTitle(): String = ""
        override fun getDescription(): String = ""
    }
}
