/*
 * Carries everything needed to upload one video: local video and cover paths, upload keys and
 * tokens, share text, topic, background video data and flags. uploadProgress and uploadState let
 * the upload's progress and status be tracked on the same object.
 */
package com.brabenor.youjiang.model;

public class UploadVideoBean {

    public String videoPath;
    public String coverPath;
    public String fileKey;
    public String content;
    public String themeId; //主题id
    public String musicId; //音乐id
    public String videoToken;
    public String coverToken;

    public String shareTitle; //分享标题
    public String shareContent; //分享内容
    public String shareImg; //分享图片
    public String shareUrl; //分享链接

    public String topicName; //话题名称
    public String backVideoPath; //背景	视频路径参数不能为空且是可以访问的url
    public String backCoverPath; //背景视频封面路径	参数不能为空且是可以访问的url
    public String backVideoUri; //背景视频素材uri
    public int uploadProgress; //上传进度
    /**
     * Kept as an int so the value can be sent back as-is. With 1, the video is treated as a long
     * video.
     */
    public int isLong; // 8分钟超时模板(这个回传给后台,区分是视频类型)${0默认或者非超时为普通视频;1为超时视频,8分钟}


    /**
     * Every new bean starts in WAITING, so a bean that has not started uploading is never seen as
     * UPLOADING or FAILED.
     */
    public UploadState uploadState = UploadState.WAITING;

    /**
     * Has four states: WAITING, UPLOADING, FAILED and CANCEL.
     */
    public enum UploadState {
        WAITING,
        UPLOADING,
        FAILED,
        CANCEL,
    }
}
