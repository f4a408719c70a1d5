/*
 * Two Robolectric tests of the app's websockets run against the in-process backend, which is
 * started once per class. The first binds an account-change callback and launches the launcher
 * activity so that the app connects. It then republishes an account.change message until the
 * callback has one or 10 s pass, and closes the connection before checking the parsed fields. The
 * second points the live socket manager at a local server that closes every connection and counts
 * the attempts.
 */
package com.melritec.common.ws

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.Hub
import com.melritec.common.manager.AppLifecycleWatcher
import com.melritec.common.ws.oldws.LiveWSManager
import global.longbridge.android.AppDriver
import global.longbridge.android.TestMember
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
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
        // Publishing is repeated each round because the socket may not yet be connected or
        // subscribed when an earlier message goes out. Each round sleeps 200 ms and advances the
        // main looper by 200 ms.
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

    /** A live socket its server closes at once, again and again, is tried again at once, then only after the backoff's 10 s. */
    @Test
    fun aLiveSocketTheServerKeepsClosingIsRetriedLaterEachTime() {
        TestMember.signIn()
        AppLifecycleWatcher.activeCount = 0
        val app = AppDriver()
        app.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val tries = AtomicInteger()
        thread(isDaemon = true) {
            // Each accepted connection is closed at once and then counted. runCatching absorbs the
            // exception accept throws after the server closes, so the loop ends on its isClosed
            // check.
            while (!server.isClosed) runCatching { server.accept().close(); tries.incrementAndGet() }
        }
        val live = LiveWSManager.getInstance()
        val url = live.wsUrl
        // The previous URL is saved above and restored in the finally block, because the live
        // manager instance outlives this test.
        live.setWsUrl("ws://127.0.0.1:${server.localPort}")
        try {
            live.connect()
            app.awaitWhileIdling { tries.get() == 2 }
            // 100 rounds of 50 ms give 5 s of main-looper time, half the 10 s backoff. No third
            // attempt may happen in that time; the next wait then expects it.
            repeat(100) { app.idle(Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(2, tries.get())
            app.awaitWhileIdling { tries.get() == 3 }
        } finally {
            live.closeConnect()
            live.setWsUrl(url)
            server.close()
        }
    }
}
