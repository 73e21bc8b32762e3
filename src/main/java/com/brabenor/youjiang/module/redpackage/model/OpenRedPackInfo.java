/*
 * Holds the reply to opening the user's red packets as a plain data holder. The total and the
 * count cover all packets, while item holds only the first page of sender avatars; further pages
 * arrive as MoreHeadInfo, which uses this same ItemBean type.
 */
package com.brabenor.youjiang.module.redpackage.model;

import java.util.List;

/**
 * Answer of opening my red packets (RequestConfig.GET_REWARD_OPEN): the total amount received, how
 * many packets, the first page of senders (avatars) and whether that was the last page.
 */
public class OpenRedPackInfo {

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

        /**
         * Total received, kept as text, so it can be shown without number formatting.
         */
        private String amount;

        /**
         * Packet count as a primitive int; it reads 0 both when there are none and when the field
         * is absent.
         */
        private int redPacketNum;

        private boolean isEnd;

        private List<ItemBean> item;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getRedPacketNum() {
            return redPacketNum;
        }

        public void setRedPacketNum(int redPacketNum) {
            this.redPacketNum = redPacketNum;
        }

        /**
         * The accessor pair here is isEnd/setEnd rather than isIsEnd/setIsEnd; when true, the
         * sender list needs no further page request.
         */
        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * One supporter who sent a red packet.
         */
        public static class ItemBean {

            /**
             * Avatar address of one sender and the only field of a row; it stays null if the reply
             * omits it.
             */
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
