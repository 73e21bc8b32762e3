/*
 * Holds one album inside the code/msg/data envelope. DataBean carries the album's scalar values, a
 * nested AuthorInfoBean with the author's uri, nickname and grade, and an ArrayList of
 * VideoMainBean for its videos. Every setter overwrites its field without checks, so nothing here
 * keeps the videos count in step with videoList's size.
 */
package com.brabenor.youjiang.module.album.model;

import com.brabenor.youjiang.model.VideoMainBean;

import java.util.ArrayList;

/**
 * One album (RequestConfig.GET_ALBUM_DETAIL): its uri and id, title, introduction (content), cover,
 * video count, capacity, plays, pin state, author and videos. The server answers code 2003 when the
 * album no longer exists.
 */
public class AlbumBean {

    private int code;

    private String msg;

    /**
     * data is null until set, so a reader checks it before reading any album field, for instance
     * after a 2003 answer.
     */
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

        /**
         * aid is a numeric id and albumUri a string one; the bean holds both and does not tie them
         * together.
         */
        private int aid;

        private String albumUri;

        private String title;

        private String content;

        private String coverPath;

        /**
         * videos and capacity are separate ints. For example, videos 8 with capacity 10 leaves
         * room for 2 more, but nothing here enforces videos ≤ capacity or matches videos to
         * videoList's size.
         */
        private int videos;

        private int capacity;

        private int views;

        /**
         * isTop is an int, not a boolean, so code tests its value, which is 0 when absent.
         */
        private int isTop;

        private AuthorInfoBean authorInfo;

        /**
         * videoList is declared as ArrayList rather than List, so setVideoList needs an ArrayList.
         * getVideoList hands back the held list itself, so a caller's changes show in this bean.
         */
        private ArrayList<VideoMainBean> videoList;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getAlbumUri() {
            return albumUri;
        }

        public void setAlbumUri(String albumUri) {
            this.albumUri = albumUri;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public int getVideos() {
            return videos;
        }

        public void setVideos(int videos) {
            this.videos = videos;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        public ArrayList<VideoMainBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(ArrayList<VideoMainBean> videoList) {
            this.videoList = videoList;
        }

        public static class AuthorInfoBean {

            private String userinfoUri;

            private String nickname;

            /**
             * yjGrade is a String; an album's author carries the grade under this name, not
             * memberGrade as on comments.
             */
            private String yjGrade;

            public String getUserinfoUri() {
                return userinfoUri;
            }

            public void setUserinfoUri(String userinfoUri) {
                this.userinfoUri = userinfoUri;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getYjGrade() {
                return yjGrade;
            }

            public void setYjGrade(String yjGrade) {
                this.yjGrade = yjGrade;
            }
        }
    }
}
