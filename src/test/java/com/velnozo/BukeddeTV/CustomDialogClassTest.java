/*
 * Opens VideoDetails repeatedly to check the subscribe dialog. Back closes it without counting,
 * and each of three subscribes opens MyApp.urlYoutube and stores the new count under "subscribed".
 * A fourth opening shows no new dialog, and MyApp's onCreate reads the stored count back.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogClassTest {

    /**
     * Appends one video on each call so that VideoDetails in "json" mode has an entry at position
     * 0 to show.
     */
    private static Dialog detailsDialog() {
        ArraysData.titleVideosArr.add("Video");
        ArraysData.idVideosArr.add("id");
        Robolectric.buildActivity(VideoDetails.class,
                new Intent().putExtra("method", "json").putExtra("position", 0)).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void subscribeOpensTheChannelAndCountsUntilThree() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        assertEquals(0, MyApp.currentSubs);

        Dialog dialog = detailsDialog();
        assertTrue(dialog instanceof CustomDialogClass && dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertEquals(0, preferences.getInt("subscribed", 0));

        for (int subscribes = 1; subscribes <= 3; subscribes++) {
            dialog = detailsDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btnSubscribe).performClick();
            Intent channel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, channel.getAction());
            assertEquals(MyApp.urlYoutube, channel.getDataString());
            assertFalse(dialog.isShowing());
            assertEquals(subscribes, preferences.getInt("subscribed", 0));
        }
        // No new dialog appears after three subscribes, so the latest dialog is still the one from
        // the last round.
        assertSame(dialog, detailsDialog());

        // Zeroing the counter and rerunning the application's onCreate shows that the value comes
        // back from preferences, not from memory.
        MyApp.currentSubs = 0;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(3, MyApp.currentSubs);
    }
}
