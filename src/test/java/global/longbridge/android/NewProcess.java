package global.longbridge.android;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's app starts as a new process on a phone whose server is up: before the app is made, the backend stand-in
 * is up (the start reads its address), and the previous test's app is gone as its process would be: the server's
 * sockets to it close (it is pushed nothing more), its requests on their way end, and what they posted to its main
 * thread since it ended is dropped, with the event bus's deliveries waiting for that main thread (a new process's bus
 * has none pending).
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        backend.Backend.start();
        backend.Hub hub = backend.Backend.get().hub();
        hub.getConnections().forEach(org.java_websocket.WebSocket::close);
        okhttp3.Dispatcher requests = com.melritec.core.network.NetworkManager.Companion.getInstance().getOkHttpClient().dispatcher();
        requests.cancelAll();
        // each close answered and each request ended: a push or answer already on its way has reached the old app, and what it posted is dropped too
        long end = System.currentTimeMillis() + 3000;
        while ((!hub.getConnections().isEmpty() || requests.runningCallsCount() > 0) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        org.robolectric.shadows.ShadowPausedLooper.resetLoopers();
        Object poster = org.robolectric.util.ReflectionHelpers.getField(org.greenrobot.eventbus.EventBus.getDefault(), "mainThreadPoster");
        Object queue = org.robolectric.util.ReflectionHelpers.getField(poster, "queue");
        synchronized (poster) {
            while (org.robolectric.util.ReflectionHelpers.callInstanceMethod(queue, "poll") != null) {
            }
            org.robolectric.util.ReflectionHelpers.setField(poster, "handlerActive", false);
        }
    }
}
