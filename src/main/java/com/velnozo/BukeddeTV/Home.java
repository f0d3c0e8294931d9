/*
 * Runs the home screen: it shows two lists of YouTube videos read by position from shared lists in
 * ArraysData, loads Facebook Audience Network and Google Mobile Ads banners and interstitials, and
 * subscribes to six Firebase Realtime Database nodes that keep the public static stream fields
 * current for any class that reads them. Tabs act as buttons rather than pages. Tabs 1 to 3 show
 * an interstitial, trying Google first, then Facebook, then none, and open the next screen when
 * the ad closes or fails; most branches then select tab 0 again so the same tab can be tapped
 * twice. Submitting a search hands the query to Splash, and a back press first closes the drawer,
 * then clears search focus, then leaves search mode. The row holders and adapters bind title,
 * thumbnail, share and tap actions by looking up the same position in parallel title and id lists.
 */
package com.velnozo.BukeddeTV;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bhargavms.dotloader.DotLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.List;

public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Latest non-empty value of the "m3u8" database node. It is public static, so any class can
     * read it. It starts empty and keeps its last value if the node later becomes empty or
     * missing.
     */
    public static String m3u8 = "";
    /**
     * Mirrors the "m3u8FBBukedde2" node. Its listener has no emptiness check, so unlike the other
     * mirrored fields, an empty string in the database does overwrite it.
     */
    public static String m3u8FB = "";
    /**
     * Mirrors the "livetype" node; only non-empty values replace it, so it stays "" until the
     * first non-empty value arrives.
     */
    public static String livetype = "";
    /**
     * Mirrors the "live" node under the same non-empty rule as livetype.
     */
    public static String live = "";
    public static String isBack ="false";
    /**
     * Read by onBackPressed: while true, a back press clears it, resets Splash.search and restarts
     * Splash instead of taking the default back action.
     */
    public static  boolean isSearch = false;
    /**
     * Used until the "mp3" database node delivers a non-empty value; after that, the database
     * value replaces it for every reader of this static field.
     */
    public static String radio_url = "https://edge.mixlr.com/channel/xbxnh";
    /**
     * Shared loading indicator. It is hidden at the end of onCreate and made visible again with
     * four dots when searchSlGeek starts.
     */
    private DotLoader dotLoader;
    private int scrollCount = 0;
    /**
     * Mirrors the "web" node. Tabs 1 and 2 compare it with "notloaded" to choose between the web
     * screen and the TimesNow screens, so the default "not" routes to TimesNow until the database
     * says otherwise.
     */
    public static String web ="not";
    private int dotProcess = 0;
    /**
     * Read from the "PREFERENCES" file under the key "username"; it is null when nothing has been
     * stored there.
     */
    private String USERNAME = null;
    /**
     * Becomes true the first time the search box gains focus and the keyboard is toggled. A back
     * press clears it and removes focus, so the next focus toggles the keyboard again.
     */
    private boolean isSearchBoxFocus = false;
    /**
     * Horizontal list bound to AshenHelper, which reads ArraysData.titleArr and idArr.
     */
    private RecyclerView recyclerHomeScrollable;
    /**
     * Google interstitial shown before a video from the vertical list opens; it is requested once,
     * in onCreate.
     */
    com.google.android.gms.ads.InterstitialAd mInterstialAd;
    /**
     * Google interstitial used by tabs 1 to 3. It is requested again after each close or load
     * failure, so a later tap can show a fresh ad.
     */
    com.google.android.gms.ads.InterstitialAd mInterstialAd2;
    /**
     * Tabs used as action buttons. Every branch except tab 6 selects tab 0 afterwards, so tapping
     * the same tab again counts as a new selection.
     */
    TabLayout tabLayout;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManagerVideos;
    private ImageButton imgSearchBtn;

    private SearchView searchViewHome;
    /**
     * Vertical video list; its adapter is the native-ad wrapper around AshenHelperVideo.
     */
    private RecyclerView recyclerHomeScrollableVideos;
    /**
     * Facebook banner. It is placed into the R.id.adView container in onCreate and destroyed in
     * onDestroy.
     */
    private AdView adView;
    /**
     * Facebook interstitial used by tabs 1 to 3 when mInterstialAd2 has no loaded ad; it is loaded
     * once, in onCreate.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onDestroy() {
        // Frees the Facebook ad objects before the activity is torn down. The null checks let this
        // run even if onCreate stopped before creating them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public static void openAppRating(Context context) {
        String appPackageName = "com.premiumversionpaid.androidapp";
        Uri uri = Uri.parse("market://details?id=" + appPackageName);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Stays false when no resolved activity belongs to the Play Store package, including when
        // the query returns an empty list; in that case control goes to the browser branch.
        boolean marketFound = false;

        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(goToMarket, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                // Built from the matched activity, so the intent goes to that exact component and
                // no chooser appears.
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // Open the store in its own task
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Task reparenting if needed
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // If the store activity already runs in the target task, the activities above it
                // are cleared so the listing shows on top instead of stacking a new copy.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // An explicit component makes the system skip intent resolution and open the store
                // app directly.
                goToMarket.setComponent(componentName);
                context.startActivity(goToMarket);
                marketFound = true;
                // Stops at the first match so startActivity runs only once.
                break;
            }
        }

        // if GooglePlay app is not installed, use browser to open store
        if (!marketFound) {
            // The same listing as an https URL; whichever app handles web links, usually a
            // browser, opens it.
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(browserIntent);
        }
    }

    /**
     * Builds the screen, starts every ad request, subscribes to six database nodes and wires up
     * the tabs, search box and both lists. setContentView must come first because every
     * findViewById below depends on the inflated layout. searchViewHome is assigned after the tab
     * listener is registered; this works because the listener only reads it on taps that come
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        dotLoader = findViewById(R.id.text_dot_loader);
        // A private preferences file opened by name. getString returns the null default given here
        // when the key was never written.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        USERNAME = sharedPreferences.getString("username", null /* default value */);
        // Created here and loaded a few lines below, so an ad may already be ready when the user
        // first taps tab 1, 2 or 3.
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        Button btnShowMeLatestNews = findViewById(R.id.btnShowMeLatestNews);
        // Opens MainActivity with the "latestnews" query and finishes Home, so back from
        // MainActivity does not return to this instance.
        btnShowMeLatestNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentResult = new Intent(Home.this, MainActivity.class);
                intentResult.putExtra("query","latestnews");
                startActivity(intentResult);
                finish();
            }
        });
        // Starts the Facebook interstitial request. show is called later only if isAdLoaded
        // reports true.
        interstitialAd.loadAd();
        // Each Google interstitial needs its ad unit id before loadAd, so both ids are set before
        // the first requests below.
        mInterstialAd = new com.google.android.gms.ads.InterstitialAd(Home.this);
        mInterstialAd2 = new com.google.android.gms.ads.InterstitialAd(Home.this);

        mInterstialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        mInterstialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        // Each interstitial gets its own default request with no targeting.
        AdRequest interstitial = new AdRequest.Builder().build();
        mInterstialAd.loadAd(interstitial);

        AdRequest interstitial2 = new AdRequest.Builder().build();
        mInterstialAd2.loadAd(interstitial2);


        // The vertical list is set up further down, after the search box.
        recyclerHomeScrollableVideos = findViewById(R.id.recyclerHomeScrollableVideos);
        tabLayout = findViewById(R.id.tabs);
        // Banner 50 dp high. It cannot be seen until it is added to a container, which happens
        // after the database listeners are registered.
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        // All six references point at top-level children of the default database.
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference myRef = firebaseDatabase.getReference().child("m3u8");
        DatabaseReference myRefFb = firebaseDatabase.getReference().child("m3u8FBBukedde2");
        DatabaseReference myRefLive = firebaseDatabase.getReference().child("live");

        DatabaseReference myRefLivType = firebaseDatabase.getReference().child("livetype");
        // addValueEventListener reports the node's current value once and again on every change,
        // so livetype can be updated at any point while the listener is attached.
        myRefLivType.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null for a missing node. toString on null throws; the empty
                // catch swallows it and livetype keeps its previous value.
                Object value = dataSnapshot.getValue();
                try {
                    // Empty strings are ignored. For example, a node holding "" leaves livetype
                    // unchanged, while "abc" replaces it.
                    if (!TextUtils.isEmpty(value.toString())) {
                        livetype = value.toString();
                    }
                } catch (Exception e) {

                }
            }

            // Read failures, such as a permission denial, are ignored, and the last value stays in
            // place.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Copies the "m3u8FBBukedde2" value into m3u8FB on every change.
        myRefFb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                try {
                    // There is no emptiness check here, so "" replaces the current value. A
                    // missing node still throws on toString and is skipped by the catch.
                    m3u8FB = value.toString();
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Same non-empty rule as livetype, applied to live.
        myRefLive.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                try {
                    if (!TextUtils.isEmpty(value.toString())) {
                        live = value.toString();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // Node whose value is copied into radio_url by the listener below.
        DatabaseReference myRefmp3 = firebaseDatabase.getReference().child("mp3");

        DatabaseReference myRefweb = firebaseDatabase.getReference().child("web");
        // Keeps web in step with the database. The tab handlers read web when an ad closes or
        // fails, so a change made while an ad is on screen still affects that navigation.
        myRefweb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                try {
                    if (!TextUtils.isEmpty(value.toString())) {
                        web = value.toString();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // A non-empty "mp3" value replaces the built-in radio_url.
        myRefmp3.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                try {
                    if (!TextUtils.isEmpty(value.toString())) {
                        radio_url = value.toString();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // A non-empty "m3u8" value replaces m3u8, which starts as "".
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue();
                try {
                    if (!TextUtils.isEmpty(value.toString())) {
                        m3u8 = value.toString();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Add the ad view to your activity layout

        LinearLayout adContainer = findViewById(R.id.adView);
        // The banner is attached to the container with id adView before its first load request.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Sends drawer item taps to onNavigationItemSelected in this class.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Tab 0 does nothing; tabs 1 to 3 may show an interstitial and then open a screen; tab 4
        // toggles the search box; tab 5 opens the drawer; tab 6 opens a store page. TabLayout
        // calls onTabSelected only when the tab changes. Without selecting tab 0 afterwards, a
        // second tap on the same tab would reach onTabReselected, which does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the resting tab the other branches return to, so selecting it needs no
                // action.
                if (tab.getPosition() == 0) {


                } else if (tab.getPosition() == 1) {

                    // Google is tried first, then Facebook, then direct navigation. On this path
                    // the listener is set right after show, and navigation happens only from its
                    // callbacks.
                    if (mInterstialAd2.isLoaded()) {
                        mInterstialAd2.show();
                        // Both callbacks request a fresh ad so mInterstialAd2 can be shown on a
                        // later tap, then route the same way.
                        mInterstialAd2.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);
                                // Routing rule: if web equals "notloaded", the web screen opens;
                                // any other value, such as the default "not", opens TimesNow.
                                if(web.equals("notloaded")){
                                    startActivity(new Intent(Home.this, web.class));
                                    tabLayout.getTabAt(0).select();
                                }else{
                                    // This callback runs after the user dismisses the ad, so
                                    // selecting tab 0 here repeats the reset made at the end of
                                    // the branch.
                                    startActivity(new Intent(Home.this, TimesNow.class));
                                    tabLayout.getTabAt(0).select();
                                }

                            }


                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);
                                if(web.equals("notloaded")){
                                    startActivity(new Intent(Home.this, web.class));
                                    tabLayout.getTabAt(0).select();
                                }else{
                                    startActivity(new Intent(Home.this, TimesNow.class));
                                    tabLayout.getTabAt(0).select();
                                }
                            }
                        });

                    } else {
                        // Facebook fallback, used only when the Google ad is not ready; the
                        // Facebook ad was loaded once, in onCreate.
                        if (interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                            // Dismissal and error both route like the Google callbacks; the other
                            // four callbacks are required by the interface and do nothing.
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    if(web.equals("notloaded")){
                                        startActivity(new Intent(Home.this, web.class));
                                        tabLayout.getTabAt(0).select();
                                    }else{
                                        startActivity(new Intent(Home.this, TimesNow.class));
                                        tabLayout.getTabAt(0).select();
                                    }
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    if(web.equals("notloaded")){
                                        startActivity(new Intent(Home.this, web.class));
                                        tabLayout.getTabAt(0).select();
                                    }else{
                                        startActivity(new Intent(Home.this, TimesNow.class));
                                        tabLayout.getTabAt(0).select();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });

                        } else {
                            // Neither network has an ad ready, so the screen opens at once, using
                            // the same web rule.
                            if(web.equals("notloaded")){
                                startActivity(new Intent(Home.this, web.class));
                                tabLayout.getTabAt(0).select();
                            }else{
                                startActivity(new Intent(Home.this, TimesNow.class));
                                tabLayout.getTabAt(0).select();
                            }
                        }
                    }
                    // Runs immediately, before any ad callback, so tab 0 is already selected while
                    // an interstitial is on screen.
                    tabLayout.getTabAt(0).select();

                } else if (tab.getPosition() == 2) {

                    // Same flow as tab 1, except that TimesNow2 is the destination when web is not
                    // "notloaded".
                    if (mInterstialAd2.isLoaded()) {
                        mInterstialAd2.show();
                        mInterstialAd2.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);
                                if(web.equals("notloaded")){
                                    startActivity(new Intent(Home.this, web.class));
                                    tabLayout.getTabAt(0).select();
                                }else{
                                    // TimesNow2 opens for any web value except "notloaded".
                                    startActivity(new Intent(Home.this, TimesNow2.class));
                                    tabLayout.getTabAt(0).select();
                                }

                            }


                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);
                                if(web.equals("notloaded")){
                                    startActivity(new Intent(Home.this, web.class));
                                    tabLayout.getTabAt(0).select();
                                }else{
                                    startActivity(new Intent(Home.this, TimesNow2.class));
                                    tabLayout.getTabAt(0).select();
                                }
                            }
                        });

                    } else {
                        // Facebook fallback for tab 2, identical to tab 1 apart from the
                        // destination.
                        if (interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    if(web.equals("notloaded")){
                                        startActivity(new Intent(Home.this, web.class));
                                        tabLayout.getTabAt(0).select();
                                    }else{
                                        startActivity(new Intent(Home.this, TimesNow2.class));
                                        tabLayout.getTabAt(0).select();
                                    }
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    if(web.equals("notloaded")){
                                        startActivity(new Intent(Home.this, web.class));
                                        tabLayout.getTabAt(0).select();
                                    }else{
                                        startActivity(new Intent(Home.this, TimesNow2.class));
                                        tabLayout.getTabAt(0).select();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });

                        } else {
                            // Direct navigation for tab 2 when neither network has an ad ready.
                            if(web.equals("notloaded")){
                                startActivity(new Intent(Home.this, web.class));
                                tabLayout.getTabAt(0).select();
                            }else{
                                startActivity(new Intent(Home.this, TimesNow2.class));
                                tabLayout.getTabAt(0).select();
                            }
                        }
                    }
                    tabLayout.getTabAt(0).select();
                } else if (tab.getPosition() == 3) {

                    // Tab 3 uses the same ad sequence but always opens RadioActivity; the web
                    // value plays no part.
                    if (mInterstialAd2.isLoaded()) {
                        mInterstialAd2.show();
                        mInterstialAd2.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);

                                // RadioActivity opens only after the ad is closed, and the next
                                // Google ad is requested first.
                                startActivity(new Intent(Home.this, RadioActivity.class));
                                tabLayout.getTabAt(0).select();

                            }


                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                AdRequest interstitial = new AdRequest.Builder().build();
                                mInterstialAd2.loadAd(interstitial);

                                startActivity(new Intent(Home.this, RadioActivity.class));
                                tabLayout.getTabAt(0).select();
                            }
                        });

                    } else {
                        // Facebook fallback for tab 3; dismissal and error both open
                        // RadioActivity.
                        if (interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    startActivity(new Intent(Home.this, RadioActivity.class));
                                    tabLayout.getTabAt(0).select();

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    startActivity(new Intent(Home.this, RadioActivity.class));
                                    tabLayout.getTabAt(0).select();
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });

                        } else {

                            // No ad is ready, so RadioActivity opens at once.
                            startActivity(new Intent(Home.this, RadioActivity.class));
                            tabLayout.getTabAt(0).select();

                        }
                    }
                    tabLayout.getTabAt(0).select();
                } else if (tab.getPosition() == 4) {

                    // Toggles the search box between VISIBLE and GONE. Any other state, such as
                    // INVISIBLE, counts as hidden and becomes VISIBLE.
                    if(searchViewHome.getVisibility() == View.VISIBLE){
                        searchViewHome.setVisibility(View.GONE);
                    }else{
                        searchViewHome.setVisibility(View.VISIBLE);
                    }
                    tabLayout.getTabAt(0).select();

                } else if (tab.getPosition() == 5) {

                    // Looks up the drawer on each tap and opens the one attached to the left edge.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.LEFT);
                    tabLayout.getTabAt(0).select();

                }else if (tab.getPosition() == 6) {

                        // Opens this app's store page with a generic VIEW intent, so the system
                        // picks the store app or a browser. Unlike the other branches, this one
                        // does not select tab 0 afterwards.
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.scikersingapore.BukeddeTV"));
                        startActivity(viewIntent);

                }

            }

            // Leaving a tab needs no cleanup.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // A tap on the already selected tab is ignored; the reset to tab 0 in the other
            // branches keeps most taps from landing here.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Horizontal and not reversed; used by recyclerHomeScrollable at the end of onCreate.
        layoutManager = new LinearLayoutManager(Home.this, LinearLayoutManager.HORIZONTAL, false);

        searchViewHome = findViewById(R.id.searchViewHome);

        // Hint shown in the field while it is empty.
        searchViewHome.setQueryHint("Search...");
        searchViewHome.setBackgroundColor(Color.parseColor("#0D94FF"));
        // setIconified(true) followed by onActionViewExpanded leaves the field expanded. The
        // clearFocus call afterwards stops it from taking focus at launch, so the keyboard stays
        // closed until the user asks for it.
        searchViewHome.setIconified(true);
        searchViewHome.onActionViewExpanded();
        searchViewHome.clearFocus();


        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        imgSearchBtn = findViewById(R.id.imgSearchBtn);
        // Requests focus only while the box has not been focused yet; the focus listener below
        // then toggles the keyboard.
        imgSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSearchBoxFocus) {
                    searchViewHome.requestFocus();
                }

            }
        });
        // Submitting a query passes it to Splash in the "query" extra with Splash.search set, then
        // finishes Home. Typing alone does nothing.
        searchViewHome.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    Intent intentResult = new Intent(Home.this, Splash.class);
                    intentResult.putExtra("query",query);
                    // The static flag is set before startActivity, so it already holds when Splash
                    // is created.
                    Splash.search = true;
                    startActivity(intentResult);
                    finish();

                } catch (Exception e) {
                    // If starting Splash throws, Home stays open and shows a short toast.
                    Toast.makeText(Home.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }

                // Returning false keeps the SearchView's default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Results are not filtered while the user types.
                return false;
            }
        });

        // Tells RecyclerView that the list's size does not depend on its content, so it can skip
        // re-measuring when items change.
        recyclerHomeScrollableVideos.setHasFixedSize(true);
        layoutManagerVideos = new LinearLayoutManager(Home.this);
        recyclerHomeScrollableVideos.setLayoutManager(layoutManagerVideos);

        // Native ads are inserted every 5 rows of the video list
        FBNativeAdAdapter fbNativeAdAdapter = FBNativeAdAdapter.Builder.with("YOUR_FB_NATIVE_PLACEMENT_ID", new AshenHelperVideo())
                .adItemInterval(5)
                .build();
        // The native-ad wrapper becomes the adapter, and AshenHelperVideo supplies the video rows
        // between the ads.
        recyclerHomeScrollableVideos.setAdapter(fbNativeAdAdapter);
        // Stays hidden until a search task shows it.
        dotLoader.setVisibility(View.GONE);

        // The first focus toggles the soft keyboard on and sets the flag. Later focus events do
        // nothing until a back press clears the flag, so a second focus does not toggle the
        // keyboard back off.
        searchViewHome.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !isSearchBoxFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                    isSearchBoxFocus = true;
                }
            }
        });

        // The horizontal list gets its layout manager before its adapter, so rows can be laid out
        // as soon as data is bound.
        this.recyclerHomeScrollable = findViewById(R.id.recyclerHomeScrollable);
        recyclerHomeScrollable.setLayoutManager(layoutManager);
        recyclerHomeScrollable.setAdapter(new AshenHelper());
    }

    /**
     * Each back press undoes one layer: an open drawer closes first, then a focused search box
     * loses focus, then search mode returns to Splash. Only when none of these apply does the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (isSearchBoxFocus) {
            isSearchBoxFocus = false;
            searchViewHome.clearFocus();
        } else if (isSearch) {
            // Both search flags are cleared before Splash restarts, and Home finishes so it is not
            // left under Splash.
            Splash.search = false;
            isSearch = false;
            startActivity( new Intent(Home.this, Splash.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }

        // Every other item goes to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Opens this app's store page with a generic VIEW intent, so the system picks the store
        // app or a browser.
        if (id == R.id.nav_rate) {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.velnozo.BukeddeTV"));
            startActivity(viewIntent);
        } else if (id == R.id.nav_about) {
            // A new dialog each time, showing the about layout until the user dismisses it.
            Dialog dialog = new Dialog(this);

            dialog.setContentView(R.layout.about_dialog);
            dialog.show();
        }
        else if (id == R.id.nav_main) {
            // Clears search mode, restarts Splash and finishes Home.
            Splash.search = false;
            startActivity( new Intent(Home.this, Splash.class));
            finish();
        }

        // The drawer closes after every item, including ids not handled above.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }

    /*
    *
    * Recycler View ViewHolder with an animated loading indicator
    *
    * */

    public class videoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Thumbnail view, plus the overlay image that shows the animated indicator.
         */
        ImageView imageScrollHome, imgProgresLayoutVideoRow;
        TextView txtTitleRecyclerScrollblPost;

        /**
         * Binds the views and starts the indicator; its first frame appears 50 ms after
         * construction.
         */
        public videoViewHolder(View itemView) {
            super(itemView);

            this.imageScrollHome = itemView.findViewById(R.id.imageScrollHome);
            this.imgProgresLayoutVideoRow = itemView.findViewById(R.id.imgProgresLayoutVideoRow);
            this.txtTitleRecyclerScrollblPost = itemView.findViewById(R.id.txtTitleRecyclerScrollblPost);

            progressBar();

        }

        /**
         * Each new Handler uses the looper of the thread that built the holder, normally the main
         * thread. Eight frames are posted 50 ms apart: yellow 20 up to 80, then full, about 400 ms
         * in all. After the last frame, a null result from imageScrollHome.getResources() moves on
         * to the green pass in progress2; any other result hides the overlay.
         */
        private void progressBar() {
            final Handler handler00 = new Handler();
            handler00.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_20);
                    // Each step creates its own handler and posts the next frame from inside the
                    // previous one, so frames never overlap and the delays add up.
                    final Handler handler01 = new Handler();
                    handler01.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_30);

                            final Handler handler02 = new Handler();
                            handler02.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_40);

                                    final Handler handler03 = new Handler();
                                    handler03.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_50);

                                            final Handler handler04 = new Handler();
                                            handler04.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_60);

                                                    final Handler handler05 = new Handler();
                                                    handler05.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_70);

                                                            final Handler handler06 = new Handler();
                                                            handler06.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress_80);

                                                                    final Handler handler07 = new Handler();
                                                                    handler07.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.yellow_progress);

                                                                            // A null result continues with the green pass;
                                                                            // otherwise the indicator is hidden and no further
                                                                            // frames are posted.
                                                                            if (imageScrollHome.getResources() == null) {
                                                                                progress2();
                                                                            } else {
                                                                                imgProgresLayoutVideoRow.setVisibility(View.GONE);
                                                                            }

                                                                        }
                                                                    }, 50);

                                                                }
                                                            }, 50);

                                                        }
                                                    }, 50);

                                                }
                                            }, 50);

                                        }
                                    }, 50);

                                }
                            }, 50);

                        }
                    }, 50);

                }
            }, 50);
        }

        /**
         * Nine frames, 50 ms apart, from full green down to green 10, about 450 ms. The same check
         * then either hides the overlay or continues with progress3.
         */
        private void progress2() {
            final Handler handler10 = new Handler();
            handler10.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress);
                    final Handler handler11 = new Handler();
                    handler11.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_80);

                            final Handler handler12 = new Handler();
                            handler12.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_70);

                                    final Handler handler13 = new Handler();
                                    handler13.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_60);


                                            final Handler handler14 = new Handler();
                                            handler14.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_50);

                                                    final Handler handler15 = new Handler();
                                                    handler15.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_40);

                                                            final Handler handler16 = new Handler();
                                                            handler16.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_30);

                                                                    final Handler handler17 = new Handler();
                                                                    handler17.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_20);

                                                                            final Handler handler18 = new Handler();
                                                                            handler18.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.green_progress_10);

                                                                                    // Same exit rule as progressBar, with progress3 as
                                                                                    // the next pass.
                                                                                    if (imageScrollHome.getResources() == null) {
                                                                                        progress3();
                                                                                    } else {
                                                                                        imgProgresLayoutVideoRow.setVisibility(View.GONE);
                                                                                    }

                                                                                }
                                                                            }, 50);

                                                                        }
                                                                    }, 50);

                                                                }
                                                            }, 50);

                                                        }
                                                    }, 50);

                                                }
                                            }, 50);

                                        }
                                    }, 50);

                                }
                            }, 50);

                        }
                    }, 50);

                }
            }, 50);

        }

        /**
         * Nine frames, 50 ms apart, from orange 10 up to full orange, about 450 ms, ending in the
         * same check, which can continue with lastProgress.
         */
        private void progress3() {
            final Handler handler20 = new Handler();
            handler20.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_10);
                    final Handler handler21 = new Handler();
                    handler21.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_20);

                            final Handler handler22 = new Handler();
                            handler22.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_30);

                                    final Handler handler23 = new Handler();
                                    handler23.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_40);

                                            final Handler handler24 = new Handler();
                                            handler24.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_50);

                                                    final Handler handler25 = new Handler();
                                                    handler25.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_60);


                                                            final Handler handler26 = new Handler();
                                                            handler26.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_70);

                                                                    final Handler handler27 = new Handler();
                                                                    handler27.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress_80);

                                                                            final Handler handler28 = new Handler();
                                                                            handler28.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.orange_progress);

                                                                                    if (imageScrollHome.getResources() == null) {
                                                                                        lastProgress();
                                                                                    } else {
                                                                                        imgProgresLayoutVideoRow.setVisibility(View.GONE);
                                                                                    }

                                                                                }
                                                                            }, 50);

                                                                        }
                                                                    }, 50);

                                                                }
                                                            }, 50);

                                                        }
                                                    }, 50);

                                                }
                                            }, 50);

                                        }
                                    }, 50);

                                }
                            }, 50);

                        }
                    }, 50);

                }
            }, 50);

        }

        /**
         * Nine red frames from 10 up to full, then one more 50 ms wait before the check, about 500
         * ms. A null result restarts progressBar, so while the check keeps returning null the full
         * cycle repeats every 400 + 450 + 450 + 500 = 1800 ms.
         */
        private void lastProgress() {
            final Handler handler30 = new Handler();
            handler30.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_10);
                    final Handler handler31 = new Handler();
                    handler31.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_20);

                            final Handler handler32 = new Handler();
                            handler32.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_30);

                                    final Handler handler33 = new Handler();
                                    handler33.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_40);

                                            final Handler handler34 = new Handler();
                                            handler34.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_50);

                                                    final Handler handler35 = new Handler();
                                                    handler35.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_60);


                                                            final Handler handler36 = new Handler();
                                                            handler36.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_70);

                                                                    final Handler handler37 = new Handler();
                                                                    handler37.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress_80);

                                                                            final Handler handler38 = new Handler();
                                                                            handler38.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    imgProgresLayoutVideoRow.setImageResource(R.drawable.red_progress);

                                                                                    // The extra delay keeps the full red frame on screen
                                                                                    // for 50 ms before the decision.
                                                                                    final Handler handler39 = new Handler();
                                                                                    handler39.postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            if (imageScrollHome.getResources() == null) {
                                                                                                progressBar();
                                                                                            } else {
                                                                                                imgProgresLayoutVideoRow.setVisibility(View.GONE);
                                                                                            }
                                                                                        }
                                                                                    }, 50);
                                                                                }
                                                                            }, 50);

                                                                        }
                                                                    }, 50);

                                                                }
                                                            }, 50);

                                                        }
                                                    }, 50);

                                                }
                                            }, 50);

                                        }
                                    }, 50);

                                }
                            }, 50);

                        }
                    }, 50);

                }
            }, 50);

        }
    }

    /*
    *
    * Recycler View ViewHolder for a video row
    *
    * */

    public class videoRowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the row_video layout; both adapters use it.
         */
        ImageView imageScrollHome;
        /**
         * Dot indicator, cleared once the thumbnail request succeeds or falls back to the smaller
         * image.
         */
        DotLoader dotRowLoad;
        TextView titleTxtVideoRow;
        /**
         * Share button; each bind replaces its click listener.
         */
        ImageButton imgBtnShareVideo;

        public videoRowViewHolder(View itemView) {
            super(itemView);

            this.imageScrollHome = itemView.findViewById(R.id.imageVideoRow);
            this.dotRowLoad = itemView.findViewById(R.id.dotRowLoad);
            this.titleTxtVideoRow = itemView.findViewById(R.id.titleTxtVideoRow);
            imgBtnShareVideo = itemView.findViewById(R.id.imgBtnShareVideo);

        }
    }

    /**
     * Background YouTube search that fills ArraysData.titleSearchVideosArr and idSearchArr as
     * parallel lists. onPreExecute runs on the main thread, clears both lists and shows dotLoader;
     * doInBackground fetches and parses the results; onPostExecute does nothing beyond the
     * superclass. The task's result is the raw query string.
     */
    public class searchSlGeek extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing both lists first drops the previous search's results and keeps the two
            // lists the same length.
            ArraysData.idSearchArr.clear();
            ArraysData.titleSearchVideosArr.clear();
            try {
                // If setting four dots throws, zero dots are set instead; the loader becomes
                // visible either way.
                dotLoader.setNumberOfDots(4);
            } catch (Exception e) {
                dotLoader.setNumberOfDots(0);
            }
            dotLoader.setVisibility(View.VISIBLE);


        }

        @Override
        protected String doInBackground(String... param) {
            try {
                HttpHandler sh = new HttpHandler();
                // Making a request to url and getting response
                String url = MyApp.youtubeApi + "search?part=snippet&q="
                        + URLEncoder.encode(String.valueOf(param[0]), "UTF-8")
                        + "&maxResults=20&key=YOUR_YOUTUBE_API_KEY";
                // Asks the YouTube Data API search endpoint for up to 20 snippet results. The
                // query is URL-encoded as UTF-8, so "news today" is sent as "news+today". A null
                // response counts as a failure below.
                String jsonStr = sh.makeServiceCall(url);

                if (jsonStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);

                        // Getting JSON Array node
                        JSONArray postLatest = jsonObject.getJSONArray("items");

                        // For each item, the title comes from snippet.title and the id from
                        // id.videoId. Both are read before either list is appended. If a result
                        // has no videoId, the JSONException ends the loop with both lists still
                        // the same length; for example, a failure at item 3 keeps items 0 to 2.
                        for (int i = 0; i < postLatest.length(); i++) {
                            JSONObject getPostObjectLimited = postLatest.getJSONObject(i);
                            JSONObject getSnipet = getPostObjectLimited.getJSONObject("snippet");
                            JSONObject getVideoId = getPostObjectLimited.getJSONObject("id");

                            String title = getSnipet.getString("title");
                            String id = getVideoId.getString("videoId");

                            ArraysData.titleSearchVideosArr.add(title);
                            ArraysData.idSearchArr.add(id);

                        }

                    } catch (final JSONException e) {
                        // Views may only be changed on the main thread, so the loader update is
                        // posted there from the background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dotLoader.setNumberOfDots(0);
                            }
                        });
                    }
                } else {
                    // A null response also sets the loader to zero dots.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dotLoader.setNumberOfDots(0);
                        }
                    });
                }
            } catch (Exception e) {
            }
            // Returns the original query. Any other exception was swallowed above, so this value
            // does not show whether the search succeeded.
            return param[0];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Adapter for the vertical list. It reads ArraysData.titleVideosArr and idVideosArr at the
     * same position, so the two lists must stay aligned. The row count is the size of the title
     * list.
     */
    private class AshenHelperVideo extends RecyclerView.Adapter<videoRowViewHolder> {

        public AshenHelperVideo() {

        }

        @Override
        public videoRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates row_video without attaching it to the parent, because RecyclerView adds the
            // row itself.
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_video, parent, false);
            return new videoRowViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(final videoRowViewHolder viewHolder, final int position) {
            // The listeners capture the position given at bind time. If the lists change without
            // the adapter being notified, a tap may open or share a different item.
            try {
                viewHolder.imgBtnShareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = ArraysData.titleVideosArr.get(position) + " : " + "https://youtu.be/" + ArraysData.idVideosArr.get(position);
                        String shareSub = "";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no loaded Google interstitial, VideoDetails opens at once.
                        // Otherwise the ad is shown first and VideoDetails opens when it closes or
                        // fails. The "method" extra is "json" here and "rss" in AshenHelper.
                        if (!mInterstialAd.isLoaded()) {
                            Intent intent = new Intent(Home.this, VideoDetails.class);
                            intent.putExtra("title", ArraysData.titleVideosArr.get(position));
                            intent.putExtra("id", ArraysData.idVideosArr.get(position));
                            intent.putExtra("position", position);
                            intent.putExtra("method", "json");
                            startActivity(intent);
                        } else {

                            mInterstialAd.show();
                            mInterstialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent intent = new Intent(Home.this, VideoDetails.class);
                                    intent.putExtra("title", ArraysData.titleVideosArr.get(position));
                                    intent.putExtra("id", ArraysData.idVideosArr.get(position));
                                    intent.putExtra("position", position);
                                    intent.putExtra("method", "json");
                                    startActivity(intent);
                                }


                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    Intent intent = new Intent(Home.this, VideoDetails.class);
                                    intent.putExtra("title", ArraysData.titleVideosArr.get(position));
                                    intent.putExtra("id", ArraysData.idVideosArr.get(position));
                                    intent.putExtra("position", position);
                                    intent.putExtra("method", "json");
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                });
            } catch (Exception ignored) {
            }


            try {

                // Five spaces are appended to the title. If the lookup throws, the exception is
                // swallowed and a recycled row keeps its previous text.
                String title = ArraysData.titleVideosArr.get(position);
                viewHolder.titleTxtVideoRow.setText(title + "     ");

            } catch (Exception e) {

            }

            try {

                // Tries the high-resolution thumbnail first. On failure it loads the medium
                // thumbnail from img.youtube.com without a callback. The dots are cleared in both
                // cases.
                Picasso.get()
                        .load("https://i.ytimg.com/vi/" + ArraysData.idVideosArr.get(position) + "/maxresdefault.jpg")
                        .into(viewHolder.imageScrollHome, new Callback() {
                            @Override
                            public void onSuccess() {
                                viewHolder.dotRowLoad.setNumberOfDots(0);
                                viewHolder.dotRowLoad.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load("http://img.youtube.com/vi/" + ArraysData.idVideosArr.get(position) + "/mqdefault.jpg")
                                        .into(viewHolder.imageScrollHome);
                                viewHolder.dotRowLoad.setNumberOfDots(0);
                                viewHolder.dotRowLoad.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
            }

        }

        @Override
        public int getItemCount() {
            // Rows are counted from the title list; id lookups at the same position rely on the id
            // list being at least as long.
            return ArraysData.titleVideosArr.size();
        }
    }


    /**
     * Adapter for the horizontal list, reading ArraysData.titleArr and idArr by position. It binds
     * like AshenHelperVideo, except that no interstitial is shown before VideoDetails, the
     * "method" extra is "rss", and the row count comes from the id list.
     */
    private class AshenHelper extends RecyclerView.Adapter<videoRowViewHolder> {

        public AshenHelper() {

        }

        @Override
        public videoRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_video, parent, false);
            return new videoRowViewHolder(itemLayoutView);
        }

        @Override
        public void onBindViewHolder(final videoRowViewHolder viewHolder, final int position) {
            try {
                viewHolder.imgBtnShareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // Same share format as the vertical list, built from titleArr and idArr.
                        String shareBody = ArraysData.titleArr.get(position) + " : " + "https://youtu.be/" + ArraysData.idArr.get(position);
                        String shareSub = "";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens VideoDetails directly, with the title, id and bind-time position
                        // as extras.
                        Intent intent = new Intent(Home.this, VideoDetails.class);
                        intent.putExtra("title", ArraysData.titleArr.get(position));
                        intent.putExtra("id", ArraysData.idArr.get(position));
                        intent.putExtra("position", position);
                        intent.putExtra("method", "rss");
                        startActivity(intent);
                    }
                });
            } catch (Exception ignored) {
            }


            try {

                String title = ArraysData.titleArr.get(position);
                // Five spaces are appended to the title. A missing title is swallowed, so the row
                // keeps whatever text it had.
                viewHolder.titleTxtVideoRow.setText(title + "     ");

            } catch (Exception e) {

            }

            try {

                // Same two-step thumbnail load as the vertical list: the high-resolution image
                // first, then the medium one if that fails.
                Picasso.get()
                        .load("https://i.ytimg.com/vi/" + ArraysData.idArr.get(position) + "/maxresdefault.jpg")
                        .into(viewHolder.imageScrollHome, new Callback() {
                            @Override
                            public void onSuccess() {
                                viewHolder.dotRowLoad.setNumberOfDots(0);
                                viewHolder.dotRowLoad.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load("http://img.youtube.com/vi/" + ArraysData.idArr.get(position) + "/mqdefault.jpg")
                                        .into(viewHolder.imageScrollHome);
                                viewHolder.dotRowLoad.setNumberOfDots(0);
                                viewHolder.dotRowLoad.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
            }

        }

        @Override
        public int getItemCount() {
            // Counted from idArr; if titleArr is shorter, the extra rows get no new title because
            // the lookup's exception is swallowed.
            return ArraysData.idArr.size();
        }
    }

}
