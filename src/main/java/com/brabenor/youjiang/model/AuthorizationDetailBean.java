package com.brabenor.youjiang.model;

/**
 * Answer of the seller authorisation detail (RequestConfig.GET_SELLER_AUTHORIZATION_DETAIL): status 0 none, 1 in
 * review, 2 rejected (reject names the rejected fields), 3 passed.
 */
public class AuthorizationDetailBean {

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

        private int status;
        private String artists;
        private String name;
        private String phone;
        private String idCode;
        private String front;
        private String back;
        private String hold;
        private int approveFee;
        private int approveRebate;
        private RejectBean reject;
        private UserInfoBean userInfo;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getArtists() {
            return artists;
        }

        public void setArtists(String artists) {
            this.artists = artists;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public String getHold() {
            return hold;
        }

        public void setHold(String hold) {
            this.hold = hold;
        }

        public int getApproveFee() {
            return approveFee;
        }

        public void setApproveFee(int approveFee) {
            this.approveFee = approveFee;
        }

        public int getApproveRebate() {
            return approveRebate;
        }

        public void setApproveRebate(int approveRebate) {
            this.approveRebate = approveRebate;
        }

        public RejectBean getReject() {
            return reject;
        }

        public void setReject(RejectBean reject) {
            this.reject = reject;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /** The rejected fields: a non-null entry marks that field as rejected. */
        public static class RejectBean {

            private String artists;
            private String name;
            private String phone;
            private String idCode;
            private String front;
            private String back;
            private String hold;

            public String getArtists() {
                return artists;
            }

            public void setArtists(String artists) {
                this.artists = artists;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCode() {
                return idCode;
            }

            public void setIdCode(String idCode) {
                this.idCode = idCode;
            }

            public String getFront() {
                return front;
            }

            public void setFront(String front) {
                this.front = front;
            }

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getHold() {
                return hold;
            }

            public void setHold(String hold) {
                this.hold = hold;
            }
        }

        public static class UserInfoBean {

            private String headimgurl;
            private String nickname;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
