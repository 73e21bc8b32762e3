/*
 * Holds the seller authorisation detail as read-only data; the only setter is RejectBean.setFront.
 * DataBean carries the submitted form, including the three image fields front, back and hold, plus
 * approveFee and approveRebate. It also holds a RejectBean that reuses the form's field names and
 * a UserInfoBean with headimgurl and nickname.
 */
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

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so an absent status reads 0, the none state.
         */
        private int status;
        private String artists;
        private String name;
        private String phone;
        private String idCode;
        private String front;
        private String back;
        private String hold;
        /**
         * Plain ints, so absent values read 0.
         */
        private int approveFee;
        private int approveRebate;
        /**
         * Null until set, so read getReject() with a null check before testing its entries.
         */
        private RejectBean reject;
        private UserInfoBean userInfo;

        public int getStatus() {
            return status;
        }

        public String getArtists() {
            return artists;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdCode() {
            return idCode;
        }

        public String getFront() {
            return front;
        }

        public String getBack() {
            return back;
        }

        public String getHold() {
            return hold;
        }

        public int getApproveFee() {
            return approveFee;
        }

        public int getApproveRebate() {
            return approveRebate;
        }

        public RejectBean getReject() {
            return reject;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /** The rejected fields: a non-null entry marks that field as rejected. */
        public static class RejectBean {

            /**
             * Each entry shares its name with a DataBean field, so a rejected field is found by
             * matching names one to one.
             */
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

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getIdCode() {
                return idCode;
            }

            public String getFront() {
                return front;
            }

            /**
             * The only setter in this file; under the non-null rule above, setFront(null) stops
             * the front image from counting as rejected.
             */
            public void setFront(String front) {
                this.front = front;
            }

            public String getBack() {
                return back;
            }

            public String getHold() {
                return hold;
            }
        }

        /**
         * headimgurl and nickname are Strings, null until set.
         */
        public static class UserInfoBean {

            private String headimgurl;
            private String nickname;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
