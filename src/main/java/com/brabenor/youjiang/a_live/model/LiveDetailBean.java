/*
 * Describes one live room as a viewer sees it: playback addresses, room and anchor identity,
 * status codes, counters, viewer-specific flags, and two nested holders for the author and any
 * preview. Every member is a field with a getter and setter that store and return values
 * unchanged. No method checks that a code is one of the listed values or keeps related fields such
 * as liveType and roomStatus consistent. Most yes/no switches are ints, while havePrivate and
 * isBlackUser are real booleans. author, preview and connection stay null until set.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveDetailBean {
    /**
     * canAuction and canConnect are int switches that readers compare with numbers. Nothing here
     * limits them to 0 and 1.
     */
    private int canAuction;
    private int canConnect;

    public int getAllowSale() {
        return allowSale;
    }

    public void setAllowSale(int allowSale) {
        this.allowSale = allowSale;
    }

    private int allowSale;//是否开启一口价购买

    public int getRedPacketOpen() {
        return redPacketOpen;
    }

    public void setRedPacketOpen(int redPacketOpen) {
        this.redPacketOpen = redPacketOpen;
    }

    private int redPacketOpen;//是否开启抢红包功能

    public int getCurrentLayout() {
        return currentLayout;
    }

    public void setCurrentLayout(int currentLayout) {
        this.currentLayout = currentLayout;
    }

    /**
     * An int code with no values listed in this class. It is stored and returned unchanged.
     */
    private int currentLayout;

    public int getCanAuction() {
        return canAuction;
    }

    public void setCanAuction(int canAuction) {
        this.canAuction = canAuction;
    }

    public int getCanConnect() {
        return canConnect;
    }

    public void setCanConnect(int canConnect) {
        this.canConnect = canConnect;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;

    public LiveConnectionStateBean getConnection() {
        return connection;
    }

    public void setConnection(LiveConnectionStateBean connection) {
        this.connection = connection;
    }

    /**
     * Null until setConnection runs. Its contents are defined by LiveConnectionStateBean, not by
     * this class.
     */
    private LiveConnectionStateBean connection;

    /**
     * 0 房间未直播
     * 1 线上直播
     * 2 线下直播
     * 3 回放
     */
    private int liveType;


    /**
     * roomId, roomCode, timId and session are separate string identifiers. Setting one never fills
     * another.
     */
    private String roomId;
    private String cover;//封面
    /**
     * The three play addresses are kept side by side. The bean has no fallback from one to another
     * when a field is null, so the reader decides which one to use.
     */
    private String playUrl;
    private String playUrlH5;
    private String playUrlFlv;
    private long playBackEndTime; // 回播结束时间

    public String getTimId() {
        return timId;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }

    private String timId;
    /**
     * 0 直播未开始
     * 1 直播中
     * 2 直播间被封
     */
    private int roomStatus;

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getForbidMsg() {
        return forbidMsg;
    }

    public void setForbidMsg(String forbidMsg) {
        this.forbidMsg = forbidMsg;
    }

    /**
     * Stored independently of roomStatus. The bean neither clears this message nor requires it for
     * any status value.
     */
    private String forbidMsg;


    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String roomName;//房间名称
    private String title;//主播名称
    private String session;
    private String roomCode;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    /**
     * The setter accepts any int, so code that switches on the listed codes needs a default branch
     * for values outside the list.
     */
    public int getIsSetRemind() {
        return isSetRemind;
    }

    public void setIsSetRemind(int isSetRemind) {
        this.isSetRemind = isSetRemind;
    }

    /**
     * 0 没有预告
     * 1 有预告，但未设置提醒
     * 2 有预告，且设置提醒
     * 4 有预告，且直播已取消
     */
    private int isSetRemind;

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    private int roomNum;//在线

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    private int likeNum;//点赞

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    private int isFollow;// 0  否，1 是是否关注

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    private int fansNum;//粉丝数

    /**
     * havePrivate and isBlackUser are real booleans, unlike the int flags elsewhere. The getter
     * for isBlackUser is named isIsBlackUser because the field name already starts with is.
     */
    public boolean isHavePrivate() {
        return havePrivate;
    }

    public void setHavePrivate(boolean havePrivate) {
        this.havePrivate = havePrivate;
    }

    public boolean isIsBlackUser() {
        return isBlackUser;
    }

    public void setIsBlackUser(boolean isBlackUser) {
        this.isBlackUser = isBlackUser;
    }

    private boolean havePrivate;
    private boolean isBlackUser;
    /**
     * An int with no unit given here, unlike playBackEndTime, which is a long.
     */
    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getHasUnpaidOrder() {
        return hasUnpaidOrder;
    }

    public void setHasUnpaidOrder(int hasUnpaidOrder) {
        this.hasUnpaidOrder = hasUnpaidOrder;
    }

    /**
     * An int flag like the others in this class, compared as a number rather than read as a
     * boolean.
     */
    private int hasUnpaidOrder;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    private String notice;


    /**
     * Both nested holders are null until set, so code that reads author or preview fields must
     * check for null first.
     */
    private AuthorBean author;
    private PreviewBean preview;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrlH5() {
        return playUrlH5;
    }

    public void setPlayUrlH5(String playUrlH5) {
        this.playUrlH5 = playUrlH5;
    }

    public String getPlayUrlFlv() {
        return playUrlFlv;
    }

    public void setPlayUrlFlv(String playUrlFlv) {
        this.playUrlFlv = playUrlFlv;
    }

    public long getPlayBackEndTime() {
        return playBackEndTime;
    }

    public void setPlayBackEndTime(long playBackEndTime) {
        this.playBackEndTime = playBackEndTime;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public PreviewBean getPreview() {
        return preview;
    }

    public void setPreview(PreviewBean preview) {
        this.preview = preview;
    }

    private int connectWaiting;
    private int isConnectOpen; //0未开启 1 已开启

    public int getConnectWaiting() {
        return connectWaiting;
    }

    public void setConnectWaiting(int connectWaiting) {
        this.connectWaiting = connectWaiting;
    }

    public int getIsConnectOpen() {
        return isConnectOpen;
    }

    public void setIsConnectOpen(int isConnectOpen) {
        this.isConnectOpen = isConnectOpen;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Four plain strings for the room's author, each null until its setter runs. Nothing links
     * them to the outer title field.
     */
    public static class AuthorBean {
        /**
         * headImage : 头像
         */

        private String uri;
        private String headImage;
        private String nickname;
        private String profile;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    }

    /**
     * startTime is an int while the outer playBackEndTime is a long. uvNum and appointmentNum are
     * strings, so a caller must parse them before doing arithmetic, for example "100" into 100.
     */
    public static class PreviewBean {
        /**
         * previewId : 预告id
         * appointmentNum : 100
         */

        private String previewId;
        private int startTime;
        private String uvNum;
        private String appointmentNum;

        public String getPreviewId() {
            return previewId;
        }

        public void setPreviewId(String previewId) {
            this.previewId = previewId;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getUvNum() {
            return uvNum;
        }

        public void setUvNum(String uvNum) {
            this.uvNum = uvNum;
        }

        public String getAppointmentNum() {
            return appointmentNum;
        }

        public void setAppointmentNum(String appointmentNum) {
            this.appointmentNum = appointmentNum;
        }
    }
}
