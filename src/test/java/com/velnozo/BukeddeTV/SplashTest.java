/*
 * Launches through Splash as the app does, then checks what Home lists from the YouTube API server
 * the api rule starts. It covers the channel's videos newest first, a search's matches, the rss
 * row and its details, and an empty list when the server is down. Splash.search and Home.isSearch
 * are static flags that Splash and Home both change, and the ArraysData lists are static too. Each
 * test therefore resets or seeds them. The last test checks that a tapped notification starts
 * Splash in a new task.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

// A phone's height: the default 470dp leaves Home's video list no room below the rss row.
@Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final YouTubeApi api = new YouTubeApi();

    @Before
    public void setUp() {
        // The search tests set this static flag, so it is cleared here to keep one test's mode
        // from leaking into the next.
        Splash.search = false;
    }

    /** Runs Splash with the intent until it has opened Home, then opens that Home. */
    private Home launch(Intent intent) throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // Splash finishes once it has started Home, so after this wait the next started intent is
        // ready to read.
        Await.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Home.class, next).setup().get();
    }

    @Test
    public void launchListsTheChannelsVideosNewestFirst() throws InterruptedException {
        Home home = launch(new Intent());
        assertEquals(Arrays.asList("Weather news: rain this week", "Cooking show: groundnut stew",
                "Music night live", "Evening news: market prices rise", "Football: the cup final",
                "Morning bulletin: road works in the city"), ArraysData.titleVideosArr);
        // Titles and ids are parallel lists: index 0 in both is the newest video, the weather
        // news.
        assertEquals("vid00000006", ArraysData.idVideosArr.get(0));
        assertFalse(Home.isSearch);

        RecyclerView list = home.findViewById(R.id.recyclerHomeScrollableVideos);
        // Row 0 opens VideoDetails with method "json" and its id, so the details read the channel
        // lists.
        list.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("vid00000006", details.getStringExtra("id"));
        assertEquals("json", details.getStringExtra("method"));
    }

    @Test
    public void searchLaunchFillsTheRssRowFromTheFeedAndItsSecondRowOpensRssDetails() throws InterruptedException {
        // Search results fill Home's list, so the row's share can't borrow a title from there.
        Splash.search = true;
        // With a search, the rss row's titleArr and idArr come from the feed: the same six videos,
        // newest first, as the channel list.
        Home home = launch(new Intent().putExtra("query", "football"));
        assertEquals(Arrays.asList("Weather news: rain this week", "Cooking show: groundnut stew",
                "Music night live", "Evening news: market prices rise", "Football: the cup final",
                "Morning bulletin: road works in the city"), ArraysData.titleArr);
        assertEquals(Arrays.asList("vid00000006", "vid00000004", "vid00000005", "vid00000002",
                "vid00000003", "vid00000001"), ArraysData.idArr);

        RecyclerView row = home.findViewById(R.id.recyclerHomeScrollable);
        RecyclerView.Adapter adapter = row.getAdapter();
        // The row may lay out only its first items, so the second is created and bound through the
        // adapter instead of read from the laid-out children.
        RecyclerView.ViewHolder second = adapter.createViewHolder(row, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        second.itemView.findViewById(R.id.imgBtnShareVideo).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cooking show: groundnut stew : https://youtu.be/vid00000004", share.getStringExtra(Intent.EXTRA_TEXT));

        second.itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Method "rss" with position 1 tells VideoDetails to take title and id from the feed
        // lists.
        assertEquals("rss", next.getStringExtra("method"));
        assertEquals("vid00000004", next.getStringExtra("id"));
        assertEquals(1, next.getIntExtra("position", -1));
        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, next).setup().get();
        TextView title = details.findViewById(R.id.txtVideoDetails);
        TextView description = details.findViewById(R.id.descriptionTxt);
        assertEquals("Cooking show: groundnut stew", title.getText().toString());
        // The title is set on creation, but the description comes from a later API call and must
        // be awaited.
        Await.until(() -> description.getText().toString().equals("A family recipe, step by step."));
        details.findViewById(R.id.btnPlay).performClick();
        assertEquals("vid00000004", shadowOf(details).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void searchListsOnlyMatchesAndBackReturnsToTheChannel() throws InterruptedException {
        Home home = launch(new Intent());
        ((SearchView) home.findViewById(R.id.searchViewHome)).setQuery("football", true);
        // Submitting a query sends it back to Splash instead of searching in place, and sets
        // Splash.search first.
        Intent toSplash = shadowOf(home).getNextStartedActivity();
        assertEquals("football", toSplash.getStringExtra("query"));
        assertTrue(Splash.search);
        assertTrue(home.isFinishing());

        Home results = launch(toSplash);
        // One of the two matches belongs to another channel, so the search is not limited to the
        // channel's own videos.
        assertEquals(Arrays.asList("Another channel's football talk", "Football: the cup final"),
                ArraysData.titleVideosArr);
        assertTrue(Home.isSearch);

        // Back from results clears both flags and starts Splash again; launching that intent
        // reloads all six channel videos.
        results.onBackPressed();
        assertFalse(Splash.search);
        assertFalse(Home.isSearch);
        launch(shadowOf(results).getNextStartedActivity());
        assertEquals(6, ArraysData.titleVideosArr.size());
    }

    @Test
    public void homeOpensEmptyWhenTheApiIsDown() throws InterruptedException {
        // Stopping the server makes every API and feed call of this launch fail.
        api.server.stop();
        // Entries left from an earlier feed: the asserts below show that a failed launch clears
        // them instead of keeping old data.
        ArraysData.titleArr.add("An earlier feed's video");
        ArraysData.idArr.add("vid00000001");
        Home home = launch(new Intent());
        assertEquals(Collections.emptyList(), ArraysData.titleVideosArr);
        assertEquals(Collections.emptyList(), ArraysData.titleArr);
        assertEquals(Collections.emptyList(), ArraysData.idArr);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerHomeScrollableVideos)).getAdapter().getItemCount());
    }

    @Test
    public void tappedNotificationOpensSplash() throws Exception {
        // The tap carries a video id; it starts Splash from the application context rather than an
        // activity, which needs FLAG_ACTIVITY_NEW_TASK.
        OneSignal.tapNotification(new JSONObject().put("video", "vid00000001"));
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
