package com.brabenor.youjiang.model;

/**
 * Background music found by a search in the video editor (RequestConfig.GENERAL_MUSIC_GET_SEARCH_LIST): the same
 * shape as a page of the music list.
 */
public class MusicSearchBeen extends MusicListBeen {
}
