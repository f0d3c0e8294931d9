package com.velnozo.BukeddeTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, as a phone would: the YouTube API stand-in serves
 * stubs/videos.json, the launcher activity named in the manifest loads the channel's videos and
 * opens Home, and what Home's rss row and list show is printed. Not part of the test run; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public final YouTubeApi api = new YouTubeApi();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = open(launch);
        Await.until(launcher::isFinishing);
        Activity home = open(shadowOf(launcher).getNextStartedActivity());

        print(home.getClass().getSimpleName() + "'s rss row:", home.findViewById(R.id.recyclerHomeScrollable));
        print(home.getClass().getSimpleName() + "'s list:", home.findViewById(R.id.recyclerHomeScrollableVideos));
    }

    private static void print(String heading, RecyclerView list) {
        System.out.println(heading);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int row = 0; row < adapter.getItemCount(); row++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            TextView title = holder.itemView.findViewById(R.id.titleTxtVideoRow);
            System.out.println((row + 1) + ". " + (title == null ? "(native ad row)" : title.getText().toString().trim()));
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
