/*
 * Runs one gallery pick per launch. start puts the limit in the intent and opens this activity,
 * onCreate asks the system for images through a chooser, and onActivityResult copies up to limit
 * of the returned images into a cache folder. Every outcome, whether success, cancel or failure,
 * ends in deliver, which hands the paths to the callback held in the companion and finishes the
 * activity. For that reason setCallback must be called before start.
 */
package com.melritec.common.uiLib.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.melritec.core.uitls.FileUtils
import java.io.File

/**
 * Picks pictures from the device's gallery (the system picker, up to the limit it was started
 * with), copies them into the app's cache and hands their paths to the callback set before start.
 */
class PhotoPickerActivity : Activity() {

    private var limit = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        limit = intent.getIntExtra(EXTRA_LIMIT, 1)
        // Only on a fresh launch: after recreation the pick has already started, and its result
        // still arrives in onActivityResult.
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1)
            // If no picker can be started, the call throws (for example
            // ActivityNotFoundException); the callback then gets null and the activity closes.
            try {
                startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK)
            } catch (e: RuntimeException) {
                deliver(null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        // A cancel, or a result with no data, gives null rather than an empty list.
        if (resultCode != RESULT_OK || data == null) {
            deliver(null)
            return
        }
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        // Several picks arrive as clipData and a single one as data.
        if (clip != null) {
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        } else {
            data.data?.let { uris.add(it) }
        }
        val dir = FileUtils.getCacheDir(this, "lb_picked", true)
        // The picker may return more images than limit, so only the first limit are kept, and
        // failed copies drop out. For example, with limit 3, five picked and a failed copy of the
        // second, the callback gets two paths. The list may be empty.
        val paths = uris.take(limit).mapIndexedNotNull { index, uri ->
            val target = File(dir, "picked_${System.currentTimeMillis()}_$index.jpg")
            if (FileUtils.copyUriToFile(this, uri, target.path)) target.path else null
        }
        deliver(paths)
    }

    private fun deliver(paths: List<String>?) {
        // The callback is taken and cleared before it runs, so it fires once per pick, and a new
        // one set inside onPicked is kept.
        val callback = Companion.callback
        Companion.callback = null
        callback?.onPicked(paths)
        finish()
    }

    companion object {
        private const val EXTRA_LIMIT = "limit"
        private const val REQUEST_PICK = 1

        private var callback: PhotoPickerCallback? = null

        /** Who gets the next pick's paths. */
        fun setCallback(callback: PhotoPickerCallback?) {
            this.callback = callback
        }

        /** Opens the picker for up to limit pictures. */
        fun start(context: Context, limit: Int) {
            val intent = Intent(context, PhotoPickerActivity::class.java).putExtra(EXTRA_LIMIT, limit)
            // An activity started from a context that is not an activity needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
