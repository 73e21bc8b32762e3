package com.brabenor.youjiang.module.album.model;

import java.util.List;

/**
 * A page of the user's videos that can be added to an album: the videos, the album's video limit for the
 * user's grade and how many videos it already holds. number, selected and mask are the select screen's
 * own state of a row (its selection number, whether it is chosen, whether it is masked once the limit is
 * reached).
 */
public class AlbumVideoListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int gradeLimitNumber;
        private int hasAddNumber;
        private List<VideoListBean> videoList;

        public int getGradeLimitNumber() {
            return gradeLimitNumber;
        }

        public int getHasAddNumber() {
            return hasAddNumber;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean {

            private String vid;
            private String coverPath;
            private String videoPath;
            private int number;
            private boolean selected;
            private boolean mask;

            public String getVid() {
                return vid;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isMask() {
                return mask;
            }

            public void setMask(boolean mask) {
                this.mask = mask;
            }
        }
    }
}
