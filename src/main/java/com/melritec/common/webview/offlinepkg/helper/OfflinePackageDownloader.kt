/*
 * Installs a list of offline web packages one at a time. For each package it first copies the
 * bundled asset from "web/" into the package's saveDir, unzipping it there when needed. Only when
 * that fails does it download from the package URL into a temp file, check the MD5 and rename it
 * into place. Nested callback classes chain these steps, and DownloadQueueCallback advances
 * queueIndex, records each success in OfflinePackageVersionHelper, and hands the cached set to
 * PackageVerifier after the last item. downloadingUrls and unzippingPaths block a second start of
 * the same URL or zip, and queueRunning blocks a second startQueue. Unzips run on
 * ThreadUtils.EXECUTOR, so later queue steps can continue on that thread.
 */
package com.melritec.common.webview.offlinepkg.helper

import callback.DownloadCallback
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.AssetUtils
import com.melritec.common.webview.offlinepkg.OfflinePackage
import com.melritec.common.webview.offlinepkg.OfflinePkgManager
import com.melritec.common.webview.offlinepkg.PackageVerifier
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.NetworkManager
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.FileUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.ZipUtils
import java.io.File

internal class OfflinePackageDownloader {

    /**
     * Holds the URLs currently being downloaded. An entry is removed in both download callbacks,
     * so the same URL can be fetched again later.
     */
    private val downloadingUrls = HashSet<String>()
    /**
     * Holds the zip paths being extracted. doUnzip removes the path before notifying its listener,
     * so a retry started from that listener can extract the same path again.
     */
    private val unzippingPaths = HashSet<String>()
    /**
     * Holds the position in the list of the package being processed. Only DownloadQueueCallback
     * advances it.
     */
    private var queueIndex = 0
    private var queueRunning = false

    private fun removeZipSuffix(fileName: String): String {
        // Removes every ".zip" in the name, not just a trailing one, so "shop.zip" becomes "shop".
        // The result is used as a tracking label.
        return fileName.replace(".zip", "")
    }

    private fun copyPackageFiles(webOfflinePackage: OfflinePackage, resultListener: PackageResultListener) {
        val saveDir = webOfflinePackage.saveDir
        if (saveDir.isNullOrEmpty()) {
            resultListener.onFail("目标目录为空")
            return
        }

        val fileName = webOfflinePackage.fileName
        val needUnzip = webOfflinePackage.isNeedUnzip
        // Asset paths are relative to the assets root, so a fileName of "a.zip" reads "web/a.zip"
        // and writes "<saveDir>/a.zip".
        val basePath = "web" + File.separator + fileName
        val targetPath = saveDir + File.separator + fileName

        if (!AssetUtils.hasAsset("web", fileName)) {
            resultListener.onFail("本地文件不存在")
            return
        }

        // Wipes the whole extraction directory before copying, so files left from an older version
        // are not mixed with the new extraction.
        if (needUnzip) {
            FileUtils.delete(File(saveDir))
        }

        val copySuccessful = AssetUtils.copyAsset(basePath, targetPath)
        val copiedFile = File(targetPath)

        // Both the copy result and the file's presence on disk must be true before the copy counts
        // as done.
        if (!copySuccessful || !copiedFile.exists()) {
            resultListener.onFail("copy失败")
            return
        }

        if (needUnzip) {
            // The zip sits inside saveDir and is extracted into that same directory.
            unzipPackage(targetPath, saveDir, UnzipFinishCallback(resultListener, this, webOfflinePackage, saveDir))
        } else {
            resultListener.onSuccess()
        }
    }

    private fun unzipPackage(zipFilePath: String, outPath: String, unZipExecuteFinishListener: UnzipFinishListener) {
        // A second request for a zip that is still being extracted fails at once instead of
        // waiting for the first one.
        if (unzippingPaths.contains(zipFilePath)) {
            unZipExecuteFinishListener.onFail()
            return
        }
        // The path is marked before the task is submitted, so a call made before the worker starts
        // is still rejected.
        unzippingPaths.add(zipFilePath)
        ThreadUtils.EXECUTOR.submit { doUnzip(zipFilePath, outPath, unZipExecuteFinishListener) }
    }

    private fun doUnzip(zipFilePath: String, outPath: String, listener: UnzipFinishListener) {
        try {
            ZipUtils.unzip(zipFilePath, outPath)
            LogUtils.log("WebResourceManager", "解压成功$zipFilePath")
            unzippingPaths.remove(zipFilePath)
            listener.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed extraction removes the whole output directory, so no partly unzipped
            // package is left behind.
            FileUtils.delete(File(outPath))
            LogUtils.log("WebResourceManager", "解压失败$zipFilePath" + "errormessge" + e.message)
            unzippingPaths.remove(zipFilePath)
            listener.onFail()
        }
    }

