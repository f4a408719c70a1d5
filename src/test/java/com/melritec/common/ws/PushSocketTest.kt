package com.melritec.common.ws

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.Hub
import com.melritec.common.manager.AppLifecycleWatcher
import global.longbridge.android.AppDriver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wsevent.AccountChangeEvent

/** The push socket the app's start connects subscribes a bound topic at the stand-in, and a message pushed on it reaches the callback, parsed. */
@RunWith(RobolectricTestRunner::class)
class PushSocketTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Test
    fun pushedAccountChangeReachesTheBoundCallback() {
        val received = ArrayList<AccountChangeEvent>()
        WSApi.bindAccountChange(object : IWSCallBack<AccountChangeEvent> {
            override fun onWSReceived(data: AccountChangeEvent) {
                received.add(data)
            }
        }, true)
        AppLifecycleWatcher.activeCount = 0 // activities earlier tests left started: the launch brings the app to the foreground
        AppDriver().launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        val message = Hub.message("account.change", mapOf("type" to "account", "account_channel" to "lb", "status" to mapOf("changed" to true)))
        val deadline = System.currentTimeMillis() + 10_000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            Backend.get().hub().publish("account.change", message)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        WSManager.getInstance().closeConnect()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("lb", received.first().getAccountChannel())
        assertEquals(true, received.first().isAccountEvent && received.first().getStatus().isChanged)
    }
}
