package com.velnozo.BukeddeTV;

/** Plays the YouTube video whose id is in the "id" extra, through its embed page. */
public class VideoPlayer extends web {

    @Override
    protected String pageUrl() {
        return "https://www.youtube.com/embed/" + getIntent().getStringExtra("id");
    }
}
