package com.brabenor.youjiang.module;

import com.brabenor.youjiang.model.NewsBean;

import java.util.List;

/**
 * FileName: Interact
 * Usage：互动tab数据（评论&点赞）
 */
public class Interact {
    public int commentNewNum; //评论消息数量
    public int praiseNewNum;  //点赞消息数量
    /**
     * list may be null. Neither count is derived from its size.
     */
    public List<NewsBean> list; //消息列表
}
