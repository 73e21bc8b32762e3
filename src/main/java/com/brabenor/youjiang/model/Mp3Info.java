package com.brabenor.youjiang.model;

/**
 * One audio file found on the device (WPTFindSongs): title, artist, album and the file path (url).
 */
public class Mp3Info {

    private String title;

    private String artist;

    private String album;

    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
