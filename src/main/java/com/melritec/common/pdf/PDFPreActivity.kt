/*
 * Shows a PDF preview screen that either takes a local file path from the launch extras or
 * downloads a URL into a keyed folder under the app cache, then offers buttons to open the file in
 * Adobe Reader, in another PDF app, or through an image-based viewer route. initParams reads the
 * extras, initContentView inflates the binding, and initViews works out the title and starts the
 * download when only a URL is given. A finished download calls onSuccess, which stores the local
 * file in path and recomputes the buttons. Because the shared path and url fields drive every
 * button, later clicks then use the downloaded file.
 */
package com.melritec.common.pdf

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.FBaseActivity
import com.melritec.common.databinding.CommonActivityPrePdfBinding
import com.melritec.common.di.component.AppComponent
import com.melritec.common.manager.CrashReporter
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.UrlUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.common.utils.upgrade.downloader.FileDownloader
import com.melritec.common.webview.WebUrlUtils
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.deviceid.AppInstallChecker
import com.melritec.core.uitls.ActivityKeyUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.FileUtils
import appcontext.AppContextHolder
import callback.DownloadCallback
import unnamed.onSingleClick
import java.io.File

/**
 * pdf 预览
 */
@Route(path = "/common/pdf_pre")
class PDFPreActivity : FBaseActivity<BasePresenter<*, *>>(), PdfView {
    /**
     * pdf 路径
     */
    private var path: String? = null

    /**
     * pdf url
     */
    private var url: String? = null
    /**
     * Explicit title extra; initViews fills it with the derived file name when it is blank, and
     * the image route receives it.
     */
    private var title: String? = null

    /**
     * One downloader instance is reused for every download this screen starts.
     */
    private var downloader: FileDownloader = FileDownloader()
    /**
     * Assigned in initContentView; initViews, the progress methods and onSuccess all read it
     * afterwards.
     */
    private lateinit var mPreBinding: CommonActivityPrePdfBinding


    /**
     * Returns cacheDir/pdf, or cacheDir/pdf/child when child is not blank, creating each directory
     * that is missing.
     */
    private fun getFileRootPath(child: String? = null): String {
        var file = File(AppContextHolder.getContext().cacheDir, "pdf")
        if (!file.exists()) {
            file.mkdirs()
        }
        if (!child.isNullOrBlank()) {
            file = File(file, child)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return file.path
    }

    private fun downloadPDF(url: String, path: String, cacheKey: String?) {
        this.url = url
        // The subfolder name is the MD5 of path plus cacheKey; Kotlin turns a null cacheKey into
        // the text "null", so the initViews call with "" and null always uses the same folder.
        val rootPath = getFileRootPath(ActivityKeyUtils.getMd5(path + cacheKey))
        var filePath = File(rootPath, FileUtils.getFileNameFromUrl(url)).absolutePath
        val currentTime = System.currentTimeMillis()
        // The cleanup filter runs on the top-level pdf folder and removes entries whose
        // lastModified is more than 30 days before now.
        val file: File = File(getFileRootPath())
        // 删除超过 30 天的缓存文件
        FileUtils.deleteFilesInDirWithFilter(file) { fItem ->
            currentTime - fItem.lastModified() > 30 * 24 * 60 * 60 * 1000L
        }

        if (FileUtils.isFileExists(filePath)) {
            val tempFile = File(filePath)
            // A cached file is reused only when cacheKey is non-empty and the file holds at least
            // one byte; otherwise it is deleted and fetched again, which is always the case for
            // the initViews call.
            if (!cacheKey.isNullOrEmpty() && tempFile.length() >= 1) {
                // Posting to the main thread delivers onSuccess after downloadPDF returns, on the
                // UI thread, the same way as a fresh download.
                ThreadUtils.main.post {
                    onSuccess(url, filePath, path)
                }
                return
            }
            tempFile.delete()
        }
        showProgress()
        // The data goes to a timestamped .tmp file in the same folder, and the downloader also
        // receives the final filePath.
        val saveName = System.currentTimeMillis().toString() + ".tmp"
        val downloadPath = File(rootPath, saveName).absolutePath
        downloader.setDownloadInfo(url, downloadPath, filePath)
        downloader.start(object : DownloadCallback<File> {
            override fun onProgress(completeBytes: Long, totalBytes: Long, hasFinished: Boolean) {
            }

            override fun onReqSuccess(t: File?) {
                onSuccess(url, filePath, path)
            }

            override fun onReqFailed(code: Int, message: String?) {
                CrashReporter.reportError("code:$code message:$message", "pdf_error", Throwable())
                dismissProgress()
                // Removes the partial .tmp file so a failed attempt leaves nothing that could be
                // reused later.
                if (FileUtils.isFileExists(downloadPath)) {
                    FileUtils.deleteFile(downloadPath)
                }
            }
        })
    }

    /**
     * 获取pdf 文件的 Intent
     */
    private fun getPdfFileIntent(param: String, pkgName: String? = null): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FileUtils supplies a Uri for the file, and the read-grant flag above lets the receiving
        // app open it.
        intent.setDataAndType(FileUtils.getUriForFile(File(param)), "application/pdf")
        if (pkgName != null) {
            // Setting the package makes Android resolve this intent only against that app.
            intent.component = null
            intent.setPackage(pkgName)
        }
        return intent
    }

