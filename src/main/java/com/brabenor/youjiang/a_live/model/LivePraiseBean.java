package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 3 (likes): the data items carry the room's total like count.
 */
public class LivePraiseBean {

    public static class DataBean {

        private int allLikeNum;

        public int getAllLikeNum() {
            return allLikeNum;
        }

        public void setAllLikeNum(int allLikeNum) {
            this.allLikeNum = allLikeNum;
        }
    }
}
