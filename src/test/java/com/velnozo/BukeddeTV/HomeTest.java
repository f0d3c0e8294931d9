/*
 * Opens Home over a one-video list before each test and drives it as a user would, through tab
 * selection, drawer items, the options menu and back. Values pushed through Firebase's database
 * reference reach Home's static settings. openAppRating is checked twice: once with nothing to
 * handle a market address, and once with a store package that does.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Home home;

    @Before
    public void openHome() {
        // Home builds its list from the shared lists when it opens, so they are set first; a
        // single entry keeps ad rows out of the list.
        ArraysData.titleVideosArr.clear();
        ArraysData.idVideosArr.clear();
        ArraysData.titleVideosArr.add("First video");
        ArraysData.idVideosArr.add("id1");
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Idles the main looper for a second so that work Home posted while opening has run before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void selectTab(int position) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(position).select();
        settle();
    }

    /** The drawer slides only as frames are drawn: draws them for a second. */
    private void settle() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void opensWithTabsDrawerAndList() {
        // Seven tabs and three drawer items; the tab indexes used below rely on this order.
        assertEquals(7, ((TabLayout) home.findViewById(R.id.tabs)).getTabCount());
        assertEquals(3, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
        RecyclerView list = home.findViewById(R.id.recyclerHomeScrollableVideos);
        // Child 0 is the only row, the video.
        TextView title = list.getChildAt(0).findViewById(R.id.titleTxtVideoRow);
        assertEquals("First video", title.getText().toString().trim());
    }

    @Test
    public void remoteSettingsKeepTheLastValueDelivered() {
        // Each assert comes right after setValue, so the listener must already have updated Home's
        // field by then.
        FirebaseDatabase.getInstance().getReference().child("m3u8").setValue("http://tv.test/live.m3u8");
        assertEquals("http://tv.test/live.m3u8", Home.m3u8);
        // Null and empty values leave Home.m3u8 as the last real address.
        FirebaseDatabase.getInstance().getReference().child("m3u8").setValue(null);
        assertEquals("http://tv.test/live.m3u8", Home.m3u8);
        FirebaseDatabase.getInstance().getReference().child("m3u8").setValue("");
        assertEquals("http://tv.test/live.m3u8", Home.m3u8);
        // The m3u8FBBukedde2 listener has no emptiness check.
        FirebaseDatabase.getInstance().getReference().child("m3u8FBBukedde2").setValue("");
        assertEquals("", Home.m3u8FB);
        FirebaseDatabase.getInstance().getReference().child("mp3").setValue("http://radio.test/stream");
        assertEquals("http://radio.test/stream", Home.radio_url);
    }

    @Test
    public void drawerItems() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        // Tab 5 opens the navigation drawer rather than a page.
        selectTab(5);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rate));
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.velnozo.BukeddeTV", rate.getDataString());

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_about));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Set beforehand so that the main item can be seen clearing it as it restarts Splash and
        // finishes Home.
        Splash.search = true;
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_main));
        assertEquals(Splash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Splash.search);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateTabOptionsMenuAndBack() {
        // The rate tab points at a different store id from the drawer's rate item.
        selectTab(6);
        assertEquals("https://play.google.com/store/apps/details?id=com.scikersingapore.BukeddeTV",
                shadowOf(home).getNextStartedActivity().getDataString());

        // The settings item is handled, returning true, yet it starts nothing.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertNull(shadowOf(home).getNextStartedActivity());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        selectTab(5);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and leaves Home running.
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
    }

    @Test
    public void searchTabShowsAndHidesTheSearchBox() {
        View searchBox = home.findViewById(R.id.searchViewHome);
        int shown = searchBox.getVisibility();
        selectTab(4);
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, searchBox.getVisibility());
        // A second select of the already selected tab arrives as a reselection, so Home has to
        // toggle on that as well.
        selectTab(4);
        assertEquals(shown, searchBox.getVisibility());
    }

    @Test
    public void openAppRatingPrefersTheStoreApp() {
        // With nothing registered for the market address, the rating opens the web store page.
        Home.openAppRating(home);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.premiumversionpaid.androidapp", browser.getDataString());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        store.activityInfo.packageName = "com.android.vending";
        // Once the store package resolves the market address, the intent is sent to that package
        // directly.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.premiumversionpaid.androidapp")), store);
        Home.openAppRating(home);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.premiumversionpaid.androidapp", market.getDataString());
        assertEquals("com.android.vending", market.getComponent().getPackageName());
    }
}
