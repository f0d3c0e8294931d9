/*
 * Runs the app in Robolectric against the YouTube API server that the api rule starts for each
 * test. Home's latest-news button hands the query "latestnews" to MainActivity, whose search fills
 * the shared static lists in ArraysData. A tapped row then leads to VideoDetails and on to
 * VideoPlayer. Each step builds the next activity from the intent the previous one started, so the
 * steps must run in this order.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final YouTubeApi api = new YouTubeApi();

    @Before
    public void setUp() {
        // Robolectric installs no content provider of the manifest by itself; a phone would.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.velnozo.BukeddeTV.com.squareup.picasso");
    }

    @Test
    public void latestNewsListsFoundVideosAndOpensTheirDetails() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btnShowMeLatestNews).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("latestnews", intent.getStringExtra("query"));
        assertTrue(home.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The results arrive asynchronously, so the test waits for all three instead of idling the
        // looper; the titles must then be in exactly this order.
        Await.until(() -> ArraysData.idSearchArr.size() == 3);
        assertEquals(Arrays.asList("Weather news: rain this week", "Evening news: market prices rise",
                "Morning bulletin: road works in the city"), ArraysData.titleSearchVideosArr);
        // Idling the main looper lets the list lay out its rows; without it getChildAt(1) can be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(1).findViewById(R.id.imgBtnShareVideo).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Evening news: market prices rise : https://youtu.be/vid00000002", share.getStringExtra(Intent.EXTRA_TEXT));
        list.getChildAt(1).performClick();
        Intent detailsIntent = shadowOf(main).getNextStartedActivity();
        // The method "search" tells VideoDetails to read this position from the search lists
        // rather than the channel lists.
        assertEquals("search", detailsIntent.getStringExtra("method"));

        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, detailsIntent).setup().get();
        // Advancing the main clock one second runs the detail screen's delayed posts before its
        // title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Evening news: market prices rise", ((TextView) details.findViewById(R.id.txtVideoDetails)).getText());
        details.findViewById(R.id.btnShareDetail).performClick();
        share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Evening news: market prices rise : https://youtu.be/vid00000002", share.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(R.id.btnPlay).performClick();
        // The play button opens a dialog rather than the player; only the dialog's own button
        // starts VideoPlayer with the id.
        Dialog play = ShadowDialog.getLatestDialog();
        play.findViewById(R.id.btnPlayDialog).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("vid00000002", player.getStringExtra("id"));
    }

    @Test
    public void searchSlGeekFillsTheSearchListsForItsQuery() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // A leftover id from an earlier run: waiting for exactly two and comparing the whole list
        // checks that the task clears the list before filling it.
        ArraysData.idSearchArr.add("stale");
        home.new searchSlGeek().execute("football");
        Await.until(() -> ArraysData.idSearchArr.size() == 2);
        assertEquals(Arrays.asList("vid00000007", "vid00000003"), ArraysData.idSearchArr);
    }
}
