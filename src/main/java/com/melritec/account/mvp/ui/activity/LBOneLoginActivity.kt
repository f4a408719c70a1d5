package com.melritec.account.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melritec.common.router.RouteTable

/**
 * Confirms the member's own number through the carrier (one-click), for resetting the password
 * (type 1) or binding the phone (type 0). Without the carrier's check on this device the number is
 * verified with an SMS code instead (the carrier check is not part of this build).
 */
class LBOneLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        RouteTable.instance.showVerifyMyPhone(if (type == TYPE_RESET_PASSWORD) "reset_password" else "bind_phone").navigate()
        finish()
    }

    class Launcher {
        fun launch(activity: Activity, type: Int) {
            start(activity, type)
        }
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        const val TYPE_BIND_PHONE = 0
        const val TYPE_RESET_PASSWORD = 1

        @JvmField
        val launcher = Launcher()

        fun start(context: Context, type: Int) {
            val intent = Intent(context, LBOneLoginActivity::class.java).putExtra(EXTRA_TYPE, type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
