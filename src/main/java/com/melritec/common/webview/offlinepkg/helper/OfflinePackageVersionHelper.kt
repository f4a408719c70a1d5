/*
 * Keeps one record per app_id of the offline packages that are installed. The list is held in
 * memory and mirrored as JSON under a single CacheStore key. The list is loaded from the store
 * lazily and only while it is empty. addPackage and removePackage change the list and rewrite the
 * whole JSON. hasNewerVersion compares a remote package's version against the stored record for
 * its app_id.
 */
package com.melritec.common.webview.offlinepkg.helper

import com.google.gson.reflect.TypeToken
import com.melritec.common.kotlin.extends_.toLongSafely
import com.melritec.common.webview.offlinepkg.OfflinePackage
import com.melritec.core.cache.CacheStore
import com.melritec.core.uitls.FileUtils
import com.melritec.core.uitls.JsonUtils
import java.io.File

object OfflinePackageVersionHelper {

    private const val CACHE_KEY = "cache_offline_package"

    private val cachedPackages = ArrayList<OfflinePackage>()

    private fun checkAndLoadLocalCache() {
        // Reloads only while the list is empty, so an empty list causes the store to be read again
        // on each call. A null parse result leaves the list empty.
        if (cachedPackages.isEmpty()) {
            (JsonUtils.fromJson(
                CacheStore.getString(CACHE_KEY),
                object : TypeToken<List<OfflinePackage>>() {}.type
            ) as List<OfflinePackage>?)?.let {
                cachedPackages.addAll(it)
            }
        }
    }

    // Dot-separated segments are compared numerically; a missing segment counts as 0
    private fun compareVersions(version1: String, version2: String): Int {
        // For example, "1.2" against "1.10.0" compares 1 with 1, then 2 with 10, and returns -1.
        // "1.0" against "1" returns 0.
        val v1Parts = version1.split(".")
        val v2Parts = version2.split(".")
        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        for (i in 0 until maxLength) {
            val v1Part = if (i < v1Parts.size) v1Parts[i].toLongSafely() else 0L
            val v2Part = if (i < v2Parts.size) v2Parts[i].toLongSafely() else 0L

            if (v1Part < v2Part) return -1
            if (v1Part > v2Part) return 1
        }
        return 0
    }

    @Synchronized
    fun clearCache() {
        CacheStore.remove(CACHE_KEY)
        cachedPackages.clear()
    }

    fun getCachedPackages(): List<OfflinePackage> {
        checkAndLoadLocalCache()
        // Returns the internal list itself, not a copy, without taking the lock.
        return cachedPackages
    }

    @Synchronized
    fun hasNewerVersion(offlinePackage: OfflinePackage): Boolean {
        checkAndLoadLocalCache()
        val localItem = cachedPackages.firstOrNull { it.app_id == offlinePackage.app_id }
        val remoteVersion = offlinePackage.version.orEmpty()
        val localVersion = localItem?.version.orEmpty()
        // For example, a remote "2.1" against a stored "2.0.9" differs at the second segment (1 >
        // 0), so the result is true.
        return compareVersions(remoteVersion, localVersion) > 0
    }

    @Synchronized
    fun removePackage(offlinePackage: OfflinePackage) {
        cachedPackages.removeAll { it.app_id == offlinePackage.app_id }
        CacheStore.putString(CACHE_KEY, JsonUtils.toJson(cachedPackages))
        // Also deletes the package's directory on disk, in addition to removing its record.
        offlinePackage.saveDir?.let { FileUtils.deleteDir(File(it), true) }
    }

    @Synchronized
    fun addPackage(offlinePackage: OfflinePackage) {
        // Packages without an app_id are never recorded. Adding an app_id that is already present
        // replaces the old entry, so the added package becomes the newest one for it.
        if (offlinePackage.app_id.isNullOrEmpty()) return
        cachedPackages.removeAll { it.app_id == offlinePackage.app_id }
        cachedPackages.add(offlinePackage)
        CacheStore.putString(CACHE_KEY, JsonUtils.toJson(cachedPackages))
    }
}
