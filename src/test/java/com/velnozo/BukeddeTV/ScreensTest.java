/*
 * Opens Home and taps its tabs to check which screen each tab starts and what that screen plays.
 * The values the screens read are set through the in-memory database before each tap. Tabs 1 and 2
 * start TimesNow and TimesNow2 with their stream nodes while web is "not", and both start web on
 * the live page once web is "notloaded". Tab 3 starts RadioActivity, which plays the mp3 node
 * until the activity is destroyed.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Home home;

    @Before
    public void openHome() {
        // Set before Home is built, so a listener Home adds on creation gets this value at once.
        setNode("web", "not");
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    private static void setNode(String name, String value) {
        FirebaseDatabase.getInstance().getReference().child(name).setValue(value);
    }

    /** Taps the tab and opens the screen it starts. */
    private ActivityController<? extends Activity> tap(int tab) throws ClassNotFoundException {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The screen under test is whatever Home started, read from the next started intent and
        // built with that same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * Reads what the first content view plays: the video URI of a VideoView, or else the last URL
     * loaded into a WebView, so any other view type throws ClassCastException.
     */
    private static String shown(Activity screen, Class<?> type) {
        Object view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return type == VideoView.class ? shadowOf((VideoView) view).getVideoURIString()
                : shadowOf((WebView) view).getLastLoadedUrl();
    }

    @Test
    public void tvTabsPlayTheirStreamsOrTheLivePage() throws ClassNotFoundException {
        setNode("m3u8", "http://tv.test/one.m3u8");
        setNode("m3u8FBBukedde2", "http://tv.test/two.m3u8");
        Activity tv = tap(1).get();
        assertEquals(TimesNow.class, tv.getClass());
        assertEquals("http://tv.test/one.m3u8", shown(tv, VideoView.class));
        Activity tv2 = tap(2).get();
        assertEquals(TimesNow2.class, tv2.getClass());
        assertEquals("http://tv.test/two.m3u8", shown(tv2, VideoView.class));

        // The web node changes after Home is already open, so these taps check that Home follows
        // the node live and not only its value at start.
        setNode("web", "notloaded");
        setNode("live", "http://tv.test/live.html");
        for (int tab = 1; tab <= 2; tab++) {
            Activity page = tap(tab).get();
            assertEquals(web.class, page.getClass());
            assertEquals("http://tv.test/live.html", shown(page, WebView.class));
        }
    }

    @Test
    public void radioTabPlaysTheStreamUntilClosed() throws ClassNotFoundException {
        setNode("mp3", "http://radio.test/stream.mp3");
        // Registers a 60000 ms duration with no preparation delay for this URL; Robolectric's
        // media player fails on a data source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.test/stream.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-element array lets the anonymous listener hand out the shadow of the player
        // RadioActivity creates.
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player[0] = shadow;
            }
        });
        ActivityController<? extends Activity> radio = tap(3);
        assertEquals(RadioActivity.class, radio.get().getClass());
        // Runs the posted preparation so the player can reach STARTED before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource("http://radio.test/stream.mp3"), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        // Only the full lifecycle down to destroy is expected to release the player, and END is
        // the state a released player reports.
        radio.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }
}
