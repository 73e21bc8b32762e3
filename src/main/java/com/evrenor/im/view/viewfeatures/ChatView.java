package com.evrenor.im.view.viewfeatures;

import com.evrenor.im.model.WptBaseMessage;
import com.evrenor.im.model.back.CancelSucBean;
import com.evrenor.im.model.back.ChannelStaffBean;
import com.evrenor.im.model.back.ChannelUserBean;
import com.evrenor.im.model.back.RefuseBean;
import com.evrenor.im.model.back.SendFailBean;

import java.util.List;

/**
 * Callbacks a chat screen implements; each method hands it one result, such as user or staff info,
 * a message list, a failed send, a recall or a refusal. The send methods take no arguments, so the
 * implementer must supply the content itself.
 */
public interface ChatView extends MvpView{

    /**
     * 获取用户信息
     * @param user
     */
    void setUserInfo(ChannelUserBean.DataBean user);


    /**
     * 获取客服信息
     * @param staffBean
     */
    void setStaffInfo(ChannelStaffBean.DataBean staffBean);


    /**
     * 请求消息列表
     * @param msgLists
     */
    void reqMsgListData(List<WptBaseMessage> msgLists,boolean isLoadMore);


    /**
     * 发送文本
     */
    void sendText();


    /**
     * 发送图片
     */
    void sendImage();


    /**
     * 发送视频
     */
    void sendVideo();


    /**
     * 发送失败
     * @param failMsg
     */
    void sendFail(SendFailBean failMsg);


    /**
     * 接收消息
     * @param msgList
     */
    void receiveMessage(List<WptBaseMessage> msgList);


    /**
     * 滚动到底部
     */
    void scrollToBottom();


    /**
     * 撤回消息
     * @param data
     */
    void cancelMessage(CancelSucBean data);


    /**
     * 请求不成功
     * @param data
     */
    void refuseMsg(RefuseBean data);

    /**
     * 用户处理
     * @param code
     */
    void userHandleSuc(int code);
}
