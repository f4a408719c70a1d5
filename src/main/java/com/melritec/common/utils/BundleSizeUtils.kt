/*
 * Keeps oversized Activity saved state out of the outState Bundle by holding its serialized bytes
 * in an in-memory map, with only a lookup key left in the Bundle. saveInstanceState serializes
 * outState and, at 204800 bytes or more, clears it and stores the key. restoreInstanceState reads
 * that key, puts the cached bytes back into the same Bundle and drops the entry.
 * clearActivityState drops an activity's entry. Every public entry point returns early unless the
 * AppConfigManager flag read by isEnabled is set. describeBundle and collectChildren build a
 * per-key size tree that is used only for debug logs.
 */
package com.melritec.common.utils

import android.app.Activity
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.CrashReporter
import com.melritec.core.uitls.ActivityKeyUtils
import com.melritec.core.uitls.LogUtils

/**
 * 处理 Activity 的超大 savedInstanceState：
 * onSaveInstanceState 时序列化后超过 200kb 的 Bundle 暂存在 sKey2BundleMap 中，outState 只保留 key；
 * Activity 重建时根据 key 取回 Bundle 写回 savedInstanceState。
 */
object BundleSizeUtils {

    private const val TAG = "TooLargeTool"
    /**
     * Serialized saved state, keyed by the digest written under bundleMapUuidKey. The map lives
     * only in process memory, so after the process restarts a Bundle's key finds no bytes and
     * restoreFromCache leaves that Bundle holding just the key.
     */
    private val keyToBundleBytes = HashMap<String, ByteArray>()
    private const val bundleMapUuidKey = "bundle_map_uuid_key"

    /**
     * 计算Key-Value中meta data的大小
     *
     * @param source     待遍历的Bundle
     * @param deep 当前遍历的层级
     */
    @JvmStatic
    private fun collectChildren(source: Bundle, deep: Int): List<BundleNode> {
        // This copy lets finally put back every key that is removed from source below, and the
        // loop walks the copy's key set while keys are removed from source.
        val copyBundle = Bundle(source)
        val childList = mutableListOf<BundleNode>()
        try {
            // Each key is charged the drop in parcel size when it is removed. For example, 1000
            // bytes before and 700 after removing key a gives a 300-byte node, which includes a's
            // name and type overhead.
            var prevSize = measureBundleSize(copyBundle)
            copyBundle.keySet().forEach { key ->
                val value: Any? = try {
                    source.get(key)
                } catch (e: BadParcelableException) {
                    e.printStackTrace()
                    LogUtils.log(TAG, "calculateChildrenSize error: ${e.message} try use get(key) to getValue")
                    try {
                        // Second attempt to read a value whose generic get failed to unparcel. If
                        // this also fails, the node's value string is empty.
                        source.getParcelable<Parcelable>(key)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.log(TAG, "calculateChildrenSize error: ${e.message} try use getParcelable(key) to getValue")
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.log(TAG, "calculateChildrenSize error: ${e.message}")
                    null
                }
                val valueStr = if (value != null) {
                    if (value is Bundle && !value.isEmpty) {
                        "Bundle@" + Integer.toHexString(value.hashCode())
                    } else {
                        value.toString()
                    }
                } else {
                    ""
                }
                // A non-empty nested Bundle is measured recursively one level deeper. Its bytes
                // are already included in this key's own drop.
                val children = if (value is Bundle && !value.isEmpty) {
                    collectChildren(value, deep + 1)
                } else {
                    emptyList()
                }
                source.remove(key)
                val newSize = measureBundleSize(source)
                val size = (prevSize - newSize)
                prevSize = newSize
                childList.add(BundleNode(key, valueStr, size, deep, children))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.log(TAG, "calculateChildrenSize error: ${e.message}")
        } finally {
            // Restores the removed keys on both normal exit and failure, so measuring leaves the
            // caller's Bundle with its keys.
            source.putAll(copyBundle)
        }
        return childList
    }

    @JvmStatic
    fun Bundle.describeBundle(): BundleNode {
        // a customize size describe for the bundle which contains the key and their meta data
        val bundleSize = measureBundleSize(this)
        // The root node carries the whole parcel size at depth 0, and its children start at depth
        // 1.
        val childrenSize = collectChildren(this, 1)
        return BundleNode(
            "Bundle" + "@" + Integer.toHexString(hashCode()),
            "",
            bundleSize,
            0,
            childrenSize
        )
    }

    @JvmStatic
    private fun measureBundleSize(bundle: Bundle): Int {
        var total = 0
        val parcel = Parcel.obtain()
        try {
            // Returns 0 if writing fails, so a Bundle that cannot be parcelled measures as empty.
            parcel.writeBundle(bundle)
            total = parcel.dataSize()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            parcel.recycle()
        }
        return total
    }

    @JvmStatic
    private fun deserializeBundle(data: ByteArray): Bundle {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(data, 0, data.size)
            // unmarshall leaves the position at the end of the data, so it must be rewound before
            // the Bundle is read.
            parcel.setDataPosition(0)
            return parcel.readBundle(BundleSizeUtils::class.java.classLoader)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.reportError("deserializeBundle", "BundleUtils", e)
        } finally {
            parcel.recycle()
        }
        // Reached only after a failure was reported. The caller then receives an empty Bundle
        // instead of its saved state.
        return Bundle()
    }

    @JvmStatic
    private fun serializeBundle(bundle: Bundle): ByteArray {
        val parcel = Parcel.obtain()
        try {
            bundle.writeToParcel(parcel, 0)
            // On failure the empty array returned below measures 0 bytes, so saveBundleIfLarge
            // treats the Bundle as small and leaves it intact.
            return parcel.marshall()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.reportError("serializeBundle", "BundleUtils", e)
        } finally {
            parcel.recycle()
        }
        return ByteArray(0)
    }

    @JvmStatic
    fun buildStringOfKb(sizeKb:Int): String {
        // Returns sizeKb × 1024 characters; for example, 2 gives 2048 'A's.
        return "A".repeat(sizeKb * 1024)
    }

    @JvmStatic
    private fun getSizeThresholdKb(): Int {
        return if (AppConfigManager.getInstance().isLargeMaxBundleSize) 460 else 300
    }

    private fun isEnabled(): Boolean {
        return AppConfigManager.getInstance().isActivitySaveStateDisabled
    }

    private fun isActivityEligible(activity: Activity): Boolean {
        return true
    }

    private fun logAccumulatedSize() {
        var total = 0
        // Adds up the byte lengths of all cached entries for every activity; for example, 300000
        // and 250000 bytes log about 537.1 kb.
        for ((_, b) in keyToBundleBytes) total += b.size
        val kb = total / 1024.0
        LogUtils.log(TAG, "saveInstanceState sKey2BundleMap accumulative size is [${kb} kb].")
    }

    @JvmStatic
    fun printBundleSize(name: String, bundle: Bundle?) {
        LogUtils.log(TAG, "$name printlnBundleSize write ${bundle?.describeBundle()}")
    }

    /**
     * 移除该 Activity 暂存的 Bundle
     */
    @JvmStatic
    fun clearActivityState(activity: Activity, savedInstanceState: Bundle?) {
        if (!isEnabled() || !isActivityEligible(activity)) return
        // The entry is found by digesting activity.toString(), the same input that
        // saveInstanceState digests.
        removeSavedState(activity.toString(), savedInstanceState)
        if (DebugUtil.isDebug()) {
            logAccumulatedSize()
        }
    }

    @JvmStatic
    private fun removeSavedState(which: String, savedInstanceState: Bundle?) {
        val uuid = ActivityKeyUtils.digest(which)
        keyToBundleBytes.remove(uuid)
    }

    @JvmStatic
    private fun restoreFromCache(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // The key is present only when saveBundleIfLarge replaced this Bundle's contents.
            val uuid = it.getString(bundleMapUuidKey)
            if (uuid != null) {
                keyToBundleBytes[uuid]?.let { bytes ->
                    it.clear()
                    it.putAll(deserializeBundle(bytes))
                    // Each entry is restored once; a second restore with the same key finds
                    // nothing and changes nothing.
                    keyToBundleBytes.remove(uuid)
                }
            }
        }
    }

