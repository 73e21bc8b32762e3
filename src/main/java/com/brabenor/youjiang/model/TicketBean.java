/*
 * Holds the coin amounts for a trade two levels down: the envelope's data holds a yjcoin object,
 * which in turn holds usable and total.
 */
package com.brabenor.youjiang.model;

/**
 * The coins (匠币) a trade may use (RequestConfig.GET_ORDER_TICKET_LIST): how many are usable for it and how many the user has.
 */
public class TicketBean {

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
         * yjcoin is null until set, so a reader goes through getData().getYjcoin() with a null
         * check at each level.
         */
        private YjcoinBean yjcoin;

        public YjcoinBean getYjcoin() {
            return yjcoin;
        }

        public void setYjcoin(YjcoinBean yjcoin) {
            this.yjcoin = yjcoin;
        }

        public static class YjcoinBean {

            /**
             * usable and total are strings, not numbers, so any arithmetic or comparison needs
             * parsing first, and that parsing must handle a null or blank value.
             */
            private String usable;

            private String total;

            public String getUsable() {
                return usable;
            }

            public void setUsable(String usable) {
                this.usable = usable;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
