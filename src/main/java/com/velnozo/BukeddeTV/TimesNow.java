/*
 * Hides the status and action bars and plays the address from streamUrl in a VideoView that fills
 * the screen; subclasses swap the stream by overriding streamUrl.
 */
package com.velnozo.BukeddeTV;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the live TV stream at Home.m3u8 (an HLS address) full screen. */
public class TimesNow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(streamUrl()));
        videoView.start();
    }

    /**
     * Read once in onCreate, so a later change to Home.m3u8 affects only the next opening.
     */
    protected String streamUrl() {
        return Home.m3u8;
    }
}
