/*
 * Checks that marking a kind of notification read through the presenter posts a
 * NotificationsReadEvent on the default EventBus only when the backend takes the request. The test
 * instance is itself the subscriber: it registers inside the test, counts deliveries in
 * readEvents, and unregisters after each test, so only this test's posts are counted.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melritec.libcomment.ui.model.NotificationModel;
import com.melritec.libcomment.ui.presenter.NotificationPresenterFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import event.NotificationsReadEvent;

/** The notification read marker: the presenter (as Dagger's factory makes it) marks a kind read on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReadTest {

    /**
     * Atomic, so a count written on whatever thread EventBus delivers on is seen by the test
     * thread that polls it.
     */
    private final AtomicInteger readEvents = new AtomicInteger();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Subscribe
    public void onRead(NotificationsReadEvent event) {
        readEvents.incrementAndGet();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void markingReadPostsTheEventOnlyWhenTheServerTookIt() throws Exception {
        EventBus.getDefault().register(this);
        NotificationPresenterFactory.newInstance(new NotificationModel()).markNotificationsRead(2);
        TopicCollectionTest.await(() -> readEvents.get() == 1);
        // A key ending in ":2" shows the backend recorded kind 2.
        assertTrue(backend.CommunityEndpoints.readKinds.keySet().stream().anyMatch(k -> k.endsWith(":2")));

        // Kind -1 must not produce a second event. The sleep and a final idle of the main looper
        // let any late post arrive before the count is checked to still be 1.
        NotificationPresenterFactory.newInstance(new NotificationModel()).markNotificationsRead(-1);
        Thread.sleep(300);
        TopicCollectionTest.await(() -> true);
        assertEquals(1, readEvents.get());
    }
}
