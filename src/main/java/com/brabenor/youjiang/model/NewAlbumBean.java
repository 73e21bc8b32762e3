package com.brabenor.youjiang.model;

/**
 * Answer of creating an album (RequestConfig.GET_ADD_ALBUM): the new album's uri.
 */
public class NewAlbumBean {

    private int code;

    private String msg;

    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String albumUri;

        public String getAlbumUri() {
            return albumUri;
        }

        public void setAlbumUri(String albumUri) {
            this.albumUri = albumUri;
        }
    }
}
