/*
 * Methods a chat screen implements so presentation logic can push data into it: user and staff
 * details, incoming messages, refreshed message lists with a success flag, send requests for text,
 * image or video, scrolling, and server results.
 */
package com.brabenor.im.view.viewfeatures;

import com.brabenor.im.model.WptBaseMessage;
import com.brabenor.im.model.back.CancelSucBean;
import com.brabenor.im.model.back.ChannelStaffBean;
import com.brabenor.im.model.back.ChannelUserBean;
import com.brabenor.im.model.back.RefuseBean;
import com.brabenor.im.model.back.SendFailBean;

import java.util.List;

public interface ChatView extends MvpView {

    /**
     * 设置用户信息
     */
    void setUserInfo(ChannelUserBean.DataBean data);

    /**
     * 接收消息
     */
    void receiveMessage(List<WptBaseMessage> dst);

    /**
     * @param success 是否刷新成功
     */
    void reqMsgListData(List<WptBaseMessage> dst, boolean success);

    /**
     * 发送图片消息
     */
    void sendImage();


    /**
     * 发送视频消息
     */
    void sendVideo();


    /**
     * 发送文本消息
     */
    void sendText();

    /**
     * 设置客服信息
     */
    void setStaffInfo(ChannelStaffBean.DataBean data);

    /**
     * 当前用户操作成功
     */
    void userHandleSuc(int code);

    /**
     * 滚动到最新消息
     */
    void scrollToBottom();

    /**
     * The three callbacks below each receive their result bean from the model.back package: a
     * refusal, a cancellation or a send failure.
     */
    void refuseMsg(RefuseBean refuse);

    void cancelMessage(CancelSucBean body);

    void sendFail(SendFailBean body);

}
