package com.kk.taurus.playerbase.entity;

/** Stand-in for playerbase (not served): what to play, a URL or a file path. */
public class DataSource {

    private final String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
