/*
 * Serves a remote config entry from the test backend and registers a Sink on the default EventBus.
 * It then makes one synchronous config request and unregisters the sink in finally, so the sink
 * does not outlive this test. The single captured RemoteLogEvent must start with the response
 * status line and must carry both the requested key and the body marker.
 */
package global.melritec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritec.common.global.entity.RemoteLogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.Config;

/** The request logger the Application sets on the network layer posts each response as a remote log line. */
@RunWith(RobolectricTestRunner.class)
public class RequestLoggerTest {

    public static class Sink {
        final List<RemoteLogEvent> events = new ArrayList<>();

        /**
         * Under EventBus's default POSTING mode, this runs on whichever thread posts the event.
         */
        @Subscribe
        public void onLog(RemoteLogEvent event) {
            events.add(event);
        }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void responseIsPostedAsRemoteLog() {
        Config.remote.put("logger_test", "{\"a\":1}");
        Sink sink = new Sink();
        EventBus.getDefault().register(sink);
        try {
            AppApi.api.getAppConfigByType("json", "logger_test").execute2();
        } finally {
            EventBus.getDefault().unregister(sink);
        }
        assertEquals(1, sink.events.size());
        String content = sink.events.get(0).getContent();
        assertTrue(content, content.startsWith("RESPONSE_INFO-----> 200 "));
        assertTrue(content, content.contains("logger_test") && content.contains("RESPONSE_BODY-----> "));
    }
}
