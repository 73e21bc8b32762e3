/*
 * Holds a list of the user's submitted reports. Each entry has an id, a review state, a reject
 * reason, a creation time and a link, exposed through plain getters and setters.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * The user's submitted press reports and their review state.
 */
public class ReportApproveList {

    /**
     * Unlike the other answer models, there is no code or msg here, only the list; null when
     * unset.
     */
    private List<ReportApprove> list;

    public List<ReportApprove> getList() {
        return list;
    }

    public void setList(List<ReportApprove> list) {
        this.list = list;
    }

    /**
     * One submitted report: review state, the reason if rejected, submission date and the link.
     */
    public static class ReportApprove {

        private int id;

        /**
         * Int review state. Its values are not named in this class, so any mapping to a label lies
         * with the reader.
         */
        private int approveStatus;

        private String rejectReason;

        /**
         * Creation time kept as text, not parsed into a date here.
         */
        private String createTime;

        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
