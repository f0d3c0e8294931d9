/*
 * Shows one video's title, thumbnail and description, with play and share buttons, and picks its
 * data source from the "method" extra. "json" reads the per-tab lists, "rss" reads titleArr and
 * idArr, and "search" reads idSearchArr together with the "title" and "id" extras. onCreate sets
 * up the ads, wires the buttons, fills in the title and thumbnail, and starts a description task
 * through reloadDescription. That task fetches the video's snippet over HTTP on a background
 * thread and shows the description text in onPostExecute. The button listeners read the position
 * field only when clicked, so it must hold the "position" extra by then.
 */
package com.velnozo.BukeddeTV;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bhargavms.dotloader.DotLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import static com.velnozo.BukeddeTV.ArraysData.idArr;
import static com.velnozo.BukeddeTV.ArraysData.idSearchArr;
import static com.velnozo.BukeddeTV.ArraysData.idVideosArr;
import static com.velnozo.BukeddeTV.ArraysData.idVideosArr1;
import static com.velnozo.BukeddeTV.ArraysData.titleArr;
import static com.velnozo.BukeddeTV.ArraysData.titleSearchVideosArr;
import static com.velnozo.BukeddeTV.ArraysData.titleVideosArr;
import static com.velnozo.BukeddeTV.ArraysData.titleVideosArr1;
import static com.velnozo.BukeddeTV.Home.isBack;
import static com.velnozo.BukeddeTV.MyApp.urlYoutube;

public class VideoDetails extends AppCompatActivity {

    /**
     * Relative query path that the description tasks append to MyApp.youtubeApi. The video id is
     * concatenated straight after the trailing "id=", so the id must stay the last parameter.
     */
    private static String url = "videos?key=YOUR_YOUTUBE_API_KEY&part=snippet&id=";
    private ImageView videoDetailsThumbnail;
    private LinearLayout linearPlayVideoDetails;
    private TextView descriptionTxt, txtVideoDetails;
    private Button btnShareDetail;
    private String description;
    private ImageButton btnPlay, btnFinish;
    /**
     * Index into whichever lists the method selects. Each branch sets it from the "position"
     * extra, and Bundle.getInt gives 0 when that extra is missing. Click listeners and description
     * tasks read it later, not at the moment they are created.
     */
    private int position = 0;
    private DotLoader loadVideoDetailsProgress;
    /**
     * Holds "json", "rss" or "search" from the launching intent. Any other value wires neither
     * button, sets no title and posts no loader timeout.
     */
    private String method;
    /**
     * Written by the description tasks on a background thread, and by the search branch from the
     * "title" extra before it sets the title view.
     */
    private String title = null;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Google Mobile Ads interstitial, tried first by json play and share. Its listener is attached
     * on each click that shows it.
     */
    com.google.android.gms.ads.InterstitialAd mInterstialAd;
    /**
     * Tab the video was opened from, read with a default of 0. Only 0 and 1 fill in the title and
     * thumbnail, while jsonTitles and jsonIds treat every value other than 1 like 0.
     */
    int positionoftab;
    String X = "";


    /** The json titles of the tab the video was opened from: tab 1 has the ...Arr1 lists. */
    private List<String> jsonTitles() {
        // For example, 1 gives titleVideosArr1, while 0, 2 or -1 all give titleVideosArr.
        return positionoftab == 1 ? titleVideosArr1 : titleVideosArr;
    }

    /** The json ids, aligned with jsonTitles(). */
    private List<String> jsonIds() {
        // Must use the same tab test as jsonTitles, or shared text would pair one list's title
        // with another list's id.
        return positionoftab == 1 ? idVideosArr1 : idVideosArr;
    }

