/*
 * A response envelope of code and msg, then a list of DataBean tracks, each with an int id, a name
 * and a singer. MusicSearchBeen extends this class and reuses the same shape.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of background music (recommended or full list) for the video editor; id is the paging
 * cursor of the next request.
 */
public class MusicListBeen {

    private int code;

    private String msg;

    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so 0 when never set. As the paging cursor it is read from a track, not from the
         * envelope.
         */
        private int id;

        private String musicName;

        private String singer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }
    }
}
