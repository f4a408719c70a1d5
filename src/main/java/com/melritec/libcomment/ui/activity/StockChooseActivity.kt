package com.melritec.libcomment.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2

/**
 * Picks a security for a post: hosts the market's stock chooser sheet under the given title and
 * closes once the sheet is closed or a security picked. isAuth asks the picker's trade checks.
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
            // the picker's modes: 1001 (TYPE_NORMAL) checks that the security can be traded, 1003 (TYPE_SELECT) takes any
            val switchType = if (intent.getBooleanExtra("is_auth", false)) 1001 else 1003
            val sheet = RouteTable.instance.getStockChooseSheetSimple(switchType, "community").navigate().get() as? BottomSheetDialogFragment
            sheet?.show(supportFragmentManager, "stock_choose")
            (sheet as? DealStockSelectDialogFragment2)?.setStockSelectListener(object : TradeService.StockSelectListener {
                override fun showProgress() {}
                override fun dismissProgress() {}
                override fun onCloseDealActivity() = finish()
                override fun onSelectStock(marketSymbol: String?, localSymbol: String?, symbolName: String?) = finish()
            })
        }
    }
}