    @Override
    public void onDestroy() {
        // The Facebook banner and interstitial are released before super.onDestroy. The null
        // checks cover an onCreate that stopped before creating them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        // The dialog appears only while MyApp.currentSubs is below 3, so 2 shows it and 3 does
        // not. Dialog.show does not block, so the rest of onCreate runs either way.
        if (MyApp.currentSubs < 3) {
            CustomDialogClass custom = new CustomDialogClass(this);
            custom.show();
        }

        // The banner is created in code, added to the adViewDetails container, then loaded, and
        // onDestroy releases it.
        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adViewDetails);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Initialize the mInterstitialAd
        mInterstialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loading starts now so that isLoaded() can already be true when a json play or share
        // click checks it.
        mInterstialAd.loadAd(adRequest2);


        // Facebook interstitial, the second choice when the Google one is not loaded at click
        // time.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // Load ads into Interstitial Ads
        interstitialAd.loadAd();

        txtVideoDetails = findViewById(R.id.txtVideoDetails);

        // Both extras are read before any branch runs. A missing "method" makes the equals calls
        // below throw.
        method = getIntent().getExtras().getString("method");
        positionoftab = getIntent().getExtras().getInt("positionoftab", 0);

        descriptionTxt = findViewById(R.id.descriptionTxt);
        btnPlay = findViewById(R.id.btnPlay);
        videoDetailsThumbnail = findViewById(R.id.videoDetailsThumbnail);
        loadVideoDetailsProgress = findViewById(R.id.loadVideoDetailsProgress);
        linearPlayVideoDetails = findViewById(R.id.linearPlayVideoDetails);
        btnFinish = findViewById(R.id.btnFinish);
        // Closes this screen without waiting for any ad or description task.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The json branch is the only one where play and share go through interstitial ads.
        if (method.equals("json")) {

            //description from json
            try {
                btnShareDetail = findViewById(R.id.btnShareDetail);
                btnShareDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Home.isBack is "no", sharing skips every ad. Any other value tries
                        // the ads first and shares once an ad ends or fails.
                        if (isBack.equals("no")) {
                            final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                            i.setType("text/plain");

                            String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                            String sub = "";
                            i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                            i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                            startActivity(Intent.createChooser(i, "Share via"));
                        } else {
                            // Ads are tried in order: the Google interstitial if loaded, else the
                            // Facebook one if loaded, else the chooser opens at once.
                            if (mInterstialAd.isLoaded()) {
                                mInterstialAd.show();
                                // The listener is attached just after show(). Closing the ad and a
                                // load failure reported to it both open the same share chooser.
                                mInterstialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        //start next activity here
                                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                        i.setType("text/plain");

                                        String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                                        String sub = "";
                                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                                        startActivity(Intent.createChooser(i, "Share via"));

                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                        i.setType("text/plain");

                                        String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                                        String sub = "";
                                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                                        startActivity(Intent.createChooser(i, "Share via"));
                                    }
                                });
                            } else if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                // set listener
                                interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {

                                        //start next activity here
                                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                        i.setType("text/plain");

                                        String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                                        String sub = "";
                                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                                        startActivity(Intent.createChooser(i, "Share via"));

                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                        i.setType("text/plain");

                                        String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                                        String sub = "";
                                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                                        startActivity(Intent.createChooser(i, "Share via"));
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // A load reported to this listener shows the interstitial
                                        // again.
                                        interstitialAd.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }

                                });


                            } else {
                                // Neither interstitial is loaded, so the share chooser opens
                                // straight away.
                                final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                                i.setType("text/plain");

                                String body = jsonTitles().get(position) + " : https://youtu.be/" + jsonIds().get(position);
                                String sub = "";
                                i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                                i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                                startActivity(Intent.createChooser(i, "Share via"));
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // This catch covers only finding and wiring the button. Exceptions thrown later
                // inside onClick, such as a bad index, are not caught here.
                Toast.makeText(VideoDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            try {
                // Set before reloadDescription, because loadDescriptionJson reads position to pick
                // the id it fetches.
                position = getIntent().getExtras().getInt("position");

                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same ad sequence as sharing. The player always receives the id from
                        // the tab's json ids at the current position, whichever ad path is taken.
                        if (mInterstialAd.isLoaded()) {
                            mInterstialAd.show();
                            mInterstialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    //start next activity here
                                    Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                                    // The id is read when the ad closes, so it follows the current
                                    // position and tab lists.
                                    intent.putExtra("id", jsonIds().get(position));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                                    intent.putExtra("id", jsonIds().get(position));
                                    startActivity(intent);
                                }
                            });
                        } else if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                            // set listener
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    //start next activity here
                                    Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                                    intent.putExtra("id", jsonIds().get(position));
                                    startActivity(intent);

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                                    intent.putExtra("id", jsonIds().get(position));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // As with sharing, a load reported to this listener shows the
                                    // Facebook ad again.
                                    interstitialAd.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                            });


                        } else {
                            // With no interstitial loaded, the player opens at once with the tab's
                            // id.
                            Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                            intent.putExtra("id", jsonIds().get(position));
                            startActivity(intent);
                        }
                    }
                });

                try {
                    // reloadDescription only starts the task and catches its own errors, so this
                    // toast appears only if starting the task throws.
                    reloadDescription();
                } catch (Exception e) {
                    Toast.makeText(VideoDetails.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

                // The position extra is read again here instead of the field, which gives the same
                // value. Tabs 0 and 1 differ only in which lists they read.
                if (positionoftab == 0) {
                    txtVideoDetails.setText(titleVideosArr.get(getIntent().getExtras().getInt("position")));

                    // The maxresdefault image is tried first. If it fails, onError loads mqdefault
                    // over http into the same view, and onSuccess needs no action.
                    Picasso.get().load("https://i.ytimg.com/vi/" + idVideosArr.get(getIntent().getExtras().getInt("position")) + "/maxresdefault.jpg").into(videoDetailsThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The fallback uses its own URL built from the same id, so the view
                            // still gets an image when the larger size does not exist.
                            Picasso.get().load("http://img.youtube.com/vi/" + idVideosArr.get(getIntent().getExtras().getInt("position")) + "/mqdefault.jpg").into(videoDetailsThumbnail);

                        }
                    });
                } else if (positionoftab == 1) {
                    txtVideoDetails.setText(titleVideosArr1.get(getIntent().getExtras().getInt("position")));

                    Picasso.get().load("https://i.ytimg.com/vi/" + idVideosArr1.get(getIntent().getExtras().getInt("position")) + "/maxresdefault.jpg").into(videoDetailsThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load("http://img.youtube.com/vi/" + idVideosArr1.get(getIntent().getExtras().getInt("position")) + "/mqdefault.jpg").into(videoDetailsThumbnail);

                        }
                    });
                }
            } catch (Exception e) {

            }

            // After 500 ms the loader is hidden and the play panel shown, whether or not the
            // description task has finished. Handler() binds to the main looper because onCreate
            // runs on it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadVideoDetailsProgress.setNumberOfDots(0);
                    loadVideoDetailsProgress.setVisibility(View.GONE);
                    linearPlayVideoDetails.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else if (method.equals("rss")) {

            try {
                btnShareDetail = findViewById(R.id.btnShareDetail);
                btnShareDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("text/plain");

                        // Built the same way as the json share text, but from the rss lists.
                        String body = titleArr.get(position) + " : https://youtu.be/" + idArr.get(position);
                        String sub = "";
                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                        startActivity(Intent.createChooser(i, "Share via"));
                    }
                });
            } catch (Exception e) {
                Toast.makeText(VideoDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            try {
                // Read before reloadDescription, because loadDescription fetches idArr at this
                // index.
                position = getIntent().getExtras().getInt("position");
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failed lookup or start shows an "Error" toast instead of propagating
                        // out of the click.
                        try {
                            Intent intent = new Intent(VideoDetails.this, VideoPlayer.class);
                            intent.putExtra("id", idArr.get(position));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(VideoDetails.this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                try {
                    reloadDescription();
                } catch (Exception e) {
                    Toast.makeText(VideoDetails.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // If this index is out of range, the exception skips the thumbnail load, and the
                // catch below drops it.
                txtVideoDetails.setText(titleArr.get(getIntent().getExtras().getInt("position")));

                // Same two-step thumbnail as the json branch, maxresdefault first and then
                // mqdefault, keyed by idArr.
                Picasso.get().load("https://i.ytimg.com/vi/" + idArr.get(getIntent().getExtras().getInt("position")) + "/maxresdefault.jpg").into(videoDetailsThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load("http://img.youtube.com/vi/" + idArr.get(getIntent().getExtras().getInt("position")) + "/mqdefault.jpg").into(videoDetailsThumbnail);

                    }
                });
            } catch (Exception e) {

            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadVideoDetailsProgress.setNumberOfDots(0);
                    loadVideoDetailsProgress.setVisibility(View.GONE);
                    linearPlayVideoDetails.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else if (method.equals("search")) {

            //description from search

            try {
                btnShareDetail = findViewById(R.id.btnShareDetail);
                btnShareDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("text/plain");

                        // Shares from titleSearchVideosArr and idSearchArr at position, not from
                        // the "title" and "id" extras.
                        String body = titleSearchVideosArr.get(position) + " : https://youtu.be/" + idSearchArr.get(position);
                        String sub = "";
                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
                        i.putExtra(android.content.Intent.EXTRA_TEXT, body);
                        startActivity(Intent.createChooser(i, "Share via"));
                    }
                });
            } catch (Exception e) {
                Toast.makeText(VideoDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            try {
                position = getIntent().getExtras().getInt("position");
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // A new Dialog is built and shown on each play click. It is never
                        // dismissed by this code before the player starts.
                        Dialog dialogRequest = new Dialog(VideoDetails.this);
                        dialogRequest.setContentView(R.layout.dialog_request_play);
                        dialogRequest.show();
                        final ImageView dialogImageThumb = dialogRequest.findViewById(R.id.dialogThumbImage);
                        // The dialog thumbnail uses idSearchArr at the position extra, with the
                        // same mqdefault fallback as the main thumbnail.
                        Picasso.get().load("https://i.ytimg.com/vi/" + idSearchArr.get(getIntent().getExtras().getInt("position")) + "/maxresdefault.jpg").into(dialogImageThumb, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load("http://img.youtube.com/vi/" + idSearchArr.get(getIntent().getExtras().getInt("position")) + "/mqdefault.jpg").into(dialogImageThumb);

                            }
                        });
                        Button btnPlayDialog = dialogRequest.findViewById(R.id.btnPlayDialog);
                        btnPlayDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = new Intent(VideoDetails.this, VideoPlayer.class);
                                // The player receives the "id" extra from the intent, not
                                // idSearchArr at position. The two can differ if the caller passes
                                // different values.
                                intent2.putExtra("id", getIntent().getExtras().getString("id"));
                                startActivity(intent2);
                            }
                        });
                    }
                });

                // The title comes from the intent's "title" extra, not from a list or the network.
                title = getIntent().getExtras().getString("title");
                txtVideoDetails.setText(title);


                // If idSearchArr lacks this index, the thumbnail stays unset and the catch below
                // drops the exception.
                Picasso.get().load("https://i.ytimg.com/vi/" + idSearchArr.get(getIntent().getExtras().getInt("position")) + "/maxresdefault.jpg").into(videoDetailsThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load("http://img.youtube.com/vi/" + idSearchArr.get(getIntent().getExtras().getInt("position")) + "/mqdefault.jpg").into(videoDetailsThumbnail);

                    }
                });
            } catch (Exception e) {

            }

            // Same 500 ms timeout as the other branches. Here no description task runs, so only
            // this timeout hides the loader.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadVideoDetailsProgress.setNumberOfDots(0);
                    loadVideoDetailsProgress.setVisibility(View.GONE);
                    linearPlayVideoDetails.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key on ACTION_DOWN is handled. It finishes the activity and returns false
        // without calling super. Every other key falls through to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK: {
                    finish();

                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Starts the description task that matches method. "search" and unknown values start nothing.
     * A new task object is created on each call because an AsyncTask instance can run only once.
     */
    private void reloadDescription() {
        try {
            if (method.equals("json")) {
                new loadDescriptionJson().execute();
            } else if (method.equals("rss")) {
                new loadDescription().execute();
            } else if (method.equals("search")) {
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the snippet of idArr at position for the rss branch. onPreExecute shows the loader,
     * doInBackground calls the service and parses the reply off the UI thread, and onPostExecute
     * puts the text into the description view.
     */
    public class loadDescription extends AsyncTask<String, Void, String> {
        /**
         * This field shadows the activity's description field. It is set in doInBackground, or
         * through runOnUiThread, and read in onPostExecute.
         */
        String description = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadVideoDetailsProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(MyApp.youtubeApi + url + idArr.get(position));

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray items = jsonObj.getJSONArray("items");

                    // looping through All items
                    for (int i = 0; i < items.length(); i++) {

                        JSONObject c = items.getJSONObject(i);

                        JSONObject snippet = c.getJSONObject("snippet");
                        if (snippet.getString("description") != null) {
                            description = snippet.getString("description");
                            // This writes the activity's title field, which is shared with the
                            // search branch, from the background thread.
                            title = snippet.getString("title");
                        } else {
                            description = ("Subscribe to YouTube Channel Now " + urlYoutube);
                        }
                    }

                } catch (final JSONException e) {
                    // A missing key or invalid JSON shows a long toast, and the error message
                    // becomes the description. Both happen in a Runnable posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            description = e.getMessage();
                        }
                    });

                }
            } else {
                // A null response, which makeServiceCall returns here in place of a body, swaps in
                // a subscribe message that includes urlYoutube.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        description = ("Subscribe to YouTube Channel Now " + urlYoutube);

                    }
                });
            }

            // Always returns null. The outcome travels in the description field, not in the result
            // parameter.
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loader is hidden here too, in case the 500 ms timeout has already run before
            // onPreExecute showed it again.
            loadVideoDetailsProgress.setVisibility(View.GONE);

            descriptionTxt.setText(description);

            // Runs after setText because Linkify scans the view's current text, turning web
            // addresses, emails and phone numbers into links.
            Linkify.addLinks(descriptionTxt, Linkify.ALL);
        }

    }

    /**
     * Same as loadDescription, but for the json video at jsonIds()[position]. Any exception in
     * doInBackground is swallowed, which leaves description null, so the text view is left empty.
     */
    public class loadDescriptionJson extends AsyncTask<String, Void, String> {
        /**
         * Like loadDescription's field, this shadows the activity's description and is read only
         * in onPostExecute.
         */
        String description = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadVideoDetailsProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Catches everything, including an index outside jsonIds(), so the task always
            // reaches onPostExecute.
            try {
                HttpHandler sh = new HttpHandler();

                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(MyApp.youtubeApi + url + jsonIds().get(position));

                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        // Getting JSON Array node
                        JSONArray items = jsonObj.getJSONArray("items");

                        // looping through All items
                        for (int i = 0; i < items.length(); i++) {

                            JSONObject c = items.getJSONObject(i);

                            JSONObject snippet = c.getJSONObject("snippet");
                            if (snippet.getString("description") != null) {
                                description = snippet.getString("description");
                                // As in loadDescription, the last item's snippet sets both
                                // description and the shared title field.
                                title = snippet.getString("title");
                            } else {
                                description = ("Subscribe to YouTube Channel Now " + urlYoutube);
                            }
                        }

                    } catch (final JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                // A parse error reaches the text view as its message, with a toast
                                // shown on the UI thread.
                                description = e.getMessage();
                            }
                        });

                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null response from makeServiceCall becomes the subscribe message
                            // with urlYoutube.
                            description = ("Subscribe to YouTube Channel Now " + urlYoutube);

                        }
                    });
                }
            } catch (Exception e1) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loader is hidden whether the fetch succeeded, failed or was swallowed by the
            // outer catch.
            loadVideoDetailsProgress.setVisibility(View.GONE);

            descriptionTxt.setText(description);

            // Links are added to whatever text was set, including the error message or the
            // subscribe message.
            Linkify.addLinks(descriptionTxt, Linkify.ALL);
        }
    }

}
