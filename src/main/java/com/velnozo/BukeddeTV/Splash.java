package com.velnozo.BukeddeTV;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The launcher screen. It loads the channel's latest videos, newest first, or with search set the
 * videos found for the "query" extra, into ArraysData.titleVideosArr and idVideosArr, then opens
 * Home and finishes. When the call fails, Home opens all the same, with an empty list.
 */
public class Splash extends AppCompatActivity {
    /** Set by Home's search box, cleared by Home's back and the drawer's main item. */
    public static boolean search = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = search ? searchUrl(getIntent().getStringExtra("query"))
                : MyApp.youtubeApi + "search?part=snippet&type=video&order=date&maxResults=50&channelId="
                + ((MyApp) getApplication()).channel_id + "&key=YOUR_YOUTUBE_API_KEY";
        new loadVideos().execute(url);
    }

    /** The YouTube search address for a query. */
    static String searchUrl(String query) {
        return MyApp.youtubeApi + "search?part=snippet&type=video&maxResults=50&q=" + Uri.encode(query)
                + "&key=YOUR_YOUTUBE_API_KEY";
    }

    /**
     * Adds each item's snippet.title and id.videoId of a search answer to the two lists, as
     * Home.searchSlGeek reads them. An item without them ends the reading, keeping the items
     * before it; a null answer adds nothing.
     */
    static void readVideos(String jsonStr, List<String> titles, List<String> ids) {
        if (jsonStr == null) {
            return;
        }
        try {
            JSONArray items = new JSONObject(jsonStr).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String title = item.getJSONObject("snippet").getString("title");
                String id = item.getJSONObject("id").getString("videoId");
                titles.add(title);
                ids.add(id);
            }
        } catch (JSONException e) {
        }
    }

    /** Fetches the answer for url[0] in the background; the lists change on the UI thread. */
    private class loadVideos extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            return new HttpHandler().makeServiceCall(url[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            ArraysData.titleVideosArr.clear();
            ArraysData.idVideosArr.clear();
            readVideos(jsonStr, ArraysData.titleVideosArr, ArraysData.idVideosArr);
            // Home's back leaves search results only while isSearch is set.
            Home.isSearch = search;
            startActivity(new Intent(Splash.this, Home.class));
            finish();
        }
    }
}
