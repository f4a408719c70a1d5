package share

import android.app.Activity
import com.melritec.libsocial.core.model.ShareResult

/** Told how a share started from the activity ended. */
fun interface ShareResultListener {
    fun onShareResult(activity: Activity, result: ShareResult?)
}