    /**
     * 查询可以 打开 pdf 的包名
     */
    private fun queryPdfHandlerPackages(param: String): List<String> {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileUtils.getUriForFile(File(param)), "application/pdf")
        val result: MutableList<String> = ArrayList()
        // Lists each activity able to view a PDF at this path; one app can appear more than once.
        val list = packageManager.queryIntentActivities(intent, 0)
        for (info in list) {
            result.add(info.activityInfo.packageName)
        }
        return result
    }

    override fun initParams() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        path = intent.getStringExtra("path")
        // The url extra may arrive encoded, so it is decoded once here before it is used for
        // naming and downloading.
        if (!TextUtils.isEmpty(url)) {
            url = Uri.decode(url)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initContentView() {
        mPreBinding = CommonActivityPrePdfBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(mPreBinding.root)
    }

    override fun initViews() {
        mPreBinding.titleBar.titleBarLeftBtn.setOnClickListener { v -> onBackButtonClick(v) }
        // 设置标题
        var pdfTitle: String? = if (!TextUtils.isEmpty(title)) title else null
        if (!TextUtils.isEmpty(path)) {
            val fileName = FileUtils.getFileName(path)
            if (!fileName.isNullOrBlank()) {
                pdfTitle = fileName
            }
        } else if (!TextUtils.isEmpty(url)) {
            val fileName = FileUtils.getNameFromUrl(url)
            if (!fileName.isNullOrBlank()) {
                pdfTitle = fileName
            }
            // Only a URL without a local path starts a download; with a path, the file is used
            // directly.
            downloadPDF(url!!, "", null)
        }
        if (!pdfTitle.isNullOrBlank()) {
            // Example: "report" becomes "report.pdf", "report." becomes "report.pdf", and
            // "doc.PDF" stays unchanged because the check ignores case.
            if (!pdfTitle.endsWith(".pdf", true)) {
                pdfTitle = pdfTitle + if (pdfTitle.endsWith(".")) {
                    "pdf"
                } else {
                    ".pdf"
                }
            }
            if (title.isNullOrBlank()) {
                title = pdfTitle
            }
            mPreBinding.tvTitle.text = pdfTitle
        }
        updateActionButtons()
    }

    private fun updateActionButtons() {
        // adobe的支持显示文件
        mPreBinding.btnPdf.visibility =
            if (TextUtils.isEmpty(path) || !AppInstallChecker.isAppInstalled(
                    this,
                    "com.adobe.reader"
                )
            ) View.GONE else View.VISIBLE
        mPreBinding.btnPdf.onSingleClick {
            if (!TextUtils.isEmpty(path) && File(path!!).exists()) {
                onOpenClick(path, "com.adobe.reader")
            }
        }

        mPreBinding.btnOther.visibility = View.VISIBLE
        // When a local file exists, the "other app" button is hidden if no app except Adobe can
        // handle it; without a file it stays visible so the URL can be opened.
        if (!TextUtils.isEmpty(path) && File(path!!).exists()) {
            var packages = queryPdfHandlerPackages(path!!)//可以处理 pdf 的app 列表
            //如果排除 adobe 后，可以处理的app为空，则隐藏该功能
            var temps = ArrayList<String>()
            for (item in packages) {
                if (!item.contains("com.adobe.reader")) {
                    temps.add(item)
                }
            }
            if (CollectionUtils2.isEmpty(temps)) {
                mPreBinding.btnOther.visibility = View.GONE
            }
        }
        // Prefers the local file and falls back to opening the URL in a web view.
        mPreBinding.btnOther.onSingleClick {
            if (!TextUtils.isEmpty(path) && File(
                    path!!
                ).exists()
            ) {
                onOpenClick(path, null)
            } else if (!TextUtils.isEmpty(url)) {
                WebUrlUtils.openUrl(
                    this@PDFPreActivity,
                    url
                )
            }
        }
        mPreBinding.btnImage.onSingleClick {
            // An empty string is passed when url is null, so PdfBean always gets a non-null url.
            RouteTable.instance.showPdfBean(PdfBean(url
                    ?: "", title, path = path)).navigate()
        }
    }

    private fun onBackButtonClick(v: View) {
        finish()
    }

    /**
     * pkgName: 指定打开的应用包名，如 com.adobe.reader
     */
    private fun onOpenClick(filePath: String?, pkgName: String? = null) {
        // A null or empty path does nothing, and a failed start, such as no matching app, shows
        // its message as a toast.
        if (!filePath.isNullOrEmpty()) {
            try {
                startActivity(getPdfFileIntent(filePath, pkgName))
            } catch (e: Exception) {
                ToastUtils2.showToast(e.message)
            }
        }
    }


    override fun showProgress() {
        mPreBinding.tvTitle.visibility = View.INVISIBLE
        mPreBinding.progressBar.visibility = View.VISIBLE
    }


    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun dismissProgress() {
        mPreBinding.tvTitle.visibility = View.VISIBLE
        mPreBinding.progressBar.visibility = View.GONE
    }

    /**
     * Called when a download finishes or a cached file is reused; storing filePath in path
     * switches the buttons from the URL to the local file.
     */
    override fun onSuccess(url: String, filePath: String, pwd: String?) {
        path = filePath
        updateActionButtons()
        dismissProgress()
    }

    override fun onFail() {
        dismissProgress()
    }

}
