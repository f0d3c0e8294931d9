package com.velnozo.BukeddeTV;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.List;

/**
 * The launcher screen. It loads the channel's latest videos, newest first, or with search set the
 * videos found for the "query" extra, into ArraysData.titleVideosArr and idVideosArr, then opens
 * Home and finishes. In the same task it loads the channel's feed into the rss lists,
 * ArraysData.titleArr and idArr. When a call fails, Home opens all the same, with that list empty.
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
        new loadVideos().execute(url, MyApp.youtubeRss + ((MyApp) getApplication()).channel_id);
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

    /**
     * Adds each entry's title and yt:videoId of a channel feed (Atom) to the two lists, in feed
     * order. An entry without both adds nothing; a null or broken feed ends the reading, keeping
     * the entries before it.
     */
    static void readFeed(String xml, List<String> titles, List<String> ids) {
        if (xml == null) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Names keep their prefix, so an entry's media:title is not taken for its title.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xml));
            boolean inEntry = false;
            String title = null;
            String id = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("entry")) {
                    inEntry = true;
                    title = null;
                    id = null;
                } else if (event == XmlPullParser.START_TAG && inEntry && parser.getName().equals("title")) {
                    title = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && inEntry && parser.getName().equals("yt:videoId")) {
                    id = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    inEntry = false;
                    if (title != null && id != null) {
                        titles.add(title);
                        ids.add(id);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the answer for url[0] and the feed at url[1] in the background; the lists change on
     * the UI thread.
     */
    private class loadVideos extends AsyncTask<String, Void, String> {
        private String feed;

        @Override
        protected String doInBackground(String... url) {
            feed = new HttpHandler().makeServiceCall(url[1]);
            return new HttpHandler().makeServiceCall(url[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            ArraysData.titleVideosArr.clear();
            ArraysData.idVideosArr.clear();
            readVideos(jsonStr, ArraysData.titleVideosArr, ArraysData.idVideosArr);
            ArraysData.titleArr.clear();
            ArraysData.idArr.clear();
            readFeed(feed, ArraysData.titleArr, ArraysData.idArr);
            // Home's back leaves search results only while isSearch is set.
            Home.isSearch = search;
            startActivity(new Intent(Splash.this, Home.class));
            finish();
        }
    }
}
