/*
 * Opens VideoDetails directly with method and position extras over lists seeded in ArraysData. The
 * tests check its title, the description it fetches from the API server the api rule starts, and
 * its share and play buttons. A last test checks the fallback text shown when that fetch fails.
 * setUp replaces the shared static lists, so each test sees the same two videos whatever an
 * earlier test left. The json method reads titleVideosArr and idVideosArr, or titleVideosArr1 and
 * idVideosArr1 when positionoftab is 1.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {
    @Rule
    public final YouTubeApi api = new YouTubeApi();

    @Before
    public void setUp() {
        // The lists are static and would keep earlier tests' entries, shifting position 1 away
        // from "Music night live".
        ArraysData.titleVideosArr.clear();
        ArraysData.idVideosArr.clear();
        ArraysData.titleVideosArr.addAll(Arrays.asList("Cooking show: groundnut stew", "Music night live"));
        ArraysData.idVideosArr.addAll(Arrays.asList("vid00000004", "vid00000005"));
    }

    /**
     * Only method and position are passed, so the screen must take its id from the lists.
     */
    private VideoDetails open(String method, int position) {
        Intent intent = new Intent().putExtra("method", method).putExtra("position", position);
        return Robolectric.buildActivity(VideoDetails.class, intent).setup().get();
    }

    private static String text(VideoDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void jsonModeShowsTheVideoAndPlaysShareAndCloses() throws InterruptedException {
        VideoDetails details = open("json", 1);
        assertEquals("Music night live", text(details, R.id.txtVideoDetails));
        // The description arrives asynchronously from the API and is awaited, while the title is
        // already set on creation.
        Await.until(() -> text(details, R.id.descriptionTxt).equals("Songs from the studio band."));
        // Advancing the main clock one second runs delayed posts, after which the play row must be
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, details.findViewById(R.id.linearPlayVideoDetails).getVisibility());

        details.findViewById(R.id.btnShareDetail).performClick();
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Music night live : https://youtu.be/vid00000005", share.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals("vid00000005", play.getStringExtra("id"));
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        WebView page = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // VideoPlayer loads the id into YouTube's embed URL in a WebView, the content view's first
        // child.
        assertEquals("https://www.youtube.com/embed/vid00000005", shadowOf(page).getLastLoadedUrl());

        details.findViewById(R.id.btnFinish).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void jsonModeOfTabOneSharesPlaysAndDescribesItsOwnVideo() throws InterruptedException {
        ArraysData.titleVideosArr1.clear();
        ArraysData.idVideosArr1.clear();
        ArraysData.titleVideosArr1.add("Football: the cup final");
        ArraysData.idVideosArr1.add("vid00000003");
        // Position 0 of these lists is the football video, while position 0 of the default lists
        // is the cooking show, so reading the wrong lists fails every assert.
        Intent intent = new Intent().putExtra("method", "json").putExtra("position", 0).putExtra("positionoftab", 1);
        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, intent).setup().get();
        assertEquals("Football: the cup final", text(details, R.id.txtVideoDetails));
        Await.until(() -> text(details, R.id.descriptionTxt).equals("Highlights of Saturday's final."));

        details.findViewById(R.id.btnShareDetail).performClick();
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Football: the cup final : https://youtu.be/vid00000003", share.getStringExtra(Intent.EXTRA_TEXT));
        details.findViewById(R.id.btnPlay).performClick();
        assertEquals("vid00000003", shadowOf(details).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void descriptionFallsBackWhenTheCallFails() throws InterruptedException {
        // With the server stopped the description call fails, and the screen falls back to a
        // subscribe line ending in MyApp.urlYoutube.
        api.server.stop();
        VideoDetails details = open("json", 0);
        Await.until(() -> text(details, R.id.descriptionTxt).equals("Subscribe to YouTube Channel Now " + MyApp.urlYoutube));
    }
}
