package com.velnozo.BukeddeTV;

/** Plays the second live TV stream, at Home.m3u8FB, full screen. */
public class TimesNow2 extends TimesNow {

    @Override
    protected String streamUrl() {
        return Home.m3u8FB;
    }
}