    // Tries the bundled package first and falls back to downloading it
    private fun startPackageCheck(webOfflinePackage: OfflinePackage, executeFinishListener: ExecuteFinishListener) {
        // Only zip packages are tracked, and they are tracked under their name without the ".zip".
        if (webOfflinePackage.fileName.contains(".zip")) {
            LbTrackerManager.trackEvent("18", removeZipSuffix(webOfflinePackage.fileName), "1")
        }
        LogUtils.log("WebResourceManager", "-------------------------------------------")
        copyPackageFiles(webOfflinePackage, PackageFallbackCallback(executeFinishListener, this, webOfflinePackage))
    }

    private fun downloadPackage(webOfflinePackage: OfflinePackage, executeFinishListener: ExecuteFinishListener) {
        val url = webOfflinePackage.value
        val saveDir = webOfflinePackage.saveDir
        val appId = webOfflinePackage.app_id

        // A missing directory or URL ends this package as failed, and the queue moves on to the
        // next one.
        if (saveDir.isNullOrEmpty() || url.isNullOrEmpty()) {
            executeFinishListener.onFinished(false)
            return
        }

        val fileName = webOfflinePackage.fileName
        val needUnzip = webOfflinePackage.isNeedUnzip
        if (downloadingUrls.contains(url)) {
            executeFinishListener.onFinished(false)
            return
        }

        // With isForce the old contents are removed before downloading. Without it they are
        // removed only after a successful download (see below), so the old files stay usable if
        // the download fails.
        if (needUnzip && webOfflinePackage.isForce) {
            FileUtils.delete(File(saveDir))
        }

        downloadingUrls.add(url)
        LogUtils.log("WebResourceManager", "开始下载$url")

        val targetPath = saveDir + File.separator + fileName
        // The download goes to a temp name based on the current time. The real file name appears
        // only after the rename, so a partial download never takes the target name.
        val tmpPath = saveDir + File.separator + System.currentTimeMillis() + ".tmp"

        NetworkManager.instance.download(url, tmpPath, false, object : DownloadCallback<File> {
            override fun onReqSuccess(result: File) {
                LogUtils.log("WebResourceManager", "下载成功")
                downloadingUrls.remove(url)
                // The MD5 is checked only for packages that have an app_id. A mismatch deletes the
                // downloaded file and reports failure.
                if (!appId.isNullOrEmpty() && !PackageVerifier.verifyMd5(result, webOfflinePackage.md5sum)) {
                    FileUtils.delete(result)
                    executeFinishListener.onFinished(false)
                    return
                }

                val targetFile = File(targetPath)
                val renameSucceeded = result.renameTo(targetFile)
                if (!renameSucceeded) {
                    FileUtils.delete(result)
                    executeFinishListener.onFinished(false)
                    return
                }

                if (needUnzip && !webOfflinePackage.isForce) {
                    // keep only the freshly downloaded file in the directory
                    FileUtils.deleteDirExcept(File(saveDir), targetFile)
                }
                // renameSucceeded is always true at this point, because a failed rename has
                // already returned above.
                if (needUnzip && renameSucceeded) {
                    unzipPackage(targetPath, saveDir, DownloadUnzipCallback(executeFinishListener, this@OfflinePackageDownloader, webOfflinePackage, saveDir))
                } else {
                    executeFinishListener.onFinished(true)
                }
                // Tracks the stripped zip name, or the URL when the file is not a zip.
                LbTrackerManager.trackEventWithSource("19", if (webOfflinePackage.fileName.contains(".zip")) removeZipSuffix(webOfflinePackage.fileName) else url, "1", "网络")
            }

            override fun onReqFailed(code: Int, message: String) {
                downloadingUrls.remove(url)
                // Deletes the partial temp file so failed attempts do not pile up in saveDir.
                FileUtils.delete(File(tmpPath))
                LogUtils.log("WebResourceManager", "下载失败$url")
                executeFinishListener.onFinished(false)
                LbTrackerManager.trackEventWithSource("19", if (webOfflinePackage.fileName.contains(".zip")) removeZipSuffix(webOfflinePackage.fileName) else url, "0", "网络")
            }

            override fun onProgress(completeBytes: Long, totalBytes: Long, hasFinished: Boolean) {}
        })
    }

