/*
 * Holds a response made of a numeric code, a message and a data block. The data block says whether
 * a goods store is open, how many more can be added, gives a link to instructions, and lists the
 * conditions for opening it. The classes only carry values; nothing here reads or combines them.
 */
package com.brabenor.youjiang.module.slidemenu.model;

public class CheckGoodsStore {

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

    /**
     * Data block of the response; openCondition stays null until setOpenCondition is called.
     */
    public static class DataBean {

        private boolean isOpen;
        private int validAddNum;
        private String instructionsLink;
        private OpenCondition openCondition;

        /**
         * The getter and setter drop the is prefix of the field isOpen, giving the pair isOpen and
         * setOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public int getValidAddNum() {
            return validAddNum;
        }

        public void setValidAddNum(int validAddNum) {
            this.validAddNum = validAddNum;
        }

        public String getInstructionsLink() {
            return instructionsLink;
        }

        public void setInstructionsLink(String instructionsLink) {
            this.instructionsLink = instructionsLink;
        }

        public OpenCondition getOpenCondition() {
            return openCondition;
        }

        public void setOpenCondition(OpenCondition openCondition) {
            this.openCondition = openCondition;
        }

    }

    /**
     * Declared directly inside CheckGoodsStore rather than inside DataBean, though only DataBean
     * refers to it. Each flag is one separate condition, and all of them default to false.
     */
    public static class OpenCondition {

        private boolean notIsBlack;
        private boolean hasApprove;
        private boolean thanRequiredYjGrade;

        public boolean isNotIsBlack() {
            return notIsBlack;
        }

        public void setNotIsBlack(boolean notIsBlack) {
            this.notIsBlack = notIsBlack;
        }

        public boolean isHasApprove() {
            return hasApprove;
        }

        public void setHasApprove(boolean hasApprove) {
            this.hasApprove = hasApprove;
        }

        public boolean isThanRequiredYjGrade() {
            return thanRequiredYjGrade;
        }

        public void setThanRequiredYjGrade(boolean thanRequiredYjGrade) {
            this.thanRequiredYjGrade = thanRequiredYjGrade;
        }
    }
}
