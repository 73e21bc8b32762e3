/*
 * Holds the data of the red-packet sending dialog. amountItem lists the choices, while avatarItem
 * together with isEnd gives the first page of givers; their later pages arrive as MoreHeadInfo
 * with the same row type.
 */
package com.brabenor.youjiang.module.redpackage.model;

import java.util.List;

/**
 * What the "send a red packet" dialog shows (RequestConfig.GET_REWARD_AMOUNT): the amounts offered
 * (in fen), how many people have given and the first page of their avatars.
 */
public class RedPackInfo {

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
         * Number of people who have given; it reads 0 when absent, since it is a primitive int.
         */
        private int redPacketNum;

        private boolean isEnd;

        /**
         * Amount choices in the order received; the bean neither sorts nor deduplicates them.
         */
        private List<AmountItemBean> amountItem;

        private List<OpenRedPackInfo.DataBean.ItemBean> avatarItem;

        public int getRedPacketNum() {
            return redPacketNum;
        }

        public void setRedPacketNum(int redPacketNum) {
            this.redPacketNum = redPacketNum;
        }

        /**
         * When true, the avatars in avatarItem are the complete list and no further page should be
         * requested.
         */
        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public List<AmountItemBean> getAmountItem() {
            return amountItem;
        }

        public void setAmountItem(List<AmountItemBean> amountItem) {
            this.amountItem = amountItem;
        }

        public List<OpenRedPackInfo.DataBean.ItemBean> getAvatarItem() {
            return avatarItem;
        }

        public void setAvatarItem(List<OpenRedPackInfo.DataBean.ItemBean> avatarItem) {
            this.avatarItem = avatarItem;
        }

        /**
         * One amount the user can give, in fen.
         */
        public static class AmountItemBean {

            /**
             * A long count of fen, where 100 fen is one yuan; dividing by 100 gives the yuan to
             * show, e.g. 520 becomes 5.20.
             */
            private long amount;

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }
        }
    }
}
