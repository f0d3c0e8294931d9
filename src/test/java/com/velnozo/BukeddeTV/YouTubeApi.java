package com.velnozo.BukeddeTV;

import org.junit.rules.ExternalResource;

import youtube.YouTubeApiServer;

/** Serves stubs/videos.json through the YouTube API stand-in for each test and points the app's API and feed at it. */
class YouTubeApi extends ExternalResource {
    YouTubeApiServer server;

    @Override
    protected void before() throws Exception {
        server = YouTubeApiServer.start("stubs/videos.json");
        MyApp.youtubeApi = server.baseUrl();
        MyApp.youtubeRss = server.rssUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
