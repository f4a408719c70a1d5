package global.longbridge.android;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** The backend stand-in is up before each test's app starts (its start reads the server's address), as a server is before a phone's app. */
public class BackendFirst implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        backend.Backend.start();
    }
}
