package com.melritec.libcomment.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melritec.common.router.RouteTable

/**
 * Picks a security for a post: hosts the market's stock chooser sheet under the given title.
 * isAuth tells whether the choice must be one the member holds.
 */
class StockChooseActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity?, title: String?, isAuth: Boolean) {
            activity ?: return
            activity.startActivity(Intent(activity, StockChooseActivity::class.java)
                .putExtra("title", title)
                .putExtra("is_auth", isAuth))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        if (savedInstanceState == null) {
            val switchType = if (intent.getBooleanExtra("is_auth", false)) 1 else 0
            val sheet = RouteTable.instance.getStockChooseSheetSimple(switchType, "community").navigate().get() as? BottomSheetDialogFragment
            sheet?.show(supportFragmentManager, "stock_choose")
        }
    }
}
