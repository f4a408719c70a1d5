/*
 * Fetches the activity feed and the notifications from the backend through SocialApi, and checks
 * that the polymorphic target of each item was parsed into the matching entity class.
 * execute2().getBody() runs each request synchronously, so the assertions follow straight away.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.Comment;
import com.melritec.android.mdcomment.export.entity.TopicActivityFeaturedWrapper;
import com.melritec.common.global.entity.LiveModel;
import com.melritec.common.global.entity.User;
import com.melritec.libcomment.entity.CommunitySummary;
import com.melritec.libcomment.entity.community.CommunityUser;
import com.melritec.libcomment.entity.community.target.CommunityTargetComment;
import com.melritec.libcomment.entity.community.target.CommunityTargetOrder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import comment.api.SocialApi;

/** The activity feed and notifications of the stand-in, fetched through SocialApi: each target takes the class its "_type" names. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedParseTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void feedTargetsTakeTheClassTheirTypeNames() throws Exception {
        // The test asserts on the parsed classes and fields only, not on what the call's arguments
        // mean.
        TopicActivityFeaturedWrapper feed = SocialApi.api.getFeaturedActivities(false, false, 3, null).execute2().getBody();
        List<TopicActivityFeaturedWrapper.Activity> activities = feed.getActivities();
        // The feed holds eight activities: articles, a comment, a live, a user, and one without a
        // target.
        assertEquals(8, activities.size());
        assertTrue(activities.get(0).getTarget() instanceof Article);
        assertTrue(activities.get(3).getTarget() instanceof Comment);
        LiveModel live = (LiveModel) activities.get(4).getTarget();
        assertEquals("https://live.invalid/l1", live.getUrl());
        assertEquals("trader7", ((User) activities.get(5).getTarget()).getName());
        // The seventh activity's target must come back as null and must not break the parsing of
        // the rest.
        assertNull(activities.get(6).getTarget());
    }

    @Test
    public void notificationTargetsTakeTheClassTheirTypeNames() throws Exception {
        CommunitySummary summary = SocialApi.api.getNotifications(null, 20, 0).execute2().getBody();
        assertTrue(summary.getNotifications().get(0).getTarget() instanceof CommunityTargetComment);
        // An order target keeps its counter_id in the slash-separated "ST/US/TSLA" form.
        assertEquals("ST/US/TSLA", ((CommunityTargetOrder) summary.getNotifications().get(1).getTarget()).getCounter_id());
        assertEquals("m8", ((CommunityUser) summary.getNotifications().get(2).getTarget()).getName());
    }
}
