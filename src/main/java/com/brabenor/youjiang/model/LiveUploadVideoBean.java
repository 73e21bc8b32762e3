package com.brabenor.youjiang.model;

/**
 * Plain mutable holder. uploadProgress starts at 0, and nothing here bounds it.
 */
public class LiveUploadVideoBean {
    public String videoPath;//视频地址
    public int uploadProgress;//视频上传进度
    public String coverPath;//视频封面地址
    public String coverToken;//封面上传token
    public String videoToken;//视频上传token
    public String backVideoPath;//后台返回视频地址
    public String backCoverPath;//后台返回封面地址
    public String fileKey;
}
