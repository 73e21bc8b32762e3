package com.brabenor.youjiang.model.event;

/**
 * Posted on EventBus after a comment was added or deleted: the page the comment list was opened
 * from and the video's new comment count.
 */
public class CommentChangeEvent {

    private int fromPage;

    private int commentNum;

    public CommentChangeEvent(int fromPage, int commentNum) {
        this.fromPage = fromPage;
        this.commentNum = commentNum;
    }

    public int getFromPage() {
        return fromPage;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