    /**
     * 根据 savedInstanceState 中的 key 把暂存的 Bundle 写回 savedInstanceState
     */
    @JvmStatic
    fun restoreInstanceState(activity: Activity, savedInstanceState: Bundle?) {
        if (!isEnabled() || !isActivityEligible(activity)) return
        val which = activity.toString()
        if (savedInstanceState != null) {
            LogUtils.log(TAG, "$which restoreInstanceState")
        }
        restoreSavedBundle(which, savedInstanceState)
        if (DebugUtil.isDebug() && savedInstanceState != null) {
            LogUtils.log(
                TAG,
                "$which onActivityPreCreated write ${savedInstanceState.describeBundle()}"
            )
            logAccumulatedSize()
        }
    }

    @JvmStatic
    private fun restoreSavedBundle(which: String = "", savedInstanceState: Bundle?) {
        restoreFromCache(savedInstanceState)
    }

    @JvmStatic
    private fun saveBundleIfLarge(which: String = "", savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val oldBytes = serializeBundle(it)
            val uuid = ActivityKeyUtils.digest(which)
            // 204800 bytes is 200 × 1024. For example, 250000 bytes are cached and the Bundle is
            // emptied, while 100000 bytes stay in the Bundle.
            if (oldBytes.size >= 204800) {
                // All keys in outState are dropped, so from here on outState carries nothing but
                // the lookup key.
                it.clear()
                it.putString(bundleMapUuidKey, uuid)
                keyToBundleBytes[uuid] = oldBytes
            } else if (keyToBundleBytes.containsKey(uuid)) {
                // A small save drops any earlier large entry for the same activity so that stale
                // bytes are not kept.
                keyToBundleBytes.remove(uuid)
            }
        }
    }

    @JvmStatic
    fun saveInstanceState(activity: Activity, outState: Bundle?) {
        if (!isEnabled() || !isActivityEligible(activity)) return
        val which = activity.toString()
        if (DebugUtil.isDebug()) {
            LogUtils.log(
                TAG,
                "$which saveInstanceState before write ${outState?.describeBundle()}"
            )
        }
        saveBundle(which, outState)
        if (DebugUtil.isDebug() && outState != null) {
            logAccumulatedSize()
        }
    }

    @JvmStatic
    private fun saveBundle(which: String = "", outState: Bundle?) {
        saveBundleIfLarge(which, outState)
    }


}
