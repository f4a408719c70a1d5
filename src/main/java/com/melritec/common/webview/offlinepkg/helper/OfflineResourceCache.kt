/*
 * Serves offline resource files as input streams, holding their bytes in a MemoryCache keyed by
 * file path. openFileStream always reads the file from disk and stores the bytes in the cache. If
 * that read fails, it falls back to opening the file directly. openMemoryCacheStream only looks in
 * the cache and returns null when the path is not there.
 */
package com.melritec.common.webview.offlinepkg.helper

import com.melritec.common.utils.UrlUtils
import com.melritec.common.webview.cache.MemoryCache
import com.melritec.common.webview.cache.WebCache
import com.melritec.core.uitls.LogUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

internal class OfflineResourceCache {

    // 20 MB
    private val memoryCache = MemoryCache(20971520)

    private fun isOwnDomainUrl(url: String): Boolean {
        val host = UrlUtils.getHost(url)
        // Matches when the host begins with any of these three strings.
        val domains = arrayOf(".exampleapp", ".example", ".exampletrade")
        for (domain in domains) {
            if (host!!.startsWith(domain)) return true
        }
        return false
    }

    private fun loadFileToCache(filePath: String?): WebCache.Entry? {
        if (filePath == null) return null
        var input: FileInputStream? = null
        try {
            val file = File(filePath)
            input = FileInputStream(file)
            // The buffer is sized to the whole file, and one read must fill it. If the read
            // returns fewer bytes than the file length, the result is null and nothing is cached.
            val buffer = ByteArray(file.length().toInt())
            return if (input.read(buffer).toLong() == file.length()) {
                WebCache.Entry().also { entry ->
                    entry.data = buffer
                    // For example, a 1,000-byte file read in full is stored under its path, and
                    // later openMemoryCacheStream calls can serve it.
                    memoryCache.put(filePath, entry)
                }
            } else {
                null
            }
        } catch (_: IOException) {
            return null
        } finally {
            try {
                // The stream is closed on every path, including an early return, and a failure to
                // close is ignored.
                input?.close()
            } catch (_: IOException) {
            }
        }
    }

    fun clearCache() {
        memoryCache.clear()
    }

    fun openFileStream(filePath: String?): InputStream? {
        val entry = loadFileToCache(filePath)
        // A cached entry is served from a fresh byte stream, so each caller gets its own read
        // position.
        return if (entry?.data != null) {
            ByteArrayInputStream(entry.data)
        } else {
            try {
                // Used when loading returned null (a missing file, an IO error or a short read).
                // Any exception from opening the file gives null.
                FileInputStream(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun openMemoryCacheStream(filePath: String?): InputStream? {
        // Does not touch the disk. A miss or an entry without data returns null.
        val entry = memoryCache.get(filePath)
        LogUtils.log("WebResourceManager", if (entry == null) "没有memory缓存" else "有memory缓存")
        return if (entry?.data != null) {
            ByteArrayInputStream(entry.data)
        } else {
            null
        }
    }
}
