/*
 * Runs once when the process starts to set up push notifications, the ad SDKs and Firebase, then
 * sets the YouTube address that other code reads from the static urlYoutube. It first appends the
 * built-in channel id, and two realtime database listeners may replace that value at any later
 * time, so readers see whichever write came last. It also loads the saved subscription count into
 * currentSubs and sends taps on pushed notifications to the Splash screen.
 */
package com.velnozo.BukeddeTV;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyApp extends Application {

    /**
     * Starts as the channel prefix; onCreate completes it, and later database updates overwrite
     * it, either with the prefix plus an id or with a whole address from "url".
     */
    public static String urlYoutube = "https://www.youtube.com/channel/";
    /** The YouTube Data API's base address; runs and tests point it at a server on this machine. */
    public static String youtubeApi = "https://www.googleapis.com/youtube/v3/";
    /** The channel feed's address, before the channel id; runs and tests point it at this machine too. */
    public static String youtubeRss = "https://www.youtube.com/feeds/videos.xml?channel_id=";
    /**
     * Filled from the "subscribed" preference at start-up; it is 0 when nothing has been stored.
     */
    public static int currentSubs;
    String channel_id = "UCXu0AeWwSWLFU40W1ii985Q";

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization, this where the app_id is set, this also set the Notification Handler
        OneSignal.init(this, getString(R.string.onesignal_google_project_number), getString(R.string.onesignal_app_id), new NotificationHandler());

        AudienceNetworkAds.initialize(this);

        // Firebase is initialized here so that FirebaseDatabase.getInstance below can use it.
        FirebaseApp.initializeApp(this);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        FirebaseDatabase mfb = FirebaseDatabase.getInstance();

        DatabaseReference channelIdRef = mfb.getReference().child("channel_id");
        // Appended once, right away, so the address is usable before any database callback
        // arrives.
        urlYoutube += channel_id;

        channelIdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    // The stored value is treated as a bare channel id and joined to a fresh
                    // prefix, not to the current value.
                    urlYoutube = "https://www.youtube.com/channel/"+dataSnapshot.getValue().toString();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        DatabaseReference url = mfb.getReference().child("url");

        url.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    // This node holds a full address. Both listeners write the same field and fire
                    // again on every change, so the last update wins.
                    urlYoutube = dataSnapshot.getValue().toString();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        SharedPreferences mPref = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        currentSubs = mPref.getInt("subscribed", 0);

    }

    // This is the handler, it triggers onces the user open a notification
    private class NotificationHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = null;
            try {
                data = result.notification.payload.additionalData;

                Intent i = new Intent(MyApp.this, Splash.class);
                // NEW_TASK is needed because this starts an activity from the application context.
                // REORDER_TO_FRONT brings an existing Splash forward instead of stacking another
                // one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                startActivity(i);

            } catch (Throwable e) {
                e.printStackTrace();            }
        }
    }

}
