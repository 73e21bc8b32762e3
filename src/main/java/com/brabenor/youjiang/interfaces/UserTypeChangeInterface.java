package com.brabenor.youjiang.interfaces;

/**
 * Codes 1 to 3 match AuthorInfoBean.approveStatus; codes -1 and 4 appear only here.
 */
public interface UserTypeChangeInterface {

    /**
     * @param type -1需要操作，不如跳转到申请界面 1:已通过申请（正常）2：不通过 3:审核中 4:买手卖手认证通过，但是直播认证不通过（可以卖货，被禁播）
     */
    void changeType(int type);


}
