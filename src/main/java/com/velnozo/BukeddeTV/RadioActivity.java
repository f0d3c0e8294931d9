/*
 * Shows the stream address in a TextView and prepares a MediaPlayer for it asynchronously.
 * Playback starts only once onPrepared reports the player ready, and onDestroy stops and releases
 * it.
 */
package com.velnozo.BukeddeTV;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the radio stream at Home.radio_url until the screen closes. */
public class RadioActivity extends AppCompatActivity {
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView txtRadio = new TextView(this);
        txtRadio.setText("Radio: " + Home.radio_url);
        setContentView(txtRadio);

        mediaPlayer = new MediaPlayer();
        // A bad address throws from setDataSource; the player still exists, so onDestroy can
        // release it.
        try {
            mediaPlayer.setDataSource(Home.radio_url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, "The radio can't be played", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // stop is called only while playing; release runs in every case.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }
}
