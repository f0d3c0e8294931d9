package com.velnozo.BukeddeTV;

import java.util.ArrayList;
import java.util.List;

/**
 * The video lists the screens share. Each title list and its id list stay aligned: the title and
 * the id of one video sit at the same index.
 */
public class ArraysData {
    // The channel's videos, filled by Splash and shown by Home.
    public static List<String> titleVideosArr = new ArrayList<>();
    public static List<String> idVideosArr = new ArrayList<>();
    // The second set of json lists, read by VideoDetails for "positionoftab" 1.
    public static List<String> titleVideosArr1 = new ArrayList<>();
    public static List<String> idVideosArr1 = new ArrayList<>();
    // The rss lists: the channel feed, filled by Splash and shown in Home's top row.
    public static List<String> titleArr = new ArrayList<>();
    public static List<String> idArr = new ArrayList<>();
    // Search results, filled by Home.searchSlGeek and MainActivity.
    public static List<String> titleSearchVideosArr = new ArrayList<>();
    public static List<String> idSearchArr = new ArrayList<>();
}
