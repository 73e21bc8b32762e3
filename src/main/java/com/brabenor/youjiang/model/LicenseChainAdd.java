/*
 * Plain data holder that pairs a work record (number, video URL, cover, summary and an int
 * useStatus) with a second record of number, name, avatar and summary.
 */
package com.brabenor.youjiang.model;

public class LicenseChainAdd {

    public WorkMsgBean workMsg;
    public JrMsgBean jrMsg;

    public static class WorkMsgBean {

        public String workNo;
        public String videoUrl;
        public String videoCover;
        public String summary;
        public int useStatus;
    }

    public static class JrMsgBean {

        public String jrNo;
        public String jrName;
        public String jrAvatar;
        public String jrSummary;
    }
}
