/*
 * Wraps the agreement texts of one response: a code and message plus a DataBean with six strings,
 * one per agreement. Each is stored and returned with no checks or parsing.
 */
package com.brabenor.youjiang.model;

/**
 * Answer of app/get-protocol: the HTML texts of the agreements (trade, artisan entry, register,
 * privacy, auction and live).
 */
public class ProtocolBean {

    private int code;

    private String msg;

    /**
     * Null until set; each text inside may also be null.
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

    /**
     * Each field holds a whole agreement as HTML text, so values can be long. Nothing here cleans,
     * shortens or validates them.
     */
    public static class DataBean {

        private String trade;

        private String artisan;

        private String register;

        private String secret;

        private String auction;

        private String live;

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getArtisan() {
            return artisan;
        }

        public void setArtisan(String artisan) {
            this.artisan = artisan;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getAuction() {
            return auction;
        }

        public void setAuction(String auction) {
            this.auction = auction;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }
    }
}
