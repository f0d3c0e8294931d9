/*
 * Checks that MyApp.urlYoutube follows the database nodes: channel_id builds a channel link, a
 * later url replaces it, and deleting url keeps the last link. The database calls its listeners
 * inside setValue, so each assert can follow its write at once.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void channelLinkFollowsTheChannelIdAndUrlNodes() {
        FirebaseDatabase.getInstance().getReference().child("channel_id").setValue("UCtestChannel");
        assertEquals("https://www.youtube.com/channel/UCtestChannel", MyApp.urlYoutube);
        FirebaseDatabase.getInstance().getReference().child("url").setValue("https://www.youtube.com/c/test");
        assertEquals("https://www.youtube.com/c/test", MyApp.urlYoutube);
        FirebaseDatabase.getInstance().getReference().child("url").setValue(null);
        assertEquals("https://www.youtube.com/c/test", MyApp.urlYoutube);
    }
}
