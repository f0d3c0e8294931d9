/*
 * Fills the shared video lists with twelve entries, opens Home and checks its video list through
 * the wrapped adapter. It checks where the ad rows fall, which video the row after an ad shows,
 * what that row's tap and share send, and that an ad row has no title view.
 */
package com.velnozo.BukeddeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FBNativeAdAdapterTest {

    @Test
    public void anAdRowFollowsEveryFiveVideosAndRowsKeepTheirVideo() {
        ArraysData.titleVideosArr.clear();
        ArraysData.idVideosArr.clear();
        for (int i = 0; i < 12; i++) {
            ArraysData.titleVideosArr.add("Video " + i);
            ArraysData.idVideosArr.add("id" + i);
        }
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerHomeScrollableVideos);
        RecyclerView.Adapter<?> adapter = list.getAdapter();

        // 12 videos plus one ad per five (12 / 5 = 2) give 14 rows.
        assertEquals(14, adapter.getItemCount());
        int videoRow = adapter.getItemViewType(0);
        for (int row = 0; row < 14; row++) {
            // Rows 5 and 11 are the ones where (row + 1) % 6 == 0.
            boolean ad = row == 5 || row == 11;
            assertEquals("row " + row, ad, adapter.getItemViewType(row) != videoRow);
        }

        // Scrolling and idling the looper lays out row 6, so it has a holder to find.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder afterAd = list.findViewHolderForAdapterPosition(6);
        // Row 6 minus the one ad before it is content index 5.
        assertEquals("Video 5", ((TextView) afterAd.itemView.findViewById(R.id.titleTxtVideoRow)).getText().toString().trim());

        afterAd.itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("id5", details.getStringExtra("id"));
        // The position extra is the content index, not the outer row.
        assertEquals(5, details.getIntExtra("position", -1));

        afterAd.itemView.findViewById(R.id.imgBtnShareVideo).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Video 5 : https://youtu.be/id5", share.getStringExtra(Intent.EXTRA_TEXT));

        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.titleTxtVideoRow));
    }
}
