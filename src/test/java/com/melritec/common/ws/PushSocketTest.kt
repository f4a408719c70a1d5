package com.melritec.common.ws

import android.content.Context
import android.os.Looper
import backend.Backend
import backend.Hub
import com.melritec.common.manager.FeatureFlag
import com.melritec.common.rust.RustEngineConfig
import com.melritec.common.rust.RustEngineListener
import com.melritec.core.rust.RustEngine
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wsevent.AccountChangeEvent

/** The push socket subscribes a bound topic at the stand-in, and a message pushed on it reaches the callback, parsed. */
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
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE, true)
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET, true).commit()
        RustEngine.instance.init(RustEngineConfig(), RustEngineListener())
        val received = ArrayList<AccountChangeEvent>()
        WSApi.bindAccountChange(object : IWSCallBack<AccountChangeEvent> {
            override fun onWSReceived(data: AccountChangeEvent) {
                received.add(data)
            }
        }, true)
        WSManager.getInstance().setWsUrl(System.getProperty("backend.ws"))
        WSManager.getInstance().connect()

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

/**
 * Switches the engine's websockets on and points the push socket at the stand-in (a new strategy, connected). The
 * engine (one per process) starts with the app's own config, so later tests' engine requests carry their own member.
 */
fun connectPushSocket() {
    RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
        .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE, true)
        .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET, true).commit()
    RustEngine.instance.init(RustEngineConfig(), RustEngineListener())
    WSManager.getInstance().setWsUrl(System.getProperty("backend.ws"))
    WSManager.getInstance().switchStrategy()
}
