package com.brabenor.youjiang.a_live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One line of the live-room chat as the chat list shows it: who sent it (uri, nickname, avatar,
 * buyer level, identity, artisan rank and star) and what (message_string, or a JSON messageContent for pay notices).
 * message_type picks the row layout, e.g. 1 chat, 2 director, 6 bid, 8 paid, 9 share, 10 follow,
 * 12/20 top banners, 15 hammer, 561 reward, 9527 risk notice, 99999 heartbeat. The same object is
 * serialized into custom IM elements, so field names are wire keys.
 */
public class LiveIMBody implements MultiItemEntity {

    private String user_uri;

    private String user_nickname;

    private String user_img;

    private int buyerLevel;

    private int identity;

    private int rank;

    private int star;

    private int message_type;

    private String message_string;

    private String messageContent;

    public String getUser_uri() {
        return user_uri;
    }

    public void setUser_uri(String user_uri) {
        this.user_uri = user_uri;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public int getBuyerLevel() {
        return buyerLevel;
    }

    public void setBuyerLevel(int buyerLevel) {
        this.buyerLevel = buyerLevel;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getMessage_string() {
        return message_string;
    }

    public void setMessage_string(String message_string) {
        this.message_string = message_string;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    @Override
    public int getItemType() {
        return message_type;
    }
}
