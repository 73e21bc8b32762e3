package com.brabenor.youjiang.util.view;

/**
 * Thumbnail loader of the local video list. The list (VideoLocalAdapter) only creates it and
 * loads its thumbnails itself, so it has no members yet.
 */
public class MyVideoThumbLoader {

    public MyVideoThumbLoader() {
    }
}