    fun startQueue(webOfflinePackageList: List<OfflinePackage>) {
        // An empty list, or a call made while a queue is running, is ignored. The new list is not
        // queued behind the running one.
        if (CollectionUtils2.isEmpty(webOfflinePackageList) || queueRunning) return
        queueIndex = 0
        queueRunning = true
        LogUtils.log("WebResourceManager", "下载队列开始执行")
        // One DownloadQueueCallback instance serves the whole list and starts each later package
        // itself.
        startPackageCheck(webOfflinePackageList[queueIndex], DownloadQueueCallback(webOfflinePackageList, this))
    }

    private class PackageFallbackCallback(
        private val listener: ExecuteFinishListener,
        private val downloader: OfflinePackageDownloader,
        private val webOfflinePackage: OfflinePackage
    ) : PackageResultListener {
        override fun onSuccess() {
            LogUtils.log("WebResourceManager", "找到内置，继续下一个")
            // Passing the queue's listener through means the queue continues after a bundled copy
            // succeeds or after the download fallback ends.
            listener.onFinished(true)
        }

        override fun onFail(msg: String) {
            LogUtils.log("WebResourceManager", "没有内置，去下载因为$msg")
            downloader.downloadPackage(webOfflinePackage, listener)
        }
    }

    private class DownloadUnzipCallback(
        private val listener: ExecuteFinishListener,
        private val downloader: OfflinePackageDownloader,
        private val webOfflinePackage: OfflinePackage,
        private val saveDir: String
    ) : UnzipFinishListener {
        override fun onSuccess() {
            listener.onFinished(true)
        }

        override fun onFail() {
            // A failed extraction after download is handed to OfflinePkgManager, but it is still
            // reported as true. The queue therefore records the package in
            // OfflinePackageVersionHelper.
            OfflinePkgManager.DownloadZipDesRetryHandle(webOfflinePackage, saveDir)
            listener.onFinished(true)
        }
    }

    private class UnzipFinishCallback(
        private val resultListener: PackageResultListener,
        private val downloader: OfflinePackageDownloader,
        private val webOfflinePackage: OfflinePackage,
        private val saveDir: String
    ) : UnzipFinishListener {
        override fun onSuccess() {
            resultListener.onSuccess()
        }

        override fun onFail() {
            // When extracting the bundled package fails, OfflinePkgManager is asked to handle it.
            // If that succeeds, the bundled copy is tried once more through PackageRetryCallback.
            // If it errors, the failure goes to resultListener, which in the first pass starts the
            // download fallback.
            OfflinePkgManager.unzipFailedHandle(webOfflinePackage, saveDir,
                object : OfflinePkgManager.PackageListCallBack {
                    override fun onSuccess(list: MutableList<OfflinePackage>?) {
                        downloader.copyPackageFiles(webOfflinePackage, PackageRetryCallback(downloader, webOfflinePackage, resultListener))
                    }

                    override fun onError(message: String) {
                        LbTrackerManager.trackEvent("20", webOfflinePackage.app_id, "0")
                        resultListener.onFail("getPackage error")
                    }
                }, 0)
        }
    }

    private class PackageRetryCallback(
        private val downloader: OfflinePackageDownloader,
        private val webOfflinePackage: OfflinePackage,
        private val resultListener: PackageResultListener
    ) : PackageResultListener {
        override fun onSuccess() {
            LbTrackerManager.trackEvent("20", webOfflinePackage.app_id, "1")
            resultListener.onSuccess()
        }

        override fun onFail(msg: String) {
            // A second copy failure reruns the full check (bundled copy, then download) for this
            // package under its own listener.
            downloader.startPackageCheck(webOfflinePackage, object : ExecuteFinishListener {
                override fun onFinished(success: Boolean) {
                    LbTrackerManager.trackEvent("20", webOfflinePackage.app_id, "0")
                    resultListener.onSuccess()
                }
            })
        }
    }

    private class DownloadQueueCallback(
        private val list: List<OfflinePackage>,
        private val downloader: OfflinePackageDownloader
    ) : ExecuteFinishListener {
        override fun onFinished(success: Boolean) {
            if (success) {
                // Reads the package before the index is advanced, so this is the package that just
                // finished.
                val finishedPackage = list.safeGet(downloader.queueIndex)
                if (finishedPackage != null) {
                    OfflinePackageVersionHelper.addPackage(finishedPackage)
                }
            }
            downloader.queueIndex++
            if (downloader.queueIndex < list.size) {
                downloader.startPackageCheck(list[downloader.queueIndex], this)
            } else {
                downloader.queueRunning = false
                LogUtils.log("WebResourceManager", "下载队列执行完毕")
                // Passes every cached package, not just the ones from this run.
                PackageVerifier.updatePackages(OfflinePackageVersionHelper.getCachedPackages())
            }
        }
    }
}
